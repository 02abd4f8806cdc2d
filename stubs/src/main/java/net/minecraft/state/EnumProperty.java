// Stand-in for Minecraft 1.16.5 (not the game's code).
package net.minecraft.state;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    protected EnumProperty(String name, Class<T> valueClass) { super(name, valueClass); }

    public static <T extends Enum<T>> EnumProperty<T> func_177709_a(String name, Class<T> valueClass) {
        // Keeps no allowed values, unlike the game's.
        return new EnumProperty<>(name, valueClass);
    }
}
