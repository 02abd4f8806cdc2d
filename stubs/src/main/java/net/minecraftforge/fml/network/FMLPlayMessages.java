// Stand-in for Forge 1.16.5 (not Forge's code): Forge's spawn packet for modded entities.
package net.minecraftforge.fml.network;

import java.util.UUID;
import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;

public class FMLPlayMessages {
    public static class SpawnEntity implements IPacket<Object> {
        private final ResourceLocation typeId;
        private final UUID uuid;
        private final Vector3d position;
        private final Vector3d motion;

        public SpawnEntity(Entity entity) {
            typeId = entity.func_200600_R().getRegistryName();
            uuid = entity.func_110124_au();
            position = entity.func_213303_ch();
            motion = entity.func_213322_ci();
        }

        public ResourceLocation getTypeId() { return typeId; }
        public UUID getUuid() { return uuid; }
        public Vector3d getPosition() { return position; }
        public Vector3d getMotion() { return motion; }
    }
}
