/*
 * Adds nothing to FireKatanaL2; its one constructor passes the tier, attack damage, attack speed
 * and properties straight to super.
 */
package gamma02.vtubersparadise.items.FireKatana;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;

public class FireKatanaL3 extends FireKatanaL2 {

    public FireKatanaL3(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builderIn) {
        super(tier, attackDamageIn, attackSpeedIn, builderIn);
    }

}
