// Stand-in for Minecraft 1.16.5 (not the game's code): the sounds the mod names.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187657_V = of("block.chest.open");
    public static final SoundEvent field_187651_T = of("block.chest.close");
    public static final SoundEvent field_187730_dW = of("entity.player.attack.sweep");
    public static final SoundEvent field_203268_ij = of("item.trident.hit");
    public static final SoundEvent field_203269_ik = of("item.trident.hit_ground");
    public static final SoundEvent field_203270_il = of("item.trident.return");
    public static final SoundEvent field_203271_im = of("item.trident.riptide_1");
    public static final SoundEvent field_203272_in = of("item.trident.riptide_2");
    public static final SoundEvent field_203273_io = of("item.trident.riptide_3");
    public static final SoundEvent field_203274_ip = of("item.trident.throw");
    public static final SoundEvent field_203275_iq = of("item.trident.thunder");
    public static final SoundEvent field_187731_t = of("entity.arrow.hit");

    /**
     * Each sound is only built, not added to the sound registry as in Minecraft.
     */
    private static SoundEvent of(String name) { return new SoundEvent(new ResourceLocation(name)); }
}
