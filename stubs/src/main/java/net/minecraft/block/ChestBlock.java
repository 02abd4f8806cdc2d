// Stand-in for Minecraft 1.16.5 (not the game's code): a chest facing a direction, single or one
// half of a double chest, whose tile entity comes from its tile entity type.
package net.minecraft.block;

import java.util.function.Supplier;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.properties.ChestType;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraft.world.IBlockReader;

public class ChestBlock extends Block {
    public static final DirectionProperty field_176459_a = new DirectionProperty("facing");
    public static final EnumProperty<ChestType> field_196314_b = EnumProperty.func_177709_a("type", ChestType.class);
    protected final Supplier<TileEntityType<? extends ChestTileEntity>> field_226859_a_;

    public ChestBlock(AbstractBlock.Properties properties, Supplier<TileEntityType<? extends ChestTileEntity>> tileEntityType) {
        super(properties);
        field_226859_a_ = tileEntityType;
        func_180632_j(func_176223_P().func_206870_a(field_176459_a, Direction.NORTH).func_206870_a(field_196314_b, ChestType.SINGLE));
    }

    /** The direction from this half of a double chest to the other. */
    public static Direction func_196311_i(BlockState state) {
        Direction facing = state.func_177229_b(field_176459_a);
        return state.func_177229_b(field_196314_b) == ChestType.LEFT ? facing.func_176746_e() : facing.func_176735_f();
    }

    public TileEntity func_196283_a_(IBlockReader world) { return field_226859_a_.get().func_200968_a(); }

    @Override
    public boolean hasTileEntity(BlockState state) { return true; }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) { return func_196283_a_(world); }
}
