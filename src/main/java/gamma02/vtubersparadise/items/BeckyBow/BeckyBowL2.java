/*
 * Level-2 bow: level() returns a fixed 2, whatever level the constructor receives.
 */
package gamma02.vtubersparadise.items.BeckyBow;

import net.minecraft.item.Item;

public class BeckyBowL2 extends BeckyBowL1 {
    public BeckyBowL2(Item.Properties properties, int level) {
        super(properties, level);
    }

    @Override
    public int level() {
        return 2;
    }
}
