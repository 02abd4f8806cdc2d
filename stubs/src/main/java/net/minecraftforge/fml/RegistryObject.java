// Stand-in for Forge 1.16.5 (not Forge's code): a handle that is filled once its entry is registered.
package net.minecraftforge.fml;

import java.util.Objects;
import net.minecraft.util.ResourceLocation;

public final class RegistryObject<T> {
    private final ResourceLocation name;
    private T value;

    public RegistryObject(ResourceLocation name) { this.name = name; }

    /** Forge's own entries, present from the start. */
    public static <T> RegistryObject<T> of(ResourceLocation name, T value) {
        RegistryObject<T> object = new RegistryObject<>(name);
        object.value = value;
        return object;
    }

    public T get() {
        return Objects.requireNonNull(value, () -> "Registry Object not present: " + name);
    }

    public void updateReference(T value) { this.value = value; }

    public ResourceLocation getId() { return name; }
}
