// Stand-in for Minecraft 1.16.5 (not the game's code): the base of throwable tridents.
package net.minecraft.item;

import net.minecraft.enchantment.IVanishable;

public class TridentItem extends Item implements IVanishable {
    public TridentItem(Item.Properties properties) {
        super(properties);
    }
}
