// Stand-in for Minecraft 1.16.5 (not the game's code): a feature with its settings.
package net.minecraft.world.gen.feature;

import java.util.Random;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;

/**
 * Unlike Minecraft's, this has no codec and takes no placement decorators.
 */
public class ConfiguredFeature<FC extends IFeatureConfig, F extends Feature<FC>> {
    public final F field_222737_a;
    public final FC field_222738_b;

    public ConfiguredFeature(F feature, FC config) {
        field_222737_a = feature;
        field_222738_b = config;
    }

    public boolean func_242765_a(ISeedReader reader, ChunkGenerator generator, Random rand, BlockPos pos) {
        return field_222737_a.func_241855_a(reader, generator, rand, pos, field_222738_b);
    }
}
