// Stand-in for Minecraft 1.16.5 (not the game's code): an item with a count, damage and
// enchantments.
package net.minecraft.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null);
    private final Item item;
    private int count;
    private int damage;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(IItemProvider item) { this(item, 1); }

    public ItemStack(IItemProvider item, int count) {
        this.item = item == null ? null : item.func_199767_j();
        this.count = count;
    }

    public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }

    public boolean func_190926_b() { return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0; }

    public int func_190916_E() { return func_190926_b() ? 0 : count; }

    public void func_190920_e(int count) { this.count = count; }

    public void func_190918_g(int amount) { count -= amount; }

    /** Splits off up to amount items as a new stack. */
    public ItemStack func_77979_a(int amount) {
        int taken = Math.min(amount, count);
        ItemStack split = func_77946_l();
        split.func_190920_e(taken);
        func_190918_g(taken);
        return split;
    }

    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public int func_77952_i() { return damage; }

    public int func_77958_k() { return func_77973_b().func_77612_l(); }

    public boolean func_77984_f() { return !func_190926_b() && func_77958_k() > 0; }

    /**
     * Wears the stack by amount, unless it can't wear or the entity is a creative player; when it
     * wears out it shrinks by one and the callback runs.
     */
    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) {
        // Unlike the game, the Unbreaking enchantment never spares wear here, the Unbreakable tag
        // is not checked, and stacks wear on the client too.
        if (!func_77984_f() || entity instanceof PlayerEntity && ((PlayerEntity) entity).field_71075_bZ.field_75098_d) return;
        damage += amount;
        if (damage >= func_77958_k()) {
            onBroken.accept(entity);
            // The game also counts a broken-item statistic for a player here; this stub does not.
            func_190918_g(1);
            damage = 0;
        }
    }

    public Map<Enchantment, Integer> getEnchantments() { return enchantments; }

    /**
     * A second level for the same enchantment replaces the first here, whereas the game adds
     * another entry to its list.
     */
    public void func_77966_a(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }

    public boolean func_77948_v() { return !enchantments.isEmpty(); }

    /** Whether the stack shows the enchantment glint. */
    public boolean func_77962_s() { return func_77948_v(); }

    public int func_77988_m() { return func_77973_b().func_77626_a(this); }

    public UseAction func_77975_n() { return func_77973_b().func_77661_b(this); }

    public void func_77945_a(World world, Entity entity, int slot, boolean selected) {
        if (!func_190926_b()) func_77973_b().func_77663_a(this, world, entity, slot, selected);
    }

    public CompoundNBT func_77955_b(CompoundNBT tag) {
        tag.func_74778_a("id", String.valueOf(func_77973_b().getRegistryName()));
        tag.func_74774_a("Count", (byte) count);
        // The game keeps damage and enchantments inside a nested "tag" compound; this stub writes
        // them at the top level.
        tag.func_74768_a("Damage", damage);
        ListNBT list = new ListNBT();
        enchantments.forEach((enchantment, level) -> {
            CompoundNBT entry = new CompoundNBT();
            entry.func_74778_a("id", enchantment.getName());
            entry.func_74768_a("lvl", level);
            list.add(entry);
        });
        tag.func_218657_a("Enchantments", list);
        return tag;
    }

    public static ItemStack func_199557_a(CompoundNBT tag) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.func_74779_i("id")));
        if (item == null) return field_190927_a;
        ItemStack stack = new ItemStack(item, tag.func_74771_c("Count"));
        stack.damage = tag.func_74762_e("Damage");
        ListNBT list = tag.func_150295_c("Enchantments", 10);
        for (int i = 0; i < list.size(); i++) {
            Enchantment enchantment = Enchantment.byName(list.func_150305_b(i).func_74779_i("id"));
            if (enchantment != null) stack.enchantments.put(enchantment, list.func_150305_b(i).func_74762_e("lvl"));
        }
        return stack;
    }

    @Override
    public String toString() { return func_190916_E() + " " + func_77973_b(); }
}
