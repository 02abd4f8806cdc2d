// Stand-in for Minecraft 1.16.5 (not the game's code).
package net.minecraft.enchantment;

public class SweepingEnchantment {
    /** The share of the attack that a sweep deals at the given level. */
    public static float func_191526_e(int level) { return 1.0F - 1.0F / (float) (level + 1); }
}
