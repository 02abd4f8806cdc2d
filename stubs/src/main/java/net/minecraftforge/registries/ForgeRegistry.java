// Stand-in for Forge 1.16.5 (not Forge's code): a registry kept in insertion order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends ForgeRegistryEntry<?>> implements IForgeRegistry<V> {
    private final String name;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public ForgeRegistry(String name) { this.name = name; }

    @Override
    public void register(V value) {
        ResourceLocation key = value.getRegistryName();
        if (key == null) throw new IllegalArgumentException("Registry entry without a name in " + name);
        if (entries.putIfAbsent(key, value) != null) throw new IllegalArgumentException("Duplicate " + key + " in " + name);
    }

    /**
     * An unknown key gives null here; Forge gives the registry's default entry where it has one.
     */
    @Override
    public V getValue(ResourceLocation key) { return entries.get(key); }

    @Override
    public Collection<V> getValues() { return Collections.unmodifiableCollection(entries.values()); }

    @Override
    public ResourceLocation getKey(V value) { return value.getRegistryName(); }

    @Override
    public String toString() { return name; }
}
