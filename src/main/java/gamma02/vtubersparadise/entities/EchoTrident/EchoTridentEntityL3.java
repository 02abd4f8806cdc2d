/*
 * Defines a level-three Echo trident projectile that flies back toward its thrower once it has hit
 * something or has lain in the ground for more than four ticks. If the thrower is gone, it drops
 * as an item and disappears instead. Each tick it updates the dealtDamage flag, steers itself with
 * a velocity blend aimed at the thrower, and then hands over to the inherited arrow update. Hits
 * deal 8 damage plus enchantment bonuses, bounce the trident back, and can call lightning during a
 * thunderstorm. The thrown stack and dealtDamage persist through NBT, while loyalty and the glint
 * flag are synced to clients through the data manager.
 */
package gamma02.vtubersparadise.entities.EchoTrident;

import gamma02.vtubersparadise.VTubersParadise;
import gamma02.vtubersparadise.entities.ModEntities;

import javax.annotation.Nullable;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class EchoTridentEntityL3 extends EchoTridentEntityL1{

    /**
     * Synced byte key, always set from getLoyaltyLevel(), which is 3 here: at registration, in the
     * throwing constructor and after NBT load.
     */
    private static final DataParameter<Byte> LOYALTY_LEVEL = EntityDataManager.func_187226_a(EchoTridentEntityL3.class, DataSerializers.field_187191_a);
    /**
     * Synced glint flag; it stays false unless the throwing constructor finds func_77962_s true on
     * the thrown stack.
     */
    private static final DataParameter<Boolean> IS_ENCHANTED = EntityDataManager.func_187226_a(EchoTridentEntityL3.class, DataSerializers.field_187198_h);
    /**
     * Item this projectile represents: it supplies enchantment bonuses on hit, is what gets
     * dropped or picked up, and is saved under "Trident".
     */
    private ItemStack thrownStack = new ItemStack(VTubersParadise.ECHO_TRIDENT_L3.get());
    /**
     * Once true, entity hits stop (func_213866_a returns null) and, while a thrower exists, the
     * trident returns or drops.
     */
    private boolean dealtDamage;
    /**
     * Counts returning ticks; only its zero value matters, gating the one-time return sound, and
     * nothing here resets it.
     */
    public int returningTicks;
    private AnimationFactory factory = new AnimationFactory(this);



    public EchoTridentEntityL3(EntityType<? extends EchoTridentEntityL1> type, World worldIn) {
        super(type, worldIn);
    }

    /**
     * Throwing constructor: keeps a copy of the stack so later changes to the player's item don't
     * reach the projectile.
     */
    public EchoTridentEntityL3(EntityType<? extends EchoTridentEntityL1> type, World worldIn, LivingEntity thrower, ItemStack thrownStackIn) {
        super(type, worldIn, thrower, thrownStackIn);
        this.thrownStack = thrownStackIn.func_77946_l();
        // Pushes loyalty and the glint flag into synced data so clients render and behave
        // accordingly.
        this.field_70180_af.func_187227_b(LOYALTY_LEVEL, this.getLoyaltyLevel());
        this.field_70180_af.func_187227_b(IS_ENCHANTED, thrownStackIn.func_77962_s());
    }

    @OnlyIn(Dist.CLIENT)
    public EchoTridentEntityL3(EntityType<? extends EchoTridentEntityL1> type, World worldIn, double x, double y, double z) {
        super(type, worldIn, x, y, z);
    }

    /**
     * Fixed at 3; this value scales both the vertical correction and the homing pull in
     * func_70071_h_.
     */
    @Override
    public byte getLoyaltyLevel() {
        return 3;
    }
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(LOYALTY_LEVEL, this.getLoyaltyLevel());
        this.field_70180_af.func_187214_a(IS_ENCHANTED, false);
    }

    /**
     * Return logic runs before super.func_70071_h_() so the inherited movement applies the
     * velocity chosen here this tick.
     */
    public void func_70071_h_() {
        // More than 4 ticks stuck in the ground counts as spent even without a hit, which starts
        // the return below.
        if (this.field_184552_b > 4) {
            this.dealtDamage = true;
        }


        Entity entity = this.func_234616_v_();
        if ((this.dealtDamage || this.func_203047_q()) && entity != null) {
            int i = getLoyaltyLevel();
            // With no living, non-spectator thrower the trident can't return: on the server it
            // drops its stack if pickup is ALLOWED, then removes itself.
            if (i > 0 && !this.shouldReturnToThrower()) {
                if (!this.field_70170_p.field_72995_K && this.field_70251_a == AbstractArrowEntity.PickupStatus.ALLOWED) {
                    this.func_70099_a(this.func_184550_j(), 0.1F);
                }

                this.func_70106_y();
            } else if (i > 0) {
                // The returning flight ignores block collision so terrain can't stop it.
                this.func_203045_n(true);
                // Offset to the thrower, aimed at the thrower's eye height on the y axis.
                Vector3d toThrower = new Vector3d(entity.func_226277_ct_() - this.func_226277_ct_(), entity.func_226280_cw_() - this.func_226278_cu_(), entity.func_226281_cx_() - this.func_226281_cx_());
                // Nudges y by 0.015 × loyalty of the vertical gap; at loyalty 3 with the eyes 10
                // blocks higher, it rises 0.45 blocks.
                this.func_226288_n_(this.func_226277_ct_(), this.func_226278_cu_() + toThrower.field_72448_b * 0.015D * i, this.func_226281_cx_());
                // On the client, matching the previous-tick y to the new y stops the render from
                // interpolating across the jump.
                if (this.field_70170_p.field_72995_K) {
                    this.field_70137_T = this.func_226278_cu_();
                }

                double returnSpeed = 0.05D * i;
                // Keeps 95% of current velocity and adds 0.15 along the unit direction; moving at
                // (1, 0, 0) with the thrower straight behind gives (0.8, 0, 0).
                this.func_213317_d(this.func_213322_ci().func_186678_a(0.95D).func_178787_e(toThrower.func_72432_b().func_186678_a(returnSpeed)));
                if(returningTicks == 0)
                    this.func_184185_a(SoundEvents.field_203270_il, 10.0F, 1.0F);
                returningTicks++;

            }
        }

        super.func_70071_h_();
    }

    /**
     * True only for an existing, living thrower that is not a server player in spectator mode.
     */
    private boolean shouldReturnToThrower() {
        Entity entity = this.func_234616_v_();
        if (entity != null && entity.func_70089_S()) {
            return !(entity instanceof ServerPlayerEntity) || !entity.func_175149_v();
        } else {
            return false;
        }
    }

    /**
     * Gets the EntityRayTraceResult representing the entity hit
     */
    @Nullable
    protected EntityRayTraceResult func_213866_a(Vector3d startVec, Vector3d endVec) {
        // After the first hit no entity is reported, so the returning trident passes through mobs
        // without striking again.
        return this.dealtDamage ? null : super.func_213866_a(startVec, endVec);
    }

    /**
     * Hands out a copy so dropped or picked-up items never share state with the stored stack.
     */
    protected ItemStack func_184550_j() {
        return this.thrownStack.func_77946_l();
    }

    @OnlyIn(Dist.CLIENT)
    public boolean func_226572_w_() {
        return this.field_70180_af.func_187225_a(IS_ENCHANTED);
    }

    /**
     * Called when the arrow hits an entity
     */
    protected void func_213868_a(EntityRayTraceResult result) {
        Entity entity = result.func_216348_a();
        // Base 8 plus the stack's enchantment modifier against the target's creature attribute; a
        // modifier of 2.5 gives 10.5.
        float damage = 8.0F;
        if (entity instanceof LivingEntity) {
            LivingEntity livingTarget = (LivingEntity)entity;
            damage += EnchantmentHelper.func_152377_a(this.thrownStack, livingTarget.func_70668_bt());
        }

        Entity thrower = this.func_234616_v_();
        // Damage is credited to the thrower when there is one, otherwise to the trident itself.
        DamageSource damagesource = DamageSource.func_203096_a(this, thrower == null ? this : thrower);
        // Set before the attack, so even a blocked hit starts the return.
        this.dealtDamage = true;
        SoundEvent soundevent = SoundEvents.field_203268_ij;
        if (entity.func_70097_a(damagesource, damage)) {
            // A successful hit on an enderman ends the method here, skipping enchantment effects,
            // the bounce and the sound.
            if (entity.func_200600_R() == EntityType.field_200803_q) {
                return;
            }

            if (entity instanceof LivingEntity) {
                LivingEntity livingTarget = (LivingEntity)entity;
                if (thrower instanceof LivingEntity) {
                    EnchantmentHelper.func_151384_a(livingTarget, thrower);
                    EnchantmentHelper.func_151385_b((LivingEntity)thrower, livingTarget);
                }

                this.func_184548_a(livingTarget);
            }
        }

        // Reverses and damps the velocity to bounce off the target: (2, −1, 0) becomes (−0.02,
        // 0.1, 0).
        this.func_213317_d(this.func_213322_ci().func_216372_d(-0.01D, -0.1D, -0.01D));
        float volume = 1.0F;
        // Lightning needs a server world, a thunderstorm and the channeling enchantment on the
        // stack, plus open sky at the target's block.
        if (this.field_70170_p instanceof ServerWorld && this.field_70170_p.func_72911_I() && EnchantmentHelper.func_203192_h(this.thrownStack)) {
            BlockPos blockpos = entity.func_233580_cy_();
            if (this.field_70170_p.func_226660_f_(blockpos)) {
                LightningBoltEntity lightningboltentity = EntityType.field_200728_aG.func_200721_a(this.field_70170_p);
                lightningboltentity.func_233576_c_(Vector3d.func_237492_c_(blockpos));
                // The bolt names the thrower as its cause only when that is a server player;
                // otherwise null.
                lightningboltentity.func_204809_d((ServerPlayerEntity)(thrower instanceof ServerPlayerEntity ? thrower : null));
                this.field_70170_p.func_217376_c(lightningboltentity);
                soundevent = SoundEvents.field_203275_iq;
                volume = 5.0F;
            }
        }

        this.func_184185_a(soundevent, volume, 1.0F);
    }

    protected SoundEvent func_213867_k() {
        return SoundEvents.field_203269_ik;
    }

    /**
     * Called by a player entity when they collide with an entity
     */
    public void func_70100_b_(PlayerEntity entityIn) {
        // Contact pickup is passed to the inherited handling only for the thrower, or for anyone
        // when there is no thrower.
        Entity entity = this.func_234616_v_();
        if (entity == null || entity.func_110124_au() == entityIn.func_110124_au()) {
            super.func_70100_b_(entityIn);
        }

    }

    /**
     * (abstract) Protected helper method to read subclass entity data from NBT.
     */
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        // Tag type 10 is a compound; if the entry is absent, the L3 stack from the field
        // initializer is kept.
        if (compound.func_150297_b("Trident", 10)) {
            this.thrownStack = ItemStack.func_199557_a(compound.func_74775_l("Trident"));
        }

        this.dealtDamage = compound.func_74767_n("DealtDamage");
        // Loyalty is not stored in NBT, so it is resynced from getLoyaltyLevel() after loading.
        this.field_70180_af.func_187227_b(LOYALTY_LEVEL, this.getLoyaltyLevel());
    }

    /**
     * (abstract) Protected helper method to write subclass entity data to NBT.
     */
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_218657_a("Trident", this.thrownStack.func_77955_b(new CompoundNBT()));
        compound.func_74757_a("DealtDamage", this.dealtDamage);
    }

    public void func_225516_i_() {
        int i = getLoyaltyLevel();
        // Since getLoyaltyLevel() returns 3, the inherited despawn runs only when pickup is not
        // ALLOWED.
        if (this.field_70251_a != AbstractArrowEntity.PickupStatus.ALLOWED || i <= 0) {
            super.func_225516_i_();
        }

    }

    /**
     * Keeps 99% of its speed per tick in water.
     */
    protected float func_203044_p() {
        return 0.99F;
    }

    @OnlyIn(Dist.CLIENT)
    public boolean func_145770_h(double x, double y, double z) {
        return true;
    }

    /**
     * Always continues, so the controller never stops on its own.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // A single controller named "controller" with 0 transition ticks.
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    public ItemStack getItem() {
        return VTubersParadise.ECHO_TRIDENT_L1.get().func_190903_i();
    }

    /**
     * Reports the L3 type so saving and spawning use the L3 registration.
     */
    public EntityType<?> func_200600_R() {
        return ModEntities.ECHO_TRIDENT_ENTITY_L3;
    }

    /**
     * Uses Forge's spawn packet so the client builds this modded entity through the packet
     * constructor below.
     */
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }


    public EchoTridentEntityL3(EntityType<? extends EchoTridentEntityL1> type, FMLPlayMessages.SpawnEntity packet, World worldIn) {
        super(type, packet, worldIn);
    }
}
