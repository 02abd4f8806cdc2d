/*
 * Builds each of the mod's projectile entity types eagerly in a static field, then hands the
 * finished object to the ENTITIES register, which VTubersParadise attaches to the mod bus. Because
 * the types are plain fields, other code uses them directly without RegistryObject.get(). The
 * client factories look up their type only when an entity arrives from the server.
 */
package gamma02.vtubersparadise.entities;

import gamma02.vtubersparadise.VTubersParadise;
import gamma02.vtubersparadise.entities.EchoTrident.EchoTridentEntityL1;
import gamma02.vtubersparadise.entities.EchoTrident.EchoTridentEntityL2;
import gamma02.vtubersparadise.entities.EchoTrident.EchoTridentEntityL3;
import gamma02.vtubersparadise.entities.ElectroTridentEntity.ElectroTridentEntity;
import gamma02.vtubersparadise.entities.HellTrident.HellTridentEntityL1;
import gamma02.vtubersparadise.entities.NeonSwordEntity.NeonSwordEntity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod's entity types. They are built here and registered when the entity registry's event
 * fires, through ENTITIES.
 */
public class ModEntities {

    /**
     * Attached to the mod event bus by VTubersParadise's constructor; without that, none of the
     * types below reach the registry.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, VTubersParadise.MODID);

    /**
     * The client factory names the field as ModEntities.ECHO_TRIDENT_ENTITY_L1 because Java
     * rejects a field referring to itself by simple name inside its own initializer. The lambda
     * runs only when a spawn packet arrives, so the field is set by then.
     */
    public static final EntityType<EchoTridentEntityL1> ECHO_TRIDENT_ENTITY_L1 = register("echo_trident_l1",
            EntityType.Builder.<EchoTridentEntityL1>func_220322_a(EchoTridentEntityL1::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F)
                    .setCustomClientFactory((packet, world) -> new EchoTridentEntityL1(ModEntities.ECHO_TRIDENT_ENTITY_L1, packet, world)));

    public static final EntityType<EchoTridentEntityL2> ECHO_TRIDENT_ENTITY_L2 = register("echo_trident_l2",
            EntityType.Builder.<EchoTridentEntityL2>func_220322_a(EchoTridentEntityL2::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F)
                    .setCustomClientFactory((packet, world) -> new EchoTridentEntityL2(ModEntities.ECHO_TRIDENT_ENTITY_L2, packet, world)));

    public static final EntityType<EchoTridentEntityL3> ECHO_TRIDENT_ENTITY_L3 = register("echo_trident_l3",
            EntityType.Builder.<EchoTridentEntityL3>func_220322_a(EchoTridentEntityL3::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F)
                    .setCustomClientFactory((packet, world) -> new EchoTridentEntityL3(ModEntities.ECHO_TRIDENT_ENTITY_L3, packet, world)));

    /**
     * Here and for the neon sword, the constructor reference itself is the client factory, so
     * those classes build themselves straight from the packet and world.
     */
    public static final EntityType<HellTridentEntityL1> HELL_TRIDENT_ENTITY_L1 = register("hell_trident_l1",
            EntityType.Builder.<HellTridentEntityL1>func_220322_a(HellTridentEntityL1::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F)
                    .setCustomClientFactory(HellTridentEntityL1::new));

    /**
     * Neither this type nor the slime projectile sets a custom client factory.
     */
    public static final EntityType<ElectroTridentEntity> ELECTRO_TRIDENT_ENTITY = register("electro_trident",
            EntityType.Builder.<ElectroTridentEntity>func_220322_a(ElectroTridentEntity::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F));

    public static final EntityType<NeonSwordEntity> NEON_SWORD_ENTITY = register("neon_sword",
            EntityType.Builder.<NeonSwordEntity>func_220322_a(NeonSwordEntity::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F)
                    .setCustomClientFactory(NeonSwordEntity::new));

    /**
     * Sized 0.25 by 0.25, half the 0.5 of every other type here.
     */
    public static final EntityType<SlimeSwordProjectile> SLIME_SWORD_PROJECTILE = register("slime_sword_projectile",
            EntityType.Builder.<SlimeSwordProjectile>func_220322_a(SlimeSwordProjectile::new, EntityClassification.MISC).func_220321_a(0.25F, 0.25F));

    /**
     * Builds the type under the full id, for example vtubersparadise:neon_sword. It then registers
     * a supplier that returns that same built object, so the field and the registry share one
     * instance.
     */
    private static <T extends Entity> EntityType<T> register(String name, EntityType.Builder<T> builder) {
        EntityType<T> type = builder.func_206830_a(VTubersParadise.MODID + ":" + name);
        ENTITIES.register(name, () -> type);
        return type;
    }
}
