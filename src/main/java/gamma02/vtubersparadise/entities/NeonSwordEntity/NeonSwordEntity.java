/*
 * An animated thrown projectile built directly on AbstractArrowEntity. LOYALTY_LEVEL comes from
 * EnchantmentHelper.func_203191_f of the thrown stack. After a hit, the per-tick override uses
 * that loyalty to choose between steering back to the owner, being removed, or, at loyalty 0,
 * doing neither. The hit handler deals 4 base damage and places lightning only when the stored
 * stack passes func_203192_h. The stored stack and dealtDamage are saved under "Trident" and
 * "DealtDamage", with loyalty recomputed from the stack on load. GeckoLib renders it through one
 * controller and the factory, and spawning uses a Forge NetworkHooks packet plus a packet
 * constructor.
 */
package gamma02.vtubersparadise.entities.NeonSwordEntity;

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
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class NeonSwordEntity extends AbstractArrowEntity implements IAnimatable {
    /**
     * These are the same keys as in HellTridentEntityL3, each made against its own class.
     */
    private static final DataParameter<Byte> LOYALTY_LEVEL = EntityDataManager.func_187226_a(NeonSwordEntity.class, DataSerializers.field_187191_a);
    private static final DataParameter<Boolean> ENCHANTED = EntityDataManager.func_187226_a(NeonSwordEntity.class, DataSerializers.field_187198_h);
    /**
     * Holds the NEON_BLADE_L2 item until the throwing constructor or a "Trident" load replaces it;
     * hits read their enchantment bonus from it.
     */
    private ItemStack thrownStack = new ItemStack(VTubersParadise.NEON_BLADE_L2.get());
    /**
     * Set by a hit or once field_184552_b passes 4; it gates both entity tracing and the
     * return-or-remove branch.
     */
    private boolean dealtDamage;
    public int returningTicks;
    /**
     * One factory per entity, handed to GeckoLib through getFactory.
     */
    private AnimationFactory factory = new AnimationFactory(this);

    public NeonSwordEntity(EntityType<? extends NeonSwordEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public NeonSwordEntity(World worldIn, LivingEntity thrower, ItemStack thrownStackIn) {
        // The type is always ModEntities.NEON_SWORD_ENTITY, and the entity keeps its own
        // func_77946_l of the stack.
        super(ModEntities.NEON_SWORD_ENTITY, thrower, worldIn);
        this.thrownStack = thrownStackIn.func_77946_l();
        // Loyalty is read from the stack here and again on every load, never from saved data.
        this.field_70180_af.func_187227_b(LOYALTY_LEVEL, (byte)EnchantmentHelper.func_203191_f(thrownStackIn));
        this.field_70180_af.func_187227_b(ENCHANTED, thrownStackIn.func_77962_s());
    }

    @OnlyIn(Dist.CLIENT)
    public NeonSwordEntity(World worldIn, double x, double y, double z) {
        super(ModEntities.NEON_SWORD_ENTITY, x, y, z, worldIn);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // With a default of 0, entities from the other constructors never take the return branch
        // unless a load sets loyalty from a stack.
        this.field_70180_af.func_187214_a(LOYALTY_LEVEL, (byte)0);
        this.field_70180_af.func_187214_a(ENCHANTED, false);
    }

    @Override
    public void func_70071_h_() {
        if (this.field_184552_b > 4) {
            this.dealtDamage = true;
        }

        Entity entity = this.func_234616_v_();
        if ((this.dealtDamage || this.func_203047_q()) && entity != null) {
            // At loyalty 0, neither branch below runs and the projectile carries on under the
            // parent update.
            int i = this.field_70180_af.func_187225_a(LOYALTY_LEVEL);
            // A loyal projectile whose owner fails shouldReturnToThrower is removed, after its
            // stack goes to func_70099_a on the server when pickup is ALLOWED.
            if (i > 0 && !this.shouldReturnToThrower()) {
                if (!this.field_70170_p.field_72995_K && this.field_70251_a == AbstractArrowEntity.PickupStatus.ALLOWED) {
                    this.func_70099_a(this.func_184550_j(), 0.1F);
                }

                this.func_70106_y();
            } else if (i > 0) {
                // Fly back towards the thrower's eyes, faster with higher loyalty
                this.func_203045_n(true);
                Vector3d toThrower = new Vector3d(entity.func_226277_ct_() - this.func_226277_ct_(), entity.func_226280_cw_() - this.func_226278_cu_(), entity.func_226281_cx_() - this.func_226281_cx_());
                // The lift scales with loyalty: 0.03 of the vertical gap at loyalty 2, 0.045 at
                // loyalty 3.
                this.func_226288_n_(this.func_226277_ct_(), this.func_226278_cu_() + toThrower.field_72448_b * 0.015D * i, this.func_226281_cx_());
                if (this.field_70170_p.field_72995_K) {
                    this.field_70137_T = this.func_226278_cu_();
                }

                // Loyalty 1 adds 0.05 per tick toward the owner and loyalty 3 adds 0.15, on top of
                // 95% of the old velocity.
                double returnSpeed = 0.05D * i;
                this.func_213317_d(this.func_213322_ci().func_186678_a(0.95D).func_178787_e(toThrower.func_72432_b().func_186678_a(returnSpeed)));
                // The sound plays once, on the first returning tick.
                if (this.returningTicks == 0) {
                    this.func_184185_a(SoundEvents.field_203270_il, 10.0F, 1.0F);
                }

                ++this.returningTicks;
            }
        }

        super.func_70071_h_();
    }

    private boolean shouldReturnToThrower() {
        Entity entity = this.func_234616_v_();
        // Same rule as in HellTridentEntityL3: a live owner qualifies unless it is a
        // ServerPlayerEntity with func_175149_v true.
        if (entity != null && entity.func_70089_S()) {
            return !(entity instanceof ServerPlayerEntity) || !entity.func_175149_v();
        } else {
            return false;
        }
    }

    protected ItemStack func_184550_j() {
        return this.thrownStack.func_77946_l();
    }

    @OnlyIn(Dist.CLIENT)
    public boolean func_226572_w_() {
        return this.field_70180_af.func_187225_a(ENCHANTED);
    }

    @Override
    @Nullable
    protected EntityRayTraceResult func_213866_a(Vector3d startVec, Vector3d endVec) {
        // Once dealtDamage is set, tracing yields null and no further entity is hit.
        return this.dealtDamage ? null : super.func_213866_a(startVec, endVec);
    }

    protected void func_213868_a(EntityRayTraceResult result) {
        Entity entity = result.func_216348_a();
        // Base 4 plus the stack's func_152377_a bonus for living targets, so a bonus of 1.25 gives
        // 5.25.
        float damage = 4.0F;
        if (entity instanceof LivingEntity) {
            LivingEntity livingTarget = (LivingEntity)entity;
            damage += EnchantmentHelper.func_152377_a(this.thrownStack, livingTarget.func_70668_bt());
        }

        Entity thrower = this.func_234616_v_();
        DamageSource damageSource = DamageSource.func_203096_a(this, thrower == null ? this : thrower);
        // Set before damage is applied, so a rejected hit still ends entity hits.
        this.dealtDamage = true;
        SoundEvent sound = SoundEvents.field_203268_ij;
        if (entity.func_70097_a(damageSource, damage)) {
            // A successful hit on the field_200803_q type skips the velocity change, lightning and
            // sound.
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

        // Velocity (1, 0.5, 0) becomes (-0.01, -0.05, 0).
        this.func_213317_d(this.func_213322_ci().func_216372_d(-0.01D, -0.1D, -0.01D));
        float volume = 1.0F;
        // Lightning needs a ServerWorld, func_72911_I true, func_203192_h true for the stored
        // stack, and then func_226660_f_ true at the target's block.
        if (this.field_70170_p instanceof ServerWorld && this.field_70170_p.func_72911_I() && EnchantmentHelper.func_203192_h(this.thrownStack)) {
            BlockPos pos = entity.func_233580_cy_();
            if (this.field_70170_p.func_226660_f_(pos)) {
                LightningBoltEntity lightning = EntityType.field_200728_aG.func_200721_a(this.field_70170_p);
                lightning.func_233576_c_(Vector3d.func_237492_c_(pos));
                lightning.func_204809_d(thrower instanceof ServerPlayerEntity ? (ServerPlayerEntity)thrower : null);
                this.field_70170_p.func_217376_c(lightning);
                // With a bolt, the sound changes and the volume goes from 1 to 5.
                sound = SoundEvents.field_203275_iq;
                volume = 5.0F;
            }
        }

        this.func_184185_a(sound, volume, 1.0F);
    }

    protected SoundEvent func_213867_k() {
        return SoundEvents.field_203269_ik;
    }

    @Override
    public void func_70100_b_(PlayerEntity entityIn) {
        Entity entity = this.func_234616_v_();
        // Only with no owner, or with the player's func_110124_au == the owner's, does the parent
        // method run.
        if (entity == null || entity.func_110124_au() == entityIn.func_110124_au()) {
            super.func_70100_b_(entityIn);
        }

    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        if (compound.func_150297_b("Trident", 10)) {
            // The stack changes only when "Trident" holds a type 10 tag.
            this.thrownStack = ItemStack.func_199557_a(compound.func_74775_l("Trident"));
        }

        this.dealtDamage = compound.func_74767_n("DealtDamage");
        // Recomputed from the possibly replaced stack, so loyalty follows whatever "Trident" held.
        this.field_70180_af.func_187227_b(LOYALTY_LEVEL, (byte)EnchantmentHelper.func_203191_f(this.thrownStack));
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        // Writes the keys func_70037_a reads back.
        compound.func_218657_a("Trident", this.thrownStack.func_77955_b(new CompoundNBT()));
        compound.func_74757_a("DealtDamage", this.dealtDamage);
    }

    @Override
    public void func_225516_i_() {
        int i = this.field_70180_af.func_187225_a(LOYALTY_LEVEL);
        // The parent runs unless pickup is ALLOWED and loyalty is positive.
        if (this.field_70251_a != AbstractArrowEntity.PickupStatus.ALLOWED || i <= 0) {
            super.func_225516_i_();
        }

    }

    protected float func_203044_p() {
        // 0.99 here versus 0.0 in HellTridentEntityL3.
        return 0.99F;
    }

    @OnlyIn(Dist.CLIENT)
    public boolean func_145770_h(double x, double y, double z) {
        // Client-only: returns true for every coordinate.
        return true;
    }
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Sets the looping "animation.model.none" and keeps playing.
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.none", true));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Registers one controller named "controller" with a transition length of 0, fed by
        // predicate.
        data.addAnimationController(new AnimationController<IAnimatable>(this, "controller",
                0, this::predicate));

    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    public ItemStack getItem()
    {
        // Built from the NEON_BLADE_L2 item through func_190903_i, independent of thrownStack and
        // its enchantments.
        return VTubersParadise.NEON_BLADE_L2.get().func_190903_i();
    }

    @Override
    public EntityType<?> func_200600_R() {
        // Reports the same ModEntities type the constructors pass to the parent.
        return ModEntities.NEON_SWORD_ENTITY;
    }

    @Override
    public IPacket<?> func_213297_N() {
        // Spawn data goes out through Forge's NetworkHooks.getEntitySpawningPacket instead of the
        // parent's packet.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public NeonSwordEntity(FMLPlayMessages.SpawnEntity packet, World world)
    {
        // Reads nothing from the packet; it only builds the entity with the mod type in the given
        // world.
        super(ModEntities.NEON_SWORD_ENTITY, world);
    }
}
