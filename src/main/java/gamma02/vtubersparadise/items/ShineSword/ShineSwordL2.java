/*
 * ShineSwordL2 adds the same hand check as NeonBladeL3 to ShineSwordL1's hit. A target holding
 * Items.field_185159_cQ in its main hand has that stack set to count 0; otherwise its off-hand is
 * checked the same way. After that, the inherited effect, sweep and sound run unchanged.
 */
package gamma02.vtubersparadise.items.ShineSword;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

import org.jetbrains.annotations.NotNull;

public class ShineSwordL2 extends ShineSwordL1 {
    public ShineSwordL2(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builderIn) {
        super(tier, attackDamageIn, attackSpeedIn, builderIn);
    }

    @Override
    public boolean func_77644_a(@NotNull ItemStack stack, LivingEntity target, @NotNull LivingEntity attacker) {
        if (target.func_184614_ca().func_77973_b() == Items.field_185159_cQ) {
            target.func_184614_ca().func_190920_e(0);
        } else if (target.func_184592_cb().func_77973_b() == Items.field_185159_cQ) {
            target.func_184592_cb().func_190920_e(0);
        }

        return super.func_77644_a(stack, target, attacker);
    }
}
