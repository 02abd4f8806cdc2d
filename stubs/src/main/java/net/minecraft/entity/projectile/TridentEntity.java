// Stand-in for Minecraft 1.16.5 (not the game's code): only its class is used, as the owner of
// synced keys.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract class TridentEntity extends AbstractArrowEntity {
    protected TridentEntity(EntityType<? extends TridentEntity> type, World world) {
        super(type, world);
    }
}
