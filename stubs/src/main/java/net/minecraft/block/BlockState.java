// Stand-in for Minecraft 1.16.5 (not the game's code): a block with its property values.
package net.minecraft.block;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.block.material.Material;
import net.minecraft.state.Property;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block) { this(block, new LinkedHashMap<>()); }

    private BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block func_177230_c() { return block; }

    public Material func_185904_a() { return block.field_149764_J; }

    public boolean func_196958_f() { return func_185904_a() == Material.field_151579_a; }

    public int getHarvestLevel() { return block.getHarvestLevel(this); }

    public <T extends Comparable<T>> T func_177229_b(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return property.getValueClass().cast(value);
    }

    /**
     * Unlike the game, which rejects properties the block lacks and reuses cached states, this
     * accepts any property and builds a new state each call.
     */
    public <T extends Comparable<T>, V extends T> BlockState func_206870_a(Property<T> property, V value) {
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    @Override
    public String toString() { return block + (values.isEmpty() ? "" : values.toString()); }
}
