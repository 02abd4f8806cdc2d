/*
 * Adds a chance of an effect on top of the hit handling from DisdeersClawsL1. func_77644_a may
 * apply field_76438_s to the target, then always passes the hit on to the parent.
 */
package gamma02.vtubersparadise.items.DisdeersClaws;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.MathHelper;

public class DisdeersClawsL2 extends DisdeersClawsL1 {
    public DisdeersClawsL2(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builderIn) {
        super(tier, attackDamageIn, attackSpeedIn, builderIn);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // A new Random is built on each hit. A draw between 0 and 100 that is at most 15 applies
        // the effect for 600 ticks at amplifier 1.
        if(MathHelper.func_76136_a(new Random(), 0, 100) <= 15) {
            target.func_195064_c(new EffectInstance(Effects.field_76438_s, 600, 1));
        }
        return super.func_77644_a(stack, target, attacker);
    }
}
