// Stand-in for Minecraft 1.16.5 (not the game's code): a block's material and harvest level.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class AbstractBlock extends ForgeRegistryEntry<Block> {
    protected final Material field_149764_J;
    private final int harvestLevel;

    protected AbstractBlock(Properties properties) {
        field_149764_J = properties.material;
        harvestLevel = properties.harvestLevel;
    }

    public int getHarvestLevel(BlockState state) { return harvestLevel; }

    /**
     * Keeps only material and harvest level; the game's Properties also sets hardness, sound and
     * more.
     */
    public static class Properties {
        private final Material material;
        private int harvestLevel = -1;

        private Properties(Material material) { this.material = material; }

        public static Properties func_200945_a(Material material) { return new Properties(material); }

        public Properties harvestLevel(int level) {
            harvestLevel = level;
            return this;
        }
    }
}
