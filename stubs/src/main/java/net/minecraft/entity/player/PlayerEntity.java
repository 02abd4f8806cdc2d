// Stand-in for Minecraft 1.16.5 (not the game's code): a player with an inventory, abilities,
// cooldowns, an open container and the Forge reach attribute. The host applies the mod's mixin
// to this class before it is loaded.
package net.minecraft.entity.player;

import java.util.OptionalInt;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stat;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;

/**
 * Ties the hands to the selected hotbar slot and the single off-hand slot; each tick it closes an
 * open container that can no longer be used, ticks cooldowns and the inventory, then lets nearby
 * entities react to the player's touch.
 */
public abstract class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory(this);
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    public final PlayerContainer field_71069_bz;
    public Container field_71070_bA;
    private final CooldownTracker cooldowns = new CooldownTracker();

    public PlayerEntity(World world) {
        super(EntityType.field_200729_aH, world);
        func_233645_dx_(Attributes.field_233823_f_);
        func_233645_dx_(Attributes.field_233825_h_);
        func_233645_dx_(ForgeMod.REACH_DISTANCE.get());
        field_71069_bz = new PlayerContainer(field_71071_by);
        field_71070_bA = field_71069_bz;
    }

    @Override
    public void func_70071_h_() {
        if (!field_70170_p.field_72995_K && field_71070_bA != field_71069_bz && !field_71070_bA.func_75145_c(this)) {
            func_71053_j();
        }
        cooldowns.func_185144_a();
        super.func_70071_h_();
        field_71071_by.func_70429_k();
        // Touches entities even when the player is dead or a spectator, unlike Minecraft, which
        // skips both.
        for (Entity entity : field_70170_p.func_217357_a(Entity.class, func_174813_aQ().func_72314_b(1.0D, 0.5D, 1.0D))) {
            if (entity != this && entity.func_70089_S()) entity.func_70100_b_(this);
        }
    }

    @Override
    public float func_213302_cg() { return 1.62F; }

    @Override
    public ItemStack func_184586_b(Hand hand) {
        return hand == Hand.MAIN_HAND ? field_71071_by.func_70448_g() : field_71071_by.field_184439_c.get(0);
    }

    @Override
    public void func_184611_a(Hand hand, ItemStack stack) {
        if (hand == Hand.MAIN_HAND) field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        else field_71071_by.field_184439_c.set(0, stack);
    }

    protected boolean func_70610_aX() { return func_110143_aJ() <= 0.0F; }

    public boolean func_184812_l_() { return field_71075_bZ.field_75098_d; }

    public CooldownTracker func_184811_cZ() { return cooldowns; }

    public void func_71029_a(Stat<?> stat) { func_71064_a(stat, 1); }

    public void func_71064_a(Stat<?> stat, int amount) {
    }

    /** Opening a container is the server player's part. */
    public OptionalInt func_213829_a(INamedContainerProvider provider) { return OptionalInt.empty(); }

    /** Closes the open container and goes back to the player's own. */
    public void func_71053_j() {
        field_71070_bA.func_75134_a(this);
        field_71070_bA = field_71069_bz;
    }

    /** The sweep is only drawn; nothing to do here. */
    public void func_184810_cG() {
    }

    @Override
    public SoundCategory func_184176_by() { return SoundCategory.PLAYERS; }
}
