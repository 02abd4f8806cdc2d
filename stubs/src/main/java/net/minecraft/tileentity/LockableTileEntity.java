// Stand-in for Minecraft 1.16.5 (not the game's code): an inventory tile entity that opens a
// titled container.
package net.minecraft.tileentity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.util.text.ITextComponent;

public abstract class LockableTileEntity extends TileEntity implements IInventory, INamedContainerProvider {
    protected LockableTileEntity(TileEntityType<?> type) { super(type); }

    protected abstract ITextComponent func_213907_g();

    protected abstract Container func_213906_a(int id, PlayerInventory playerInventory);

    @Override
    public ITextComponent func_145748_c_() { return func_213907_g(); }

    /**
     * Always builds the menu and ignores the player, unlike Minecraft, which returns null when a
     * locked block refuses that player.
     */
    @Override
    public Container createMenu(int id, PlayerInventory playerInventory, PlayerEntity player) { return func_213906_a(id, playerInventory); }
}
