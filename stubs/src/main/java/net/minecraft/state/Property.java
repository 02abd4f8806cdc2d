// Stand-in for Minecraft 1.16.5 (not the game's code): a named property of block states.
package net.minecraft.state;

public class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> valueClass;

    protected Property(String name, Class<T> valueClass) {
        this.name = name;
        this.valueClass = valueClass;
    }

    public Class<T> getValueClass() { return valueClass; }

    @Override
    public String toString() { return name; }
}
