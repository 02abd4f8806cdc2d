// Stand-in for Minecraft 1.16.5 (not the game's code): items that curse of vanishing may go on.
package net.minecraft.enchantment;

public interface IVanishable {
}
