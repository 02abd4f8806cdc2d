// Stand-in for Minecraft 1.16.5 (not the game's code): an item kind and the hooks the game calls.
package net.minecraft.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Holds only a maximum damage, and its hooks give neutral defaults.
 */
public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    protected static final UUID field_111210_e = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final UUID field_185050_h = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    private final int maxDamage;

    public static class Properties {
        private int maxDamage;

        public Properties func_200918_c(int damage) {
            maxDamage = damage;
            return this;
        }
    }

    public Item(Properties properties) {
        maxDamage = properties.maxDamage;
    }

    @Override
    public Item func_199767_j() { return this; }

    public ItemStack func_190903_i() { return new ItemStack(this); }

    public int func_77612_l() { return maxDamage; }

    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }

    /**
     * Never starts eating, unlike Minecraft, where a food item begins its use here.
     */
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        return ActionResult.func_226250_c_(player.func_184586_b(hand));
    }

    public void func_77615_a(ItemStack stack, World world, LivingEntity entity, int timeLeft) {
    }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
    }

    public int func_77626_a(ItemStack stack) { return 0; }

    public UseAction func_77661_b(ItemStack stack) { return UseAction.NONE; }

    public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType slot) { return ImmutableMultimap.of(); }

    public int func_77619_b() { return 0; }

    public boolean func_195938_a(BlockState state, World world, BlockPos pos, PlayerEntity player) { return true; }

    public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity entity) { return false; }

    public boolean func_150897_b(BlockState state) { return false; }

    public float func_150893_a(ItemStack stack, BlockState state) { return 1.0F; }

    /**
     * Gives the full registry name with its namespace, or "null" before registration, unlike
     * Minecraft, which gives only the path.
     */
    @Override
    public String toString() { return String.valueOf(getRegistryName()); }
}
