/*
 * A thrown projectile built on HellTridentEntityL1 that, once it has hit something, either steers
 * back to its thrower or is removed, and that can add lightning at its target when it hits.
 * Loyalty is the constant 3 rather than a value read from the thrown stack. The hit handler sets
 * dealtDamage. After that, func_213866_a stops reporting entity hits, and func_70071_h_ takes the
 * return-or-remove path. The stored stack and dealtDamage are saved and read back under "Trident"
 * and "DealtDamage", and LOYALTY_LEVEL is reset to 3 on every load. ENCHANTED is synced data set
 * at construction and read on the client by func_226572_w_.
 */
package gamma02.vtubersparadise.entities.HellTrident;

import gamma02.vtubersparadise.VTubersParadise;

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

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class HellTridentEntityL3 extends HellTridentEntityL1 {
    private static final DataParameter<Byte> LOYALTY_LEVEL = EntityDataManager.func_187226_a(HellTridentEntityL3.class, DataSerializers.field_187191_a);
    private static final DataParameter<Boolean> ENCHANTED = EntityDataManager.func_187226_a(HellTridentEntityL3.class, DataSerializers.field_187198_h);
    /**
     * Holds the HELL_TRIDENT_L3 item until the throwing constructor or a "Trident" load replaces
     * it, and every hit reads its enchantment bonus from it.
     */
    private ItemStack thrownStack = new ItemStack(VTubersParadise.HELL_TRIDENT_L3.get());
    /**
     * Set by the hit handler or once field_184552_b passes 4; from then on entity tracing yields
     * null and the per-tick override takes its return-or-remove branch.
     */
    private boolean dealtDamage;
    /**
     * Counts ticks spent in the return branch; the sound at its start plays only while this is
     * still 0.
     */
    public int returningTicks;

    public HellTridentEntityL3(EntityType<? extends HellTridentEntityL3> type, World worldIn) {
        super(type, worldIn);
    }

    /**
     * Keeps its own func_77946_l of the stack, pins LOYALTY_LEVEL to 3 and copies the stack's
     * func_77962_s result into ENCHANTED for clients.
     */
    public HellTridentEntityL3(World worldIn, LivingEntity thrower, ItemStack thrownStackIn) {
        super(worldIn, thrower, thrownStackIn);
        this.thrownStack = thrownStackIn.func_77946_l();
        this.field_70180_af.func_187227_b(LOYALTY_LEVEL, (byte)3);
        this.field_70180_af.func_187227_b(ENCHANTED, thrownStackIn.func_77962_s());
    }

    @OnlyIn(Dist.CLIENT)
    public HellTridentEntityL3(World worldIn, double x, double y, double z) {
        super(worldIn, x, y, z);
    }

    @Override
    protected void func_70088_a() {
        // Registers the defaults that the throwing constructor and func_70037_a later overwrite
        // with func_187227_b.
        super.func_70088_a();
        this.field_70180_af.func_187214_a(LOYALTY_LEVEL, (byte)3);
        this.field_70180_af.func_187214_a(ENCHANTED, false);
    }

    @Override
    public void func_70071_h_() {
        // Past 4 the projectile counts as having dealt damage, so it can return without ever
        // hitting an entity.
        if (this.field_184552_b > 4) {
            this.dealtDamage = true;
        }

        Entity entity = this.func_234616_v_();
        // Nothing below runs without a func_234616_v_ owner; with one, the branch runs after a hit
        // or when func_203047_q is true.
        if ((this.dealtDamage || this.func_203047_q()) && entity != null) {
            // Loyalty is the constant 3 here, not LOYALTY_LEVEL, so both i > 0 tests always hold
            // and the choice rests only on shouldReturnToThrower.
            int i = 3;
            if (i > 0 && !this.shouldReturnToThrower()) {
                // Only on the server side (field_72995_K false) and with pickup ALLOWED is the
                // func_184550_j stack passed to func_70099_a; func_70106_y runs either way.
                if (!this.field_70170_p.field_72995_K && this.field_70251_a == AbstractArrowEntity.PickupStatus.ALLOWED) {
                    this.func_70099_a(this.func_184550_j(), 0.1F);
                }

                this.func_70106_y();
            } else if (i > 0) {
                // Fly back towards the thrower's eyes
                this.func_203045_n(true);
                // The vector runs from this projectile to the owner's func_226280_cw_ height, e.g.
                // owner at x 10 and projectile at x 4 gives an x component of 6.
                Vector3d toThrower = new Vector3d(entity.func_226277_ct_() - this.func_226277_ct_(), entity.func_226280_cw_() - this.func_226278_cu_(), entity.func_226281_cx_() - this.func_226281_cx_());
                // Lifts y by 0.015 * 3 of the vertical gap each tick: a gap of 2 moves it 0.09.
                this.func_226288_n_(this.func_226277_ct_(), this.func_226278_cu_() + toThrower.field_72448_b * 0.015D * i, this.func_226281_cx_());
                if (this.field_70170_p.field_72995_K) {
                    this.field_70137_T = this.func_226278_cu_();
                }

                double returnSpeed = 0.05D * i;
                // Keeps 95% of the old velocity and adds 0.15 (0.05 * 3) along the unit vector to
                // the owner: velocity (1, 0, 0) with the owner straight up becomes (0.95, 0.15,
                // 0).
                this.func_213317_d(this.func_213322_ci().func_186678_a(0.95D).func_178787_e(toThrower.func_72432_b().func_186678_a(returnSpeed)));
                if (this.returningTicks == 0) {
                    this.func_184185_a(SoundEvents.field_203270_il, 10.0F, 1.0F);
                }

                ++this.returningTicks;
            }
        }

        // The parent update still runs after the loyalty handling, also on a tick where
        // func_70106_y was just called.
        super.func_70071_h_();
    }

    /**
     * True only for a non-null owner passing func_70089_S, and then false just when that owner is
     * a ServerPlayerEntity for which func_175149_v is true.
     */
    private boolean shouldReturnToThrower() {
        Entity entity = this.func_234616_v_();
        if (entity != null && entity.func_70089_S()) {
            return !(entity instanceof ServerPlayerEntity) || !entity.func_175149_v();
        } else {
            return false;
        }
    }

    @Override
    protected ItemStack func_184550_j() {
        return this.thrownStack.func_77946_l();
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public boolean func_226572_w_() {
        // Reads the synced flag, so the client sees what the throwing constructor set from the
        // stack.
        return this.field_70180_af.func_187225_a(ENCHANTED);
    }

    @Override
    @Nullable
    protected EntityRayTraceResult func_213866_a(Vector3d startVec, Vector3d endVec) {
        // After the first hit, entity tracing returns null, so a second entity cannot be hit.
        return this.dealtDamage ? null : super.func_213866_a(startVec, endVec);
    }

    @Override
    protected void func_213868_a(EntityRayTraceResult result) {
        // During a thunderstorm every hit summons a lightning bolt at the target
        if(result.func_216348_a().field_70170_p.func_72911_I())
        {
                // This bolt is added whenever the target's world passes func_72911_I, before
                // damage and before the early return below, with no ServerWorld or func_226660_f_
                // check; with the bolt further down, one hit can add two.
                LightningBoltEntity bolt = new LightningBoltEntity(EntityType.field_200728_aG, result.func_216348_a().field_70170_p);
                bolt.func_233576_c_(Vector3d.func_237492_c_(result.func_216348_a().func_233580_cy_()));
                result.func_216348_a().field_70170_p.func_217376_c(bolt);
        }
        Entity entity = result.func_216348_a();
        // Base 9 plus func_152377_a of the stored stack against a living target's func_70668_bt,
        // so a bonus of 2.5 gives 11.5.
        float damage = 9.0F;
        if (entity instanceof LivingEntity) {
            LivingEntity livingTarget = (LivingEntity)entity;
            damage += EnchantmentHelper.func_152377_a(this.thrownStack, livingTarget.func_70668_bt());
        }

        Entity thrower = this.func_234616_v_();
        // Credits the projectile and the owner, or the projectile in both places when there is no
        // owner.
        DamageSource damageSource = DamageSource.func_203096_a(this, thrower == null ? this : thrower);
        // Set before damage is applied, so even a rejected hit ends further entity hits.
        this.dealtDamage = true;
        SoundEvent sound = SoundEvents.field_203268_ij;
        if (entity.func_70097_a(damageSource, damage)) {
            // A successful hit on the field_200803_q type returns here: no velocity change, second
            // bolt or sound.
            if (entity.func_200600_R() == EntityType.field_200803_q) {
                return;
            }

            if (entity instanceof LivingEntity) {
                LivingEntity livingTarget = (LivingEntity)entity;
                // Both post-hit EnchantmentHelper calls need a living owner; func_184548_a still
                // runs for any living target.
                if (thrower instanceof LivingEntity) {
                    EnchantmentHelper.func_151384_a(livingTarget, thrower);
                    EnchantmentHelper.func_151385_b((LivingEntity)thrower, livingTarget);
                }

                this.func_184548_a(livingTarget);
            }
        }

        // Reverses and shrinks the velocity: (1, 0.5, 0) becomes (-0.01, -0.05, 0).
        this.func_213317_d(this.func_213322_ci().func_216372_d(-0.01D, -0.1D, -0.01D));
        float volume = 1.0F;
        // This second bolt also needs a ServerWorld and func_226660_f_ true at the target's block;
        // its func_204809_d gets the owner only if that is a ServerPlayerEntity, else null.
        if (this.field_70170_p instanceof ServerWorld && this.field_70170_p.func_72911_I()) {
            BlockPos pos = entity.func_233580_cy_();
            if (this.field_70170_p.func_226660_f_(pos)) {
                LightningBoltEntity lightning = EntityType.field_200728_aG.func_200721_a(this.field_70170_p);
                lightning.func_233576_c_(Vector3d.func_237492_c_(pos));
                lightning.func_204809_d(thrower instanceof ServerPlayerEntity ? (ServerPlayerEntity)thrower : null);
                this.field_70170_p.func_217376_c(lightning);
                // A bolt swaps the sound and raises its volume from 1 to 5.
                sound = SoundEvents.field_203275_iq;
                volume = 5.0F;
            }
        }

        this.func_184185_a(sound, volume, 1.0F);
    }

    @Override
    protected SoundEvent func_213867_k() {
        return SoundEvents.field_203269_ik;
    }

    @Override
    public void func_70100_b_(PlayerEntity entityIn) {
        // Passes to the parent only when there is no owner or the player's func_110124_au is == to
        // the owner's.
        Entity entity = this.func_234616_v_();
        if (entity == null || entity.func_110124_au() == entityIn.func_110124_au()) {
            super.func_70100_b_(entityIn);
        }

    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        // The stack is replaced only when "Trident" holds a tag of type 10; otherwise the current
        // stack stays.
        if (compound.func_150297_b("Trident", 10)) {
            this.thrownStack = ItemStack.func_199557_a(compound.func_74775_l("Trident"));
        }

        this.dealtDamage = compound.func_74767_n("DealtDamage");
        // LOYALTY_LEVEL is never saved; each load resets it to 3.
        this.field_70180_af.func_187227_b(LOYALTY_LEVEL, (byte)3);
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        // Writes the two keys func_70037_a reads back.
        compound.func_218657_a("Trident", this.thrownStack.func_77955_b(new CompoundNBT()));
        compound.func_74757_a("DealtDamage", this.dealtDamage);
    }

    @Override
    public void func_225516_i_() {
        int i = 3;
        // With i fixed at 3, the parent runs only when pickup status is not ALLOWED.
        if (this.field_70251_a != AbstractArrowEntity.PickupStatus.ALLOWED || i <= 0) {
            super.func_225516_i_();
        }

    }

    @Override
    protected float func_203044_p() {
        return 0.0F;
    }
    /**
     * Sets the looping "animation.sodatrident.none" and keeps playing.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.sodatrident.none", true));
        return PlayState.CONTINUE;
    }
}
