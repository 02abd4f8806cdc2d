// Stand-in for Minecraft 1.16.5 (not the game's code): data kept at a block position.
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntity {
    private final TileEntityType<?> type;
    protected World field_145850_b;
    protected BlockPos field_174879_c = BlockPos.field_177992_a;
    private boolean removed;

    public TileEntity(TileEntityType<?> type) { this.type = type; }

    public TileEntityType<?> func_200662_C() { return type; }

    public void func_226984_a_(World world, BlockPos pos) {
        field_145850_b = world;
        field_174879_c = pos;
    }

    public BlockPos func_174877_v() { return field_174879_c; }

    public BlockState func_195044_w() { return field_145850_b.func_180495_p(field_174879_c); }

    public void func_230337_a_(BlockState state, CompoundNBT tag) {
        field_174879_c = new BlockPos(tag.func_74762_e("x"), tag.func_74762_e("y"), tag.func_74762_e("z"));
    }

    /**
     * Unlike the game, no "id" of the type is written, so only the position is saved.
     */
    public CompoundNBT func_189515_b(CompoundNBT tag) {
        tag.func_74768_a("x", field_174879_c.func_177958_n());
        tag.func_74768_a("y", field_174879_c.func_177956_o());
        tag.func_74768_a("z", field_174879_c.func_177952_p());
        return tag;
    }

    /** Marks the chunk that holds this tile entity as changed. */
    public void func_70296_d() {
        // The game also refreshes its cached block state and nearby comparators here.
        if (field_145850_b != null) field_145850_b.func_175646_b(field_174879_c, this);
    }

    public void func_145843_s() { removed = true; }

    public boolean func_145837_r() { return removed; }
}
