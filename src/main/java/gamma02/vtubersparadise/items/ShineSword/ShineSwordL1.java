/*
 * ShineSwordL1 is a SwordItem whose func_77644_a applies an effect, sweeps nearby entities and
 * plays a sound before the normal sword hit. The target gets Effects.field_188423_x for 600 ticks.
 * Each other qualifying LivingEntity near the target is knocked back and damaged. A PlayerEntity
 * attacker then runs func_184810_cG.
 */
package gamma02.vtubersparadise.items.ShineSword;

import gamma02.vtubersparadise.items.ISweepingNoEnchant;

import net.minecraft.enchantment.SweepingEnchantment;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.MathHelper;

import org.jetbrains.annotations.NotNull;

public class ShineSwordL1 extends SwordItem implements ISweepingNoEnchant {
    public ShineSwordL1(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builderIn) {
        super(tier, attackDamageIn, attackSpeedIn, builderIn);
    }

    @Override
    public boolean func_77644_a(@NotNull ItemStack stack, LivingEntity target, @NotNull LivingEntity attacker) {
        target.func_195064_c(new EffectInstance(Effects.field_188423_x, 600));


        // The search box is the target's bounding box grown by 1.0 on x and z and by 0.25 on y, so
        // entities standing just beside the target are included.
        for(LivingEntity livingentity : target.field_70170_p.func_217357_a(LivingEntity.class, target.func_174813_aQ().func_72314_b(1.0D, 0.25D, 1.0D))) {
            // This skips the attacker, the target itself, and armor stands whose func_181026_s()
            // is true. It also requires a squared distance to the attacker below 9.0, which means
            // closer than 3 blocks.
            if (livingentity != attacker && livingentity != target && (!(livingentity instanceof ArmorStandEntity) || !((ArmorStandEntity)livingentity).func_181026_s()) && attacker.func_70068_e(livingentity) < 9.0D) {
                // The knockback strength is 0.4F, with x = sin(yaw) and z = -cos(yaw) after
                // converting degrees to radians; a yaw of 90 gives x 1 and z 0.
                livingentity.func_233627_a_(0.4F, MathHelper.func_76126_a(attacker.field_70177_z * ((float)Math.PI / 180)), -MathHelper.func_76134_b(attacker.field_70177_z * ((float)Math.PI / 180)));
                // The damage is SweepingEnchantment.func_191526_e at level 10 and is attributed to
                // the attacker.
                livingentity.func_70097_a(DamageSource.func_76358_a(attacker), SweepingEnchantment.func_191526_e(10));
            }
        }


        // The sound plays at the attacker's position in the attacker's own sound category.
        attacker.field_70170_p.func_184148_a(null, attacker.func_226277_ct_(), attacker.func_226278_cu_(), attacker.func_226281_cx_(), SoundEvents.field_187730_dW, attacker.func_184176_by(), 1.0F, 1.0F);
        if(attacker instanceof PlayerEntity) {
            PlayerEntity user = (PlayerEntity) attacker;

            user.func_184810_cG();
        }

        // The sword's own hit wears the stack.
        return super.func_77644_a(stack, target, attacker);
    }


}
