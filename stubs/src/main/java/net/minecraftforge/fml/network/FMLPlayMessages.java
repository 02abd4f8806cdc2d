// Stand-in for Forge 1.16.5 (not Forge's code): Forge's spawn packet for modded entities.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;
import net.minecraft.util.ResourceLocation;

public class FMLPlayMessages {
    public static class SpawnEntity implements IPacket<Object> {
        private final ResourceLocation typeId;

        public SpawnEntity(Entity entity) { typeId = entity.func_200600_R().getRegistryName(); }

        /** The registered entity type a client makes the entity of. */
        public ResourceLocation getTypeId() { return typeId; }
    }
}
