// Stand-in for Minecraft 1.16.5 (not the game's code): a tool material.
package net.minecraft.item;

public interface IItemTier {
    int func_200926_a();

    float func_200928_b();

    float func_200929_c();

    int func_200925_d();
}
