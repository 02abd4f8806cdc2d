/*
 * Extends FireKatanaL1 without changes, so it differs from it only by its registered id.
 */
package gamma02.vtubersparadise.items.FireKatana;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;

public class FireKatanaL2 extends FireKatanaL1 {
    public FireKatanaL2(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builderIn) {
        super(tier, attackDamageIn, attackSpeedIn, builderIn);
    }
}
