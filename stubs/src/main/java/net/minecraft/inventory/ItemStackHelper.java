// Stand-in for Minecraft 1.16.5 (not the game's code): saves, loads and splits inventory lists.
package net.minecraft.inventory;

import java.util.List;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.NonNullList;

public class ItemStackHelper {
    /** Takes up to count items out of the slot, as a new stack. */
    public static ItemStack func_188382_a(List<ItemStack> stacks, int index, int count) {
        return index >= 0 && index < stacks.size() && !stacks.get(index).func_190926_b() && count > 0
                ? stacks.get(index).func_77979_a(count) : ItemStack.field_190927_a;
    }

    /** Writes the non-empty stacks, each with its slot, under "Items". */
    public static CompoundNBT func_191282_a(CompoundNBT tag, NonNullList<ItemStack> stacks) {
        ListNBT list = new ListNBT();
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).func_190926_b()) {
                CompoundNBT item = new CompoundNBT();
                item.func_74774_a("Slot", (byte) i);
                list.add(stacks.get(i).func_77955_b(item));
            }
        }
        tag.func_218657_a("Items", list);
        return tag;
    }

    public static void func_191283_b(CompoundNBT tag, NonNullList<ItemStack> stacks) {
        ListNBT list = tag.func_150295_c("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundNBT item = list.func_150305_b(i);
            int slot = item.func_74771_c("Slot") & 255;
            if (slot < stacks.size()) stacks.set(slot, ItemStack.func_199557_a(item));
        }
    }
}
