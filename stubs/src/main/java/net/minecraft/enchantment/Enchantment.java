// Stand-in for Minecraft 1.16.5 (not the game's code): a named enchantment, with the extra damage
// it deals (per level, against any creature) where it has one.
package net.minecraft.enchantment;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.CreatureAttribute;

public class Enchantment {
    private static final Map<String, Enchantment> BY_NAME = new HashMap<>();
    private final String name;
    private final float damagePerLevel;

    public Enchantment(String name, float damagePerLevel) {
        this.name = name;
        this.damagePerLevel = damagePerLevel;
        BY_NAME.put(name, this);
    }

    public static Enchantment byName(String name) { return BY_NAME.get(name); }

    public String getName() { return name; }

    public float func_152376_a(int level, CreatureAttribute attribute) { return level * damagePerLevel; }
}
