// Stand-in for Minecraft 1.16.5 (not the game's code): something placed while a chunk generates.
package net.minecraft.world.gen.feature;

import com.mojang.serialization.Codec;
import java.util.Random;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Feature<FC extends IFeatureConfig> extends ForgeRegistryEntry<Feature<?>> {
    private final Codec<FC> codec;

    /**
     * Stores the codec unchanged, unlike Minecraft, which wraps it into a configured-feature codec
     * under "config".
     */
    public Feature(Codec<FC> codec) { this.codec = codec; }

    public ConfiguredFeature<FC, ?> func_225566_b_(FC config) { return new ConfiguredFeature<>(this, config); }

    public abstract boolean func_241855_a(ISeedReader reader, ChunkGenerator generator, Random rand, BlockPos pos, FC config);
}
