// Stand-in for Minecraft 1.16.5 (not the game's code): the base of bows.
package net.minecraft.item;

import net.minecraft.enchantment.IVanishable;

public class BowItem extends Item implements IVanishable {
    public BowItem(Item.Properties properties) {
        super(properties);
    }
}
