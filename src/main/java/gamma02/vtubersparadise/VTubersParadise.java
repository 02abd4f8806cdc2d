/*
 * Registers the mod's items, blocks, starter chest tile entity type, world feature and entity
 * types through Forge deferred registers, and adds the starting chest feature to biome generation.
 * Each register only stores suppliers. The constructor attaches the registers to the mod event
 * bus, and the suppliers run later, when each registry's event fires. The starter chest spans
 * three registers: the block's supplier reads STARTER_CHEST_TYPE lazily, the tile entity supplier
 * fills that field and needs the block, and the biome hook needs the feature registry to have run.
 * The constructor also puts this instance on the Forge bus so that onBiomeLoading receives biome
 * events.
 */
package gamma02.vtubersparadise;

import gamma02.vtubersparadise.blockEntities.StarterChestBlockEntity;
import gamma02.vtubersparadise.entities.ModEntities;
import gamma02.vtubersparadise.features.StartingChestFeature;
import gamma02.vtubersparadise.items.AstroScythe.AstroScytheL1;
import gamma02.vtubersparadise.items.BeckyBow.BeckyBowL1;
import gamma02.vtubersparadise.items.BeckyBow.BeckyBowL2;
import gamma02.vtubersparadise.items.BeckyBow.BeckyBowL3;
import gamma02.vtubersparadise.items.DisdeersClaws.DisdeersClawsL1;
import gamma02.vtubersparadise.items.DisdeersClaws.DisdeersClawsL2;
import gamma02.vtubersparadise.items.EchoTrident.EchoTridentL1;
import gamma02.vtubersparadise.items.EchoTrident.EchoTridentL2;
import gamma02.vtubersparadise.items.EchoTrident.EchoTridentL3;
import gamma02.vtubersparadise.items.ElectroSpear.ElectroSpear;
import gamma02.vtubersparadise.items.FireKatana.FireKatanaL1;
import gamma02.vtubersparadise.items.FireKatana.FireKatanaL2;
import gamma02.vtubersparadise.items.FireKatana.FireKatanaL3;
import gamma02.vtubersparadise.items.HellTrident.HellTridentL1;
import gamma02.vtubersparadise.items.HellTrident.HellTridentL2;
import gamma02.vtubersparadise.items.HellTrident.HellTridentL3;
import gamma02.vtubersparadise.items.NeonBlade.NeonBladeL1;
import gamma02.vtubersparadise.items.NeonBlade.NeonBladeL2;
import gamma02.vtubersparadise.items.NeonBlade.NeonBladeL3;
import gamma02.vtubersparadise.items.ShineSword.ShineSwordL1;
import gamma02.vtubersparadise.items.ShineSword.ShineSwordL2;
import gamma02.vtubersparadise.items.ShineSword.ShineSwordL3;
import gamma02.vtubersparadise.items.SlimeSword.SlimeSwordL1;
import gamma02.vtubersparadise.items.SlimeSword.SlimeSwordL2;
import gamma02.vtubersparadise.items.SlimeSword.SlimeSwordL3;
import gamma02.vtubersparadise.items.boss.BossItem;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.ChestBlock;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemTier;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod's start: Forge constructs it, and it hooks its registers to the mod event bus and its
 * world generation to the Forge bus.
 */
@Mod(VTubersParadise.MODID)
public class VTubersParadise {

    /**
     * Namespace of every id registered here, so "astro_scythe_l1" becomes
     * vtubersparadise:astro_scythe_l1. ModEntities builds its ids from the same value.
     */
    public static final String MODID = "vtubersparadise";

