// Stand-in for Minecraft 1.16.5 (not the game's code): health, damage, knockback, effects,
// attributes, held items and the item in use.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
    private final Map<Effect, EffectInstance> effects = new LinkedHashMap<>();
    private final Map<Attribute, ModifiableAttributeInstance> attributes = new HashMap<>();
    private final ItemStack[] hands = {ItemStack.field_190927_a, ItemStack.field_190927_a};
    private float health;
    private DamageSource lastDamageSource;
    private float lastDamage;
    private int hurtResistantTime;
    private ItemStack activeItemStack = ItemStack.field_190927_a;
    private Hand activeHand;
    private int activeItemStackUseCount;
    private int spinAttackDuration;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        func_233645_dx_(Attributes.field_233818_a_);
        health = func_110138_aP();
    }

    /** Gives the entity the attribute at its default value. */
    protected void func_233645_dx_(Attribute attribute) {
        attributes.put(attribute, new ModifiableAttributeInstance(attribute));
    }

    public ModifiableAttributeInstance func_110148_a(Attribute attribute) { return attributes.get(attribute); }

    public float func_110138_aP() { return (float) func_110148_a(Attributes.field_233818_a_).func_111125_b(); }

    public float func_110143_aJ() { return health; }

    public void func_70606_j(float health) { this.health = Math.max(0.0F, Math.min(health, func_110138_aP())); }

    @Override
    public boolean func_70089_S() { return super.func_70089_S() && health > 0.0F; }

    public CreatureAttribute func_70668_bt() { return CreatureAttribute.field_223222_a_; }

    /**
     * Takes the damage unless the world is remote or the entity is dead. For 10 ticks after a hit
     * only a stronger hit is taken, and only by what it has above the last one.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70170_p.field_72995_K || !func_70089_S() || hurtResistantTime > 0 && amount <= lastDamage) return false;
        func_70606_j(health - (hurtResistantTime > 0 ? amount - lastDamage : amount));
        lastDamage = amount;
        hurtResistantTime = 10;
        lastDamageSource = source;
        return true;
    }

    public DamageSource func_189748_bU() { return lastDamageSource; }

    /** Pushed away along (-ratioX, -ratioZ) with the given strength. */
    public void func_233627_a_(float strength, double ratioX, double ratioZ) {
        if (strength <= 0) return;
        Vector3d push = new Vector3d(ratioX, 0.0D, ratioZ).func_72432_b().func_186678_a(strength);
        Vector3d motion = func_213322_ci();
        func_213317_d(new Vector3d(motion.field_72450_a / 2.0D - push.field_72450_a, motion.field_72448_b, motion.field_72449_c / 2.0D - push.field_72449_c));
    }

    /** Adds the effect, unless one of the same kind is stronger or lasts longer. */
    public boolean func_195064_c(EffectInstance effect) {
        EffectInstance old = effects.get(effect.func_188419_a());
        if (old == null || effect.func_76458_c() > old.func_76458_c()
                || effect.func_76458_c() == old.func_76458_c() && effect.func_76459_b() > old.func_76459_b()) {
            effects.put(effect.func_188419_a(), effect);
        }
        return true;
    }

    public EffectInstance func_70660_b(Effect effect) { return effects.get(effect); }

    public boolean func_184596_c(Effect effect) { return effects.remove(effect) != null; }

    public ItemStack func_184586_b(Hand hand) { return hands[hand.ordinal()]; }

    public void func_184611_a(Hand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }

    public ItemStack func_184614_ca() { return func_184586_b(Hand.MAIN_HAND); }

    public ItemStack func_184592_cb() { return func_184586_b(Hand.OFF_HAND); }

    /** Starts using the item in the hand: it is held up for its use duration. */
    public void func_184598_c(Hand hand) {
        ItemStack stack = func_184586_b(hand);
        if (stack.func_190926_b() || func_184587_cr()) return;
        activeItemStack = stack;
        activeHand = hand;
        activeItemStackUseCount = stack.func_77988_m();
    }

    public boolean func_184587_cr() { return !activeItemStack.func_190926_b(); }

    public Hand func_184600_cs() { return activeHand == null ? Hand.MAIN_HAND : activeHand; }

    public ItemStack func_184607_cu() { return activeItemStack; }

    public int func_184605_cv() { return activeItemStackUseCount; }

    /** Releases the item in use: the item is told how much use time was left. */
    public void func_184597_cx() {
        if (func_184587_cr()) {
            ItemStack stack = activeItemStack;
            func_184602_cy();
            stack.func_77973_b().func_77615_a(stack, field_70170_p, this, activeItemStackUseCount);
        }
    }

    public void func_184602_cy() {
        activeItemStack = ItemStack.field_190927_a;
        activeHand = null;
    }

    public void func_204803_n(int ticks) { spinAttackDuration = ticks; }

    public boolean func_204805_cN() { return spinAttackDuration > 0; }

    /** The hand's break animation is only drawn; nothing to do here. */
    public void func_213334_d(Hand hand) {
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        for (Iterator<EffectInstance> it = effects.values().iterator(); it.hasNext(); ) {
            if (!it.next().func_76455_a()) it.remove();
        }
        if (func_184587_cr()) {
            if (func_184586_b(activeHand) != activeItemStack) func_184602_cy();
            else if (activeItemStackUseCount > 0) --activeItemStackUseCount;
        }
        if (spinAttackDuration > 0) --spinAttackDuration;
        if (hurtResistantTime > 0) --hurtResistantTime;
    }
}
