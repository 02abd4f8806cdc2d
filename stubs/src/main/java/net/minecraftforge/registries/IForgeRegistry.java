// Stand-in for Forge 1.16.5 (not Forge's code): a registry of named entries.
package net.minecraftforge.registries;

import java.util.Collection;
import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V> {
    void register(V value);

    V getValue(ResourceLocation name);

    Collection<V> getValues();

    ResourceLocation getKey(V value);
}
