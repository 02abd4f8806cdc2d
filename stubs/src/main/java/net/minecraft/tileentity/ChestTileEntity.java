// Stand-in for Minecraft 1.16.5 (not the game's code): the base of chests, and the helper that
// recounts the players using one.
package net.minecraft.tileentity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public abstract class ChestTileEntity extends LockableLootTileEntity implements IChestLid, ITickableTileEntity {
    protected ChestTileEntity(TileEntityType<?> type) { super(type); }

    @Override
    public int func_70302_i_() { return 27; }

    /**
     * Every 200 ticks (counted from ticksSinceSync and the position) on the server, recounts the
     * players within 5 blocks whose open container is a chest container on this inventory;
     * otherwise keeps the count.
     */
    public static int func_213977_a(World world, LockableTileEntity inventory, int ticksSinceSync, int x, int y, int z, int numPlayersUsing) {
        if (world == null || world.field_72995_K || (ticksSinceSync + x + y + z) % 200 != 0) return numPlayersUsing;
        AxisAlignedBB box = new AxisAlignedBB(x - 5, y - 5, z - 5, x + 6, y + 6, z + 6);
        int count = 0;
        for (PlayerEntity player : world.func_217357_a(PlayerEntity.class, box)) {
            if (player.field_71070_bA instanceof ChestContainer && ((ChestContainer) player.field_71070_bA).func_85151_d() == inventory) count++;
        }
        return count;
    }

    /** Tells the block that the chest opened or closed; the stand-in has nobody to tell. */
    protected void func_195482_p() {
    }
}
