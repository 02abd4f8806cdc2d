/*
 * Level-3 bow: level() returns a fixed 3, whatever level the constructor receives.
 */
package gamma02.vtubersparadise.items.BeckyBow;

import net.minecraft.item.Item;

public class BeckyBowL3 extends BeckyBowL1 {
    public BeckyBowL3(Item.Properties properties, int level) {
        super(properties, level);
    }

    @Override
    public int level() {
        return 3;
    }
}
