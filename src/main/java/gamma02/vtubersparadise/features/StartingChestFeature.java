/*
 * Places a starter chest block on the ground surface at a generated spot and loads nine level-1
 * mod items into the static Inventory list of StarterChestBlockEntity. The class also builds a
 * list of every item in the mod's item register once, when it first loads.
 */
package gamma02.vtubersparadise.features;

import com.mojang.serialization.Codec;

import gamma02.vtubersparadise.VTubersParadise;
import gamma02.vtubersparadise.blockEntities.StarterChestBlockEntity;

import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraftforge.fml.RegistryObject;

public class StartingChestFeature extends Feature<NoFeatureConfig> {

    public StartingChestFeature(Codec<NoFeatureConfig> codec) {
        super(codec);
    }

    @Override
    public boolean func_241855_a(ISeedReader reader, ChunkGenerator generator, Random rand, BlockPos pos, NoFeatureConfig config) {

        // Keeps the x and z of pos and takes y from the generator's height for that column under
        // MOTION_BLOCKING_NO_LEAVES, so tree canopies don't raise the chest.
        BlockPos position = new BlockPos(pos.func_177958_n(),
                                         generator.func_222529_a(pos.func_177958_n(),
                                                                 pos.func_177952_p(),
                                                                 Heightmap.Type.MOTION_BLOCKING_NO_LEAVES),
                                         pos.func_177952_p());

        // Places the default state of the starter chest block. Flag 2 sends the change to clients
        // without the neighbour-update flag 1.
        reader.func_180501_a(position, VTubersParadise.STARTER_CHEST_BLOCK.get().func_176223_P(), 2);

        // Writes a new default stack of each level-1 item into slots 0 to 8 of the class-level
        // Inventory. Every generated chest writes the same nine slots, and slot 8 repeats the
        // scythe from slot 0.
        StarterChestBlockEntity.Inventory.set(0, VTubersParadise.ASTRO_SCYTHE_L1.get().func_190903_i());
        StarterChestBlockEntity.Inventory.set(1, VTubersParadise.SHINE_SWORD_L1.get().func_190903_i());
        StarterChestBlockEntity.Inventory.set(2, VTubersParadise.SLIME_SWORD_L1.get().func_190903_i());
        StarterChestBlockEntity.Inventory.set(3, VTubersParadise.BECKY_BOW_L1.get().func_190903_i());
        StarterChestBlockEntity.Inventory.set(4, VTubersParadise.DISDEERS_CLAWS_L1.get().func_190903_i());
        StarterChestBlockEntity.Inventory.set(5, VTubersParadise.NEON_BLADE_L1.get().func_190903_i());
        StarterChestBlockEntity.Inventory.set(6, VTubersParadise.FIRE_KATANA_L1.get().func_190903_i());
        StarterChestBlockEntity.Inventory.set(7, VTubersParadise.HELL_TRIDENT_L1.get().func_190903_i());
        StarterChestBlockEntity.Inventory.set(8, VTubersParadise.ASTRO_SCYTHE_L1.get().func_190903_i());

        return false;

    }

    /**
     * Sized to the register's entry count and filled at first with one filler item, so every index
     * already exists when the static block sets it.
     */
    public static NonNullList<Item> items = NonNullList.func_191197_a(VTubersParadise.ITEMS.getEntries().size(), Items.field_190931_a);

    static {
        // i follows the register's iteration order, so list positions match entry order. get() is
        // called on each entry when the class first loads.
        int i = 0;
        for(RegistryObject<Item> element : VTubersParadise.ITEMS.getEntries()) {
            items.set(i, element.get());
            i++;
        }
    }

}
