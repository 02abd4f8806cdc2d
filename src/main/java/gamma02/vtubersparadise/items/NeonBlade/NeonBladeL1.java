/*
 * A SwordItem subclass that only forwards its constructor arguments and adds no behaviour of its
 * own.
 */
package gamma02.vtubersparadise.items.NeonBlade;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.SwordItem;

public class NeonBladeL1 extends SwordItem {
    public NeonBladeL1(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builderIn) {
        super(tier, attackDamageIn, attackSpeedIn, builderIn);
    }
}
