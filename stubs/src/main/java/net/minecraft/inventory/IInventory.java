// Stand-in for Minecraft 1.16.5 (not the game's code): slots of stacks.
package net.minecraft.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

/**
 * Slots of stacks, read, split, set and cleared by index.
 */
public interface IInventory {
    int func_70302_i_();

    boolean func_191420_l();

    ItemStack func_70301_a(int index);

    ItemStack func_70298_a(int index, int count);

    ItemStack func_70304_b(int index);

    void func_70299_a(int index, ItemStack stack);

    void func_70296_d();

    boolean func_70300_a(PlayerEntity player);

    default void func_174889_b(PlayerEntity player) {
    }

    default void func_174886_c(PlayerEntity player) {
    }

    void func_174888_l();
}
