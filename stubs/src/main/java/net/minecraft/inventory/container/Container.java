// Stand-in for Minecraft 1.16.5 (not the game's code): the slots a player has open.
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public abstract class Container {
    public final List<Slot> field_75151_b = new ArrayList<>();
    public final int field_75152_c;

    protected Container(ContainerType<?> type, int id) {
        this.field_75152_c = id;
    }

    protected Slot func_75146_a(Slot slot) {
        field_75151_b.add(slot);
        return slot;
    }

    /** Adds the player's 27 main and 9 hotbar slots. */
    protected void addPlayerSlots(IInventory playerInventory) {
        for (int i = 9; i < 36; i++) func_75146_a(new Slot(playerInventory, i));
        for (int i = 0; i < 9; i++) func_75146_a(new Slot(playerInventory, i));
    }

    public Slot func_75139_a(int index) { return field_75151_b.get(index); }

    /** The stacks in the slots, in slot order. */
    public NonNullList<ItemStack> func_75138_a() {
        NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
        for (Slot slot : field_75151_b) stacks.add(slot.func_75211_c());
        return stacks;
    }

    public abstract boolean func_75145_c(PlayerEntity player);

    public void func_75134_a(PlayerEntity player) {
    }
}
