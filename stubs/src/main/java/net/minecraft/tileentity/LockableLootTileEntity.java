// Stand-in for Minecraft 1.16.5 (not the game's code): an inventory tile entity over its list of
// stacks, which a loot table may fill instead; the stand-in has no loot tables to roll. Taking
// from or putting into a slot marks it changed.
package net.minecraft.tileentity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.NonNullList;

public abstract class LockableLootTileEntity extends LockableTileEntity {
    private String lootTable;

    protected LockableLootTileEntity(TileEntityType<?> type) { super(type); }

    protected abstract NonNullList<ItemStack> func_190576_q();

    protected abstract void func_199721_a(NonNullList<ItemStack> items);

    /** Reads the loot table name; true when the tag names one, so the items are not read. */
    protected boolean func_184283_b(CompoundNBT tag) {
        lootTable = tag.func_150297_b("LootTable", 8) ? tag.func_74779_i("LootTable") : null;
        return lootTable != null;
    }

    /** Writes the loot table name; true when there is one, so the items are not written. */
    protected boolean func_184282_c(CompoundNBT tag) {
        if (lootTable != null) tag.func_74778_a("LootTable", lootTable);
        return lootTable != null;
    }

    @Override
    public boolean func_191420_l() { return func_190576_q().stream().allMatch(ItemStack::func_190926_b); }

    @Override
    public ItemStack func_70301_a(int index) { return func_190576_q().get(index); }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack taken = ItemStackHelper.func_188382_a(func_190576_q(), index, count);
        if (!taken.func_190926_b()) func_70296_d();
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int index) { return func_190576_q().set(index, ItemStack.field_190927_a); }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        func_190576_q().set(index, stack);
        func_70296_d();
    }

    /** Usable within 8 blocks. */
    @Override
    public boolean func_70300_a(PlayerEntity player) {
        double dx = player.func_226277_ct_() - (field_174879_c.func_177958_n() + 0.5D);
        double dy = player.func_226278_cu_() - (field_174879_c.func_177956_o() + 0.5D);
        double dz = player.func_226281_cx_() - (field_174879_c.func_177952_p() + 0.5D);
        return dx * dx + dy * dy + dz * dz <= 64.0D;
    }

    @Override
    public void func_174888_l() { func_190576_q().clear(); }
}
