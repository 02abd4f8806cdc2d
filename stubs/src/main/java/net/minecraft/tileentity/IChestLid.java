// Stand-in for Minecraft 1.16.5 (not the game's code): a chest lid's angle, for drawing.
package net.minecraft.tileentity;

public interface IChestLid {
    float func_195480_a(float partialTicks);
}
