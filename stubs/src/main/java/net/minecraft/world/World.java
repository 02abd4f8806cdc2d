// Stand-in for Minecraft 1.16.5 (not the game's code): entities, block states and tile entities by
// position, the chunks marked changed, weather and the remote flag. Sounds are not played.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public abstract class World implements IBlockReader {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    protected final List<Entity> entities = new ArrayList<>();
    protected final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Set<BlockPos> changedChunks = new HashSet<>();
    private boolean thundering;

    protected World(boolean remote) { this.field_72995_K = remote; }

    public boolean func_217376_c(Entity entity) {
        entity.field_70170_p = this;
        return entities.add(entity);
    }

    /** The entities of the class, still in the world, whose boxes meet the box. */
    public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) {
        return entities.stream().filter(e -> type.isInstance(e) && !e.field_70128_L && e.func_174813_aQ().func_72326_a(box))
                .map(type::cast).collect(Collectors.toList());
    }

    public List<Entity> getEntities() { return new ArrayList<>(entities); }

    @Override
    public BlockState func_180495_p(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P()); }

    @Override
    public TileEntity func_175625_s(BlockPos pos) { return tileEntities.get(pos); }

    /**
     * Sets the state. A block that changes loses its tile entity; one that has a tile entity gets
     * it made through the block.
     */
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        BlockState old = func_180495_p(pos);
        if (state.func_196958_f()) blocks.remove(pos);
        else blocks.put(pos, state);
        if (old.func_177230_c() != state.func_177230_c()) {
            TileEntity removed = tileEntities.remove(pos);
            if (removed != null) removed.func_145843_s();
        }
        if (state.func_177230_c().hasTileEntity(state) && !tileEntities.containsKey(pos)) {
            TileEntity created = state.func_177230_c().createTileEntity(state, this);
            if (created != null) {
                created.func_226984_a_(this, pos);
                tileEntities.put(pos, created);
            }
        }
        return true;
    }

    public boolean func_175656_a(BlockPos pos, BlockState state) { return func_180501_a(pos, state, 3); }

    /** Marks the chunk that holds the position as changed, so that it would be saved. */
    public void func_175646_b(BlockPos pos, TileEntity tileEntity) { changedChunks.add(chunkOf(pos)); }

    public boolean isChunkChanged(BlockPos pos) { return changedChunks.contains(chunkOf(pos)); }

    private static BlockPos chunkOf(BlockPos pos) { return new BlockPos(pos.func_177958_n() >> 4, 0, pos.func_177952_p() >> 4); }

    public boolean func_72911_I() { return thundering; }

    protected void setThundering(boolean thundering) { this.thundering = thundering; }

    /** Whether no block stands above the position. */
    public boolean func_226660_f_(BlockPos pos) {
        for (int y = pos.func_177956_o() + 1; y < 256; y++) {
            if (!func_180495_p(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p())).func_196958_f()) return false;
        }
        return true;
    }

    public void func_184148_a(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
    }

    public void func_217384_a(PlayerEntity player, Entity entity, SoundEvent sound, SoundCategory category, float volume, float pitch) {
    }
}
