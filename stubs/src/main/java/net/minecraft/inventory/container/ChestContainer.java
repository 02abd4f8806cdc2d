// Stand-in for Minecraft 1.16.5 (not the game's code): a chest's rows of slots over its
// inventory, then the player's inventory.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;

/**
 * Builds rows times nine chest slots, then the player's slots, without Minecraft's check that
 * throws when the inventory is smaller.
 */
public class ChestContainer extends Container {
    private final IInventory inventory;

    public ChestContainer(ContainerType<?> type, int id, PlayerInventory playerInventory, IInventory inventory, int rows) {
        super(type, id);
        this.inventory = inventory;
        inventory.func_174889_b(playerInventory.field_70458_d);
        for (int i = 0; i < rows * 9; i++) func_75146_a(new Slot(inventory, i));
        addPlayerSlots(playerInventory);
    }

    public IInventory func_85151_d() { return inventory; }

    @Override
    public boolean func_75145_c(PlayerEntity player) { return inventory.func_70300_a(player); }

    @Override
    public void func_75134_a(PlayerEntity player) { inventory.func_174886_c(player); }
}
