// Stand-in for Minecraft 1.16.5 (not the game's code): what a ray hit, an entity or a block.
package net.minecraft.util.math;

public abstract class RayTraceResult {
}
