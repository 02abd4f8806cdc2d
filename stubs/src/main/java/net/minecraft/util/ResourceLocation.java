// Stand-in for Minecraft 1.16.5 (not the game's code): a namespaced id.
package net.minecraft.util;

/**
 * Unlike Minecraft, which throws ResourceLocationException on invalid characters, nothing is
 * checked here.
 */
public class ResourceLocation {
    private final String namespace, path;

    public ResourceLocation(String id) {
        int colon = id.indexOf(':');
        namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        path = id.substring(colon + 1);
    }

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && o.toString().equals(toString());
    }

    @Override
    public int hashCode() { return toString().hashCode(); }

    @Override
    public String toString() { return namespace + ":" + path; }
}
