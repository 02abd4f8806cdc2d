/*
 * A sword with nothing beyond SwordItem; the tests expect its hits never to add field_76438_s.
 */
package gamma02.vtubersparadise.items.DisdeersClaws;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.SwordItem;

public class DisdeersClawsL1 extends SwordItem {
    public DisdeersClawsL1(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builderIn) {
        super(tier, attackDamageIn, attackSpeedIn, builderIn);
    }
}
