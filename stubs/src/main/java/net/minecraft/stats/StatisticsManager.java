// Stand-in for Minecraft 1.16.5 (not the game's code): a player's statistic counts.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class StatisticsManager {
    private final Map<Stat<?>, Integer> values = new HashMap<>();

    public void func_150871_b(Stat<?> stat, int amount) { values.merge(stat, amount, Integer::sum); }

    public int func_77444_a(Stat<?> stat) { return values.getOrDefault(stat, 0); }
}
