// Stand-in for Minecraft 1.16.5 (not the game's code): an entity's value of one attribute.
package net.minecraft.entity.ai.attributes;

public class ModifiableAttributeInstance {
    private double baseValue;

    public ModifiableAttributeInstance(Attribute attribute) { baseValue = attribute.func_111110_b(); }

    public double func_111125_b() { return baseValue; }

    public void func_111128_a(double value) { baseValue = value; }
}
