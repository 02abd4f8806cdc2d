// Stand-in for Minecraft 1.16.5 (not the game's code): an armor stand; a marker one can't be hit.
package net.minecraft.entity.item;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class ArmorStandEntity extends LivingEntity {
    private boolean marker;

    public ArmorStandEntity(EntityType<? extends ArmorStandEntity> type, World world) {
        super(type, world);
    }

    public boolean func_181026_s() { return marker; }

    public void func_181027_m(boolean marker) { this.marker = marker; }
}
