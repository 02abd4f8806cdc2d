// Stand-in for Minecraft 1.16.5 (not the game's code): a set of effects.
package net.minecraft.potion;

import java.util.Arrays;
import java.util.List;

public class Potion {
    private final List<EffectInstance> effects;

    public Potion(EffectInstance... effects) { this.effects = Arrays.asList(effects); }

    public List<EffectInstance> func_185170_a() { return effects; }
}
