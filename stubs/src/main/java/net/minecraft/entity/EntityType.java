// Stand-in for Minecraft 1.16.5 (not the game's code): a kind of entity, its size and factory.
package net.minecraft.entity;

import java.util.function.BiFunction;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    /**
     * None of these types is registered or given a registry name here; the game registers each one
     * under its id.
     */
    public static final EntityType<AreaEffectCloudEntity> field_200788_b = Builder.<AreaEffectCloudEntity>func_220322_a(AreaEffectCloudEntity::new, EntityClassification.MISC).func_220321_a(6.0F, 0.5F).func_206830_a("area_effect_cloud");
    public static final EntityType<ArmorStandEntity> field_200784_c = Builder.<ArmorStandEntity>func_220322_a(ArmorStandEntity::new, EntityClassification.MISC).func_220321_a(0.5F, 1.975F).func_206830_a("armor_stand");
    public static final EntityType<EndermanEntity> field_200803_q = Builder.<EndermanEntity>func_220322_a(EndermanEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 2.9F).func_206830_a("enderman");
    public static final EntityType<ItemEntity> field_200765_E = Builder.<ItemEntity>func_220322_a(ItemEntity::new, EntityClassification.MISC).func_220321_a(0.25F, 0.25F).func_206830_a("item");
    public static final EntityType<LightningBoltEntity> field_200728_aG = Builder.<LightningBoltEntity>func_220322_a(LightningBoltEntity::new, EntityClassification.MISC).func_220321_a(0.0F, 0.0F).func_206830_a("lightning_bolt");
    public static final EntityType<ZombieEntity> field_200725_aD = Builder.<ZombieEntity>func_220322_a(ZombieEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.95F).func_206830_a("zombie");
    // Players join through the server, not through their type's factory.
    public static final EntityType<PlayerEntity> field_200729_aH = Builder.<PlayerEntity>func_220322_a((type, world) -> null, EntityClassification.MISC).func_220321_a(0.6F, 1.8F).func_206830_a("player");

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    private final IFactory<T> factory;
    private final BiFunction<FMLPlayMessages.SpawnEntity, World, T> clientFactory;
    private final float width, height;
    private final String id;

    private EntityType(IFactory<T> factory, BiFunction<FMLPlayMessages.SpawnEntity, World, T> clientFactory, float width, float height, String id) {
        this.factory = factory;
        this.clientFactory = clientFactory;
        this.width = width;
        this.height = height;
        this.id = id;
    }

    public T func_200721_a(World world) { return factory.create(this, world); }

    /** What a client makes of this type's spawn packet: the custom factory's entity, if one was given. */
    public T customClientSpawn(FMLPlayMessages.SpawnEntity packet, World world) {
        // Without a custom factory this gives null, where Forge falls back to the type's own
        // factory.
        return clientFactory == null ? null : clientFactory.apply(packet, world);
    }

    public float func_220333_h() { return width; }

    public float func_220334_j() { return height; }

    @Override
    public String toString() { return id; }

    public static class Builder<T extends Entity> {
        private final IFactory<T> factory;
        private BiFunction<FMLPlayMessages.SpawnEntity, World, T> clientFactory;
        private float width = 0.6F, height = 1.8F;

        private Builder(IFactory<T> factory) { this.factory = factory; }

        /**
         * The classification is dropped, unlike the game, which keeps it on the type.
         */
        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) {
            return new Builder<>(factory);
        }

        public Builder<T> func_220321_a(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> setCustomClientFactory(BiFunction<FMLPlayMessages.SpawnEntity, World, T> clientFactory) {
            this.clientFactory = clientFactory;
            return this;
        }

        public EntityType<T> func_206830_a(String id) { return new EntityType<>(factory, clientFactory, width, height, id); }
    }
}
