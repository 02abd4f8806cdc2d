/*
 * Forwards tier, damage and speed to SwordItem and overrides nothing; the firing the tests check
 * is exercised on the L2 and L3 items.
 */
package gamma02.vtubersparadise.items.SlimeSword;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.SwordItem;

public class SlimeSwordL1 extends SwordItem {
    public SlimeSwordL1(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builderIn) {
        super(tier, attackDamageIn, attackSpeedIn, builderIn);
    }
}