    /**
     * Each DeferredRegister only collects name and supplier pairs. It creates nothing until
     * register(modBus) in the constructor lets it answer its registry's event, so every get() on
     * the objects below must wait until then.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<TileEntityType<?>> TILE_ENTITIES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, MODID);
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, MODID);

    // One plain set of figures for every sword: diamond tier, 3 damage, -2.4 speed.
    public static final RegistryObject<Item> ASTRO_SCYTHE_L1 = ITEMS.register("astro_scythe_l1", () -> new AstroScytheL1(ItemTier.DIAMOND, 3, -2.4F, new Item.Properties()));
    public static final RegistryObject<Item> SHINE_SWORD_L1 = ITEMS.register("shine_sword_l1", () -> new ShineSwordL1(ItemTier.DIAMOND, 3, -2.4F, new Item.Properties()));
    public static final RegistryObject<Item> SHINE_SWORD_L2 = ITEMS.register("shine_sword_l2", () -> new ShineSwordL2(ItemTier.DIAMOND, 3, -2.4F, new Item.Properties()));
    public static final RegistryObject<Item> SHINE_SWORD_L3 = ITEMS.register("shine_sword_l3", () -> new ShineSwordL3(ItemTier.DIAMOND, 3, -2.4F, new Item.Properties()));
    public static final RegistryObject<Item> SLIME_SWORD_L1 = ITEMS.register("slime_sword_l1", () -> new SlimeSwordL1(ItemTier.DIAMOND, 3, -2.4F, new Item.Properties()));
    public static final RegistryObject<Item> SLIME_SWORD_L2 = ITEMS.register("slime_sword_l2", () -> new SlimeSwordL2(ItemTier.DIAMOND, 3, -2.4F, new Item.Properties()));
    public static final RegistryObject<Item> SLIME_SWORD_L3 = ITEMS.register("slime_sword_l3", () -> new SlimeSwordL3(ItemTier.DIAMOND, 3, -2.4F, new Item.Properties()));
    /**
     * Each bow passes 384 to func_200918_c, plus a level of 1, 2 or 3 that BeckyBowL1 stores and
     * level() returns; the tests expect exactly these three numbers.
     */
    public static final RegistryObject<Item> BECKY_BOW_L1 = ITEMS.register("becky_bow_l1", () -> new BeckyBowL1(new Item.Properties().func_200918_c(384), 1));
    public static final RegistryObject<Item> BECKY_BOW_L2 = ITEMS.register("becky_bow_l2", () -> new BeckyBowL2(new Item.Properties().func_200918_c(384), 2));
    public static final RegistryObject<Item> BECKY_BOW_L3 = ITEMS.register("becky_bow_l3", () -> new BeckyBowL3(new Item.Properties().func_200918_c(384), 3));
    public static final RegistryObject<Item> DISDEERS_CLAWS_L1 = ITEMS.register("disdeers_claws_l1", () -> new DisdeersClawsL1(ItemTier.DIAMOND, 3, -2.4F, new Item.Properties()));
    public static final RegistryObject<Item> DISDEERS_CLAWS_L2 = ITEMS.register("disdeers_claws_l2", () -> new DisdeersClawsL2(ItemTier.DIAMOND, 3, -2.4F, new Item.Properties()));
    public static final RegistryObject<Item> NEON_BLADE_L1 = ITEMS.register("neon_blade_l1", () -> new NeonBladeL1(ItemTier.DIAMOND, 3, -2.4F, new Item.Properties()));
    public static final RegistryObject<Item> NEON_BLADE_L2 = ITEMS.register("neon_blade_l2", () -> new NeonBladeL2(ItemTier.DIAMOND, 3, -2.4F, new Item.Properties()));
    public static final RegistryObject<Item> NEON_BLADE_L3 = ITEMS.register("neon_blade_l3", () -> new NeonBladeL3(ItemTier.DIAMOND, 3, -2.4F, new Item.Properties()));
    public static final RegistryObject<Item> FIRE_KATANA_L1 = ITEMS.register("fire_katana_l1", () -> new FireKatanaL1(ItemTier.DIAMOND, 3, -2.4F, new Item.Properties()));
    public static final RegistryObject<Item> FIRE_KATANA_L2 = ITEMS.register("fire_katana_l2", () -> new FireKatanaL2(ItemTier.DIAMOND, 3, -2.4F, new Item.Properties()));
    public static final RegistryObject<Item> FIRE_KATANA_L3 = ITEMS.register("fire_katana_l3", () -> new FireKatanaL3(ItemTier.DIAMOND, 3, -2.4F, new Item.Properties()));
    public static final RegistryObject<Item> ECHO_TRIDENT_L1 = ITEMS.register("echo_trident_l1", () -> new EchoTridentL1(ItemTier.DIAMOND, 3, -2.4F, new Item.Properties()));
    public static final RegistryObject<Item> ECHO_TRIDENT_L2 = ITEMS.register("echo_trident_l2", () -> new EchoTridentL2(ItemTier.DIAMOND, 3, -2.4F, new Item.Properties()));
    public static final RegistryObject<Item> ECHO_TRIDENT_L3 = ITEMS.register("echo_trident_l3", () -> new EchoTridentL3(ItemTier.DIAMOND, 3, -2.4F, new Item.Properties()));
    /**
     * The hell tridents and the electro spear take only properties, with 250 passed to
     * func_200918_c, and no tier, damage or speed figures.
     */
    public static final RegistryObject<Item> HELL_TRIDENT_L1 = ITEMS.register("hell_trident_l1", () -> new HellTridentL1(new Item.Properties().func_200918_c(250)));
    public static final RegistryObject<Item> HELL_TRIDENT_L2 = ITEMS.register("hell_trident_l2", () -> new HellTridentL2(new Item.Properties().func_200918_c(250)));
    public static final RegistryObject<Item> HELL_TRIDENT_L3 = ITEMS.register("hell_trident_l3", () -> new HellTridentL3(new Item.Properties().func_200918_c(250)));
    public static final RegistryObject<Item> ELECTRO_SPEAR = ITEMS.register("electro_spear", () -> new ElectroSpear(new Item.Properties().func_200918_c(250)));
    /**
     * The boss item gets the same diamond, 3 and -2.4 figures as the swords; its extra effects
     * live in BossItem.
     */
    public static final RegistryObject<Item> BOSS_ITEM = ITEMS.register("boss_item", () -> new BossItem(ItemTier.DIAMOND, 3, -2.4F, new Item.Properties()));

