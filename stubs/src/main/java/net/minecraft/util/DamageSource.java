// Stand-in for Minecraft 1.16.5 (not the game's code): what dealt a hit, and who is credited.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

public class DamageSource {
    public final String field_76373_n;
    private final Entity immediate;
    private final Entity trueSource;

    public DamageSource(String type, Entity immediate, Entity trueSource) {
        this.field_76373_n = type;
        this.immediate = immediate;
        this.trueSource = trueSource;
    }

    public static DamageSource func_76358_a(LivingEntity mob) { return new DamageSource("mob", mob, mob); }
    public static DamageSource func_76365_a(PlayerEntity player) { return new DamageSource("player", player, player); }
    public static DamageSource func_203096_a(Entity trident, Entity thrower) { return new DamageSource("trident", trident, thrower); }
    public static DamageSource func_76353_a(Entity arrow, Entity shooter) { return new DamageSource("arrow", arrow, shooter); }

    public Entity func_76364_f() { return immediate; }
    public Entity func_76346_g() { return trueSource; }
}
