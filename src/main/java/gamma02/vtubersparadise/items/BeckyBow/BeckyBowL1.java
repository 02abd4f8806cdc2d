/*
 * A bow that keeps the level it was built with; the registered bows get 1, 2 and 3.
 */
package gamma02.vtubersparadise.items.BeckyBow;

import net.minecraft.item.BowItem;
import net.minecraft.item.Item;

public class BeckyBowL1 extends BowItem {
    private final int level;

    public BeckyBowL1(Item.Properties properties, int level) {
        super(properties);
        this.level = level;
    }

    /**
     * The level this bow was built with.
     */
    public int level() {
        return level;
    }
}