    /**
     * Read directly, so it is set when the tile entity registry's event makes it.
     */
    public static TileEntityType<StarterChestBlockEntity> STARTER_CHEST_TYPE;

    /**
     * The type argument is a supplier, so STARTER_CHEST_TYPE may still be null while this block is
     * built. It is read only when the chest asks for its type, which happens after the tile entity
     * registry has filled it.
     */
    public static final RegistryObject<Block> STARTER_CHEST_BLOCK = BLOCKS.register("starter_chest",
            () -> new ChestBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d), () -> STARTER_CHEST_TYPE) {
                // Overrides the chest's tile entity factory, so each placed starter chest gets a
                // StarterChestBlockEntity rather than an ordinary chest's tile entity.
                @Override
                public TileEntity func_196283_a_(IBlockReader world) {
                    return new StarterChestBlockEntity();
                }
            });

    /**
     * Built with NoFeatureConfig.field_236558_a_; onBiomeLoading later configures it with
     * NoFeatureConfig.field_236559_b_ before adding it to biomes.
     */
    public static final RegistryObject<StartingChestFeature> STARTING_CHEST = FEATURES.register("starting_chest",
            () -> new StartingChestFeature(NoFeatureConfig.field_236558_a_));

    static {
        // The supplier sets STARTER_CHEST_TYPE as a side effect, so the field stays null until the
        // tile entity registry event runs. Because it calls STARTER_CHEST_BLOCK.get(), the block
        // registry must already be filled by then; Forge fires the block registry before tile
        // entities.
        TILE_ENTITIES.register("starter_chest", () -> STARTER_CHEST_TYPE =
                TileEntityType.Builder.func_223042_a(StarterChestBlockEntity::new, STARTER_CHEST_BLOCK.get()).func_206865_a(null));
    }

    /**
     * Forge calls this once while loading the mod. Every register must be attached here, before
     * the registry events fire, or its entries are never created.
     */
    public VTubersParadise() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        TILE_ENTITIES.register(modBus);
        // Touching ModEntities.ENTITIES also runs that class's static initializer, which builds
        // every entity type before its register is attached.
        ModEntities.ENTITIES.register(modBus);
        FEATURES.register(modBus);
        // This goes on the game-wide Forge bus, not the mod bus, because that is where
        // BiomeLoadingEvent is posted. The @SubscribeEvent method below is found by scanning this
        // instance.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Every overworld biome gets the starter chest at the surface of each chunk.
     */
    @SubscribeEvent
    public void onBiomeLoading(BiomeLoadingEvent event) {
        // Adds the configured feature at the SURFACE_STRUCTURES stage of each biome that fires
        // this event. STARTING_CHEST.get() works only because the feature registry event runs
        // before biomes load.
        event.getGeneration().func_242513_a(GenerationStage.Decoration.SURFACE_STRUCTURES,
                STARTING_CHEST.get().func_225566_b_(NoFeatureConfig.field_236559_b_));
    }
}
