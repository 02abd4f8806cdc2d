// Stand-in for Minecraft 1.16.5 (not the game's code): the effects the mod names.
package net.minecraft.potion;

/**
 * Unlike the game's effects, these are never registered.
 */
public class Effects {
    public static final Effect field_76421_d = new Effect("slowness");
    public static final Effect field_76429_m = new Effect("resistance");
    public static final Effect field_76426_n = new Effect("fire_resistance");
    public static final Effect field_76440_q = new Effect("blindness");
    public static final Effect field_76438_s = new Effect("hunger");
    public static final Effect field_76437_t = new Effect("weakness");
    public static final Effect field_76436_u = new Effect("poison");
    public static final Effect field_188423_x = new Effect("glowing");
}
