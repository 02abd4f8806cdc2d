// Stand-in for Minecraft 1.16.5 (not the game's code): one slot of an inventory in a container.
package net.minecraft.inventory.container;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class Slot {
    public final IInventory field_75224_c;
    private final int index;

    public Slot(IInventory inventory, int index) {
        this.field_75224_c = inventory;
        this.index = index;
    }

    public ItemStack func_75211_c() { return field_75224_c.func_70301_a(index); }

    /** Takes up to amount items out through the inventory. */
    public ItemStack func_75209_a(int amount) { return field_75224_c.func_70298_a(index, amount); }
}
