/*
 * A SwordItem subclass that passes its tier, damage and speed through unchanged; FireKatanaL2
 * builds on it.
 */
package gamma02.vtubersparadise.items.FireKatana;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.SwordItem;

public class FireKatanaL1 extends SwordItem {
    public FireKatanaL1(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builderIn) {
        super(tier, attackDamageIn, attackSpeedIn, builderIn);
    }
}
