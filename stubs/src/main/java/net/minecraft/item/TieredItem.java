// Stand-in for Minecraft 1.16.5 (not the game's code): an item made of a tool material.
package net.minecraft.item;

public class TieredItem extends Item {
    public TieredItem(IItemTier tier, Item.Properties properties) {
        super(properties.func_200918_c(tier.func_200926_a()));
    }
}
