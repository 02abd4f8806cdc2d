// Stand-in for Minecraft 1.16.5 (not the game's code): the enchantments the mod and its tests use.
package net.minecraft.enchantment;

public class Enchantments {
    public static final Enchantment field_185302_k = new Enchantment("minecraft:sharpness", 1.25F);
    public static final Enchantment field_185304_p = new Enchantment("minecraft:looting", 0.0F);
    public static final Enchantment field_203193_C = new Enchantment("minecraft:loyalty", 0.0F);
    public static final Enchantment field_203195_E = new Enchantment("minecraft:riptide", 0.0F);
    public static final Enchantment field_203196_F = new Enchantment("minecraft:channeling", 0.0F);
}
