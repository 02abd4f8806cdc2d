// Stand-in for Minecraft 1.16.5 (not the game's code): flat terrain, one block kind per layer
// from y 0 up; no leaves, so every heightmap is the layer count.
package net.minecraft.world.gen;

import java.util.Arrays;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

public class FlatChunkGenerator extends ChunkGenerator {
    private final List<Block> layers;

    public FlatChunkGenerator(Block... layers) { this.layers = Arrays.asList(layers); }

    @Override
    public int func_222529_a(int x, int z, Heightmap.Type type) { return layers.size(); }

    @Override
    public void generateTerrain(ServerWorld world, int chunkX, int chunkZ) {
        for (int x = chunkX << 4; x < (chunkX << 4) + 16; x++) {
            for (int z = chunkZ << 4; z < (chunkZ << 4) + 16; z++) {
                for (int y = 0; y < layers.size(); y++) world.func_180501_a(new BlockPos(x, y, z), layers.get(y).func_176223_P(), 2);
            }
        }
    }
}
