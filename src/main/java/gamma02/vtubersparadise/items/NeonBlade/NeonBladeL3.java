/*
 * NeonBladeL3 keeps NeonBladeL2's throw and adds one effect on hit. Before the inherited hit logic
 * runs, a target holding Items.field_185159_cQ in its main hand has that stack set to count 0.
 * Otherwise its off-hand is checked and emptied the same way.
 */
package gamma02.vtubersparadise.items.NeonBlade;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

public class NeonBladeL3 extends NeonBladeL2 {
    public NeonBladeL3(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builderIn) {
        super(tier, attackDamageIn, attackSpeedIn, builderIn);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (target.func_184614_ca().func_77973_b() == Items.field_185159_cQ) {
            target.func_184614_ca().func_190920_e(0);
        } else if (target.func_184592_cb().func_77973_b() == Items.field_185159_cQ) {
            target.func_184592_cb().func_190920_e(0);
        }

        return super.func_77644_a(stack, target, attacker);
    }
}
