// Stand-in for Minecraft 1.16.5 (not the game's code): a block hit by a ray.
package net.minecraft.util.math;

public class BlockRayTraceResult extends RayTraceResult {
}
