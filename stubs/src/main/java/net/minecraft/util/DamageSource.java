// Stand-in for Minecraft 1.16.5 (not the game's code): what dealt a hit, and who is credited.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

public class DamageSource {
    private final Entity trueSource;

    private DamageSource(Entity trueSource) { this.trueSource = trueSource; }

    public static DamageSource func_76358_a(LivingEntity mob) { return new DamageSource(mob); }
    public static DamageSource func_76365_a(PlayerEntity player) { return new DamageSource(player); }
    public static DamageSource func_203096_a(Entity trident, Entity thrower) { return new DamageSource(thrower); }

    public Entity func_76346_g() { return trueSource; }
}
