// Stand-in for Minecraft 1.16.5 (not the game's code): a compound tag of named values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundNBT implements INBT {
    private final Map<String, INBT> tags = new LinkedHashMap<>();

    /** A number or string value; its id is the game's tag type (1 byte, 3 int, 6 double, 8 string). */
    private static final class Value implements INBT {
        final byte id;
        final Object value;

        Value(int id, Object value) {
            this.id = (byte) id;
            this.value = value;
        }

        @Override
        public byte func_74732_a() { return id; }
    }

    @Override
    public byte func_74732_a() { return 10; }

    public INBT func_218657_a(String key, INBT tag) { return tags.put(key, tag); }

    public void func_74757_a(String key, boolean value) { tags.put(key, new Value(1, (byte) (value ? 1 : 0))); }
    public void func_74774_a(String key, byte value) { tags.put(key, new Value(1, value)); }
    public void func_74768_a(String key, int value) { tags.put(key, new Value(3, value)); }
    public void func_74780_a(String key, double value) { tags.put(key, new Value(6, value)); }
    public void func_74778_a(String key, String value) { tags.put(key, new Value(8, value)); }

    /** Whether the key holds a tag of the given type id. */
    public boolean func_150297_b(String key, int type) {
        INBT tag = tags.get(key);
        return tag != null && tag.func_74732_a() == type;
    }

    private Object value(String key, int type) {
        return func_150297_b(key, type) ? ((Value) tags.get(key)).value : null;
    }

    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }
    /**
     * Each getter needs the exact stored type: an int read as a byte gives 0, where the game
     * converts it.
     */
    public byte func_74771_c(String key) { Object v = value(key, 1); return v == null ? 0 : (Byte) v; }
    public int func_74762_e(String key) { Object v = value(key, 3); return v == null ? 0 : (Integer) v; }
    public double func_74769_h(String key) { Object v = value(key, 6); return v == null ? 0 : (Double) v; }
    public String func_74779_i(String key) { Object v = value(key, 8); return v == null ? "" : (String) v; }

    public CompoundNBT func_74775_l(String key) {
        return func_150297_b(key, 10) ? (CompoundNBT) tags.get(key) : new CompoundNBT();
    }

    public ListNBT func_150295_c(String key, int elementType) {
        // The element type is ignored; the game gives an empty list when a non-empty list holds
        // another type.
        return func_150297_b(key, 9) ? (ListNBT) tags.get(key) : new ListNBT();
    }
}
