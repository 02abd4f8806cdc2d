// Stand-in for Minecraft 1.16.5 (not the game's code): makes a chunk's terrain and tells column
// heights.
package net.minecraft.world.gen;

import net.minecraft.world.server.ServerWorld;

public abstract class ChunkGenerator {
    /** The first free y above the column's top block of that heightmap. */
    public abstract int func_222529_a(int x, int z, Heightmap.Type type);

    public abstract void generateTerrain(ServerWorld world, int chunkX, int chunkZ);
}
