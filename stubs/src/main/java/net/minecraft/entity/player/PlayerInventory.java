// Stand-in for Minecraft 1.16.5 (not the game's code): a player's 36 main slots (0 to 8 the
// hotbar), 4 armour slots and the off hand, in that slot order.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class PlayerInventory implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);
    public int field_70461_c;
    public final PlayerEntity field_70458_d;

    public PlayerInventory(PlayerEntity player) { this.field_70458_d = player; }

    public ItemStack func_70448_g() { return field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a; }

    /** The slot as a one-element view of its list, or an empty list for a slot that doesn't exist. */
    private List<ItemStack> slot(int index) {
        for (NonNullList<ItemStack> list : allInventories) {
            if (index >= 0 && index < list.size()) return list.subList(index, index + 1);
            index -= list.size();
        }
        return Collections.emptyList();
    }

    @Override
    public ItemStack func_70301_a(int index) {
        List<ItemStack> slot = slot(index);
        return slot.isEmpty() ? ItemStack.field_190927_a : slot.get(0);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        List<ItemStack> slot = slot(index);
        if (!slot.isEmpty()) slot.set(0, stack);
    }

    @Override
    public ItemStack func_70298_a(int index, int count) { return ItemStackHelper.func_188382_a(slot(index), 0, count); }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack stack = func_70301_a(index);
        func_70299_a(index, ItemStack.field_190927_a);
        return stack;
    }

    @Override
    public int func_70302_i_() { return 41; }

    @Override
    public boolean func_191420_l() {
        return allInventories.stream().allMatch(list -> list.stream().allMatch(ItemStack::func_190926_b));
    }

    @Override
    public void func_70296_d() {
    }

    @Override
    public boolean func_70300_a(PlayerEntity player) { return field_70458_d.func_70089_S(); }

    @Override
    public void func_174888_l() { allInventories.forEach(NonNullList::clear); }

    /** Removes this very stack from whichever slot holds it. */
    public void func_184437_d(ItemStack stack) {
        for (NonNullList<ItemStack> list : allInventories) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == stack) {
                    list.set(i, ItemStack.field_190927_a);
                    return;
                }
            }
        }
    }

    /** Whether any non-empty stack is one of these items. */
    public boolean func_213902_a(Set<Item> items) {
        return allInventories.stream().anyMatch(list -> list.stream()
                .anyMatch(stack -> !stack.func_190926_b() && items.contains(stack.func_77973_b())));
    }

    /** Puts the stack into the first empty main slot; false when there is none. */
    public boolean func_70441_e(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        int slot = -1;
        for (int i = 0; slot < 0 && i < field_70462_a.size(); i++) {
            if (field_70462_a.get(i).func_190926_b()) slot = i;
        }
        if (slot < 0) return false;
        field_70462_a.set(slot, stack);
        return true;
    }

    /** Runs every stack's inventory tick; a hotbar stack is selected in the current slot. */
    public void func_70429_k() {
        for (NonNullList<ItemStack> list : allInventories) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).func_77945_a(field_70458_d.field_70170_p, field_70458_d, i, list == field_70462_a && i == field_70461_c);
            }
        }
    }
}
