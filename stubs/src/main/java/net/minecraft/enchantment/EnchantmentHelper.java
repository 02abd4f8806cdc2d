// Stand-in for Minecraft 1.16.5 (not the game's code): reads a stack's enchantments.
package net.minecraft.enchantment;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;

public class EnchantmentHelper {
    public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
        return stack.getEnchantments().getOrDefault(enchantment, 0);
    }

    public static int func_203190_g(ItemStack stack) { return func_77506_a(Enchantments.field_203195_E, stack); }

    public static int func_203191_f(ItemStack stack) { return func_77506_a(Enchantments.field_203193_C, stack); }

    public static boolean func_203192_h(ItemStack stack) { return func_77506_a(Enchantments.field_203196_F, stack) > 0; }

    /** The extra damage of all the stack's enchantments against the attribute. */
    public static float func_152377_a(ItemStack stack, CreatureAttribute attribute) {
        float bonus = 0;
        for (java.util.Map.Entry<Enchantment, Integer> entry : stack.getEnchantments().entrySet()) {
            bonus += entry.getKey().func_152376_a(entry.getValue(), attribute);
        }
        return bonus;
    }

    /** Thorns-like reactions of the target's armour; no stand-in enchantment has one. */
    public static void func_151384_a(LivingEntity user, Entity attacker) {
    }

    /** Reactions of the attacker's weapon after a hit; no stand-in enchantment has one. */
    public static void func_151385_b(LivingEntity user, Entity target) {
    }
}
