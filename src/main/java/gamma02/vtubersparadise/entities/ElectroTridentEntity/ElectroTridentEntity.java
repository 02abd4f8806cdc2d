/*
 * Implements an Electro trident as a standalone arrow-type projectile with a fixed loyalty of 3,
 * which flies back to its thrower after a hit or after more than four ticks in the ground. Each
 * tick it first sets the spent flag. It then either drops and removes itself when the thrower is
 * dead, missing or spectating, or steers home through blocks, before the inherited arrow update
 * moves it. Entity hits deal 8 damage plus enchantment damage, bounce the trident backward and may
 * summon lightning in thunderstorms. The thrown stack and the spent flag survive saving through
 * NBT, and the animation factory is exposed with no controllers registered.
 */
package gamma02.vtubersparadise.entities.ElectroTridentEntity;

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
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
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
import net.minecraftforge.fml.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class ElectroTridentEntity extends AbstractArrowEntity implements IAnimatable {
    /**
     * Constant loyalty that scales the vertical correction and the homing pull, and keeps both i >
     * 0 branches in func_70071_h_ reachable.
     */
    private static final int LOYALTY_LEVEL = 3;
    /**
     * Replaced by a copy of the thrower's stack or by the saved stack; used for enchantment
     * bonuses, drops and saving.
     */
    private ItemStack thrownStack = new ItemStack(Items.field_203184_eO);
    /**
     * Marks the trident as spent: entity hits stop and the homing or drop logic begins; saved as
     * "DealtDamage".
     */
    private boolean dealtDamage;
    /**
     * Only its zero value matters, gating the one-time return sound; it is not reset here.
     */
    public int returningTicks;

    private AnimationFactory factory = new AnimationFactory(this);
    public ElectroTridentEntity(EntityType<? extends ElectroTridentEntity> type, World worldIn) {
        super(type, worldIn);
    }

    /**
     * Copies the stack so the entity's item is independent of the thrower's.
     */
    public ElectroTridentEntity(World worldIn, LivingEntity thrower, ItemStack thrownStackIn) {
        super(ModEntities.ELECTRO_TRIDENT_ENTITY, thrower, worldIn);
        this.thrownStack = thrownStackIn.func_77946_l();
    }

    @OnlyIn(Dist.CLIENT)
    public ElectroTridentEntity(World worldIn, double x, double y, double z) {
        super(ModEntities.ELECTRO_TRIDENT_ENTITY, x, y, z, worldIn);
    }

    protected void func_70088_a() {
        super.func_70088_a();
    }

    /**
     * Return steering comes first so the inherited movement uses the velocity set here.
     */
    public void func_70071_h_() {
        // More than 4 ticks in the ground counts as spent even without a hit.
        if (this.field_184552_b > 4) {
            this.dealtDamage = true;
        }
        Entity entity = this.func_234616_v_();

        if ((this.dealtDamage || this.func_203047_q()) && entity != null) {
            int i = LOYALTY_LEVEL;
            // Thrower dead, absent or a spectating server player: the stack drops on the server
            // when pickup is ALLOWED, then the entity despawns.
            if (i > 0 && !this.shouldReturnToThrower()) {
                if (!this.field_70170_p.field_72995_K && this.field_70251_a == AbstractArrowEntity.PickupStatus.ALLOWED) {
                    this.func_70099_a(this.func_184550_j(), 0.1F);
                }

                this.func_70106_y();
            } else if (i > 0) {
                // Returning flight passes through blocks.
                this.func_203045_n(true);
                Vector3d toThrower = new Vector3d(entity.func_226277_ct_() - this.func_226277_ct_(), entity.func_226280_cw_() - this.func_226278_cu_(), entity.func_226281_cx_() - this.func_226281_cx_());
                // Vertical nudge is the gap × 0.045 at loyalty 3: eyes 4 blocks below pull it down
                // 0.18 blocks.
                this.func_226288_n_(this.func_226277_ct_(), this.func_226278_cu_() + toThrower.field_72448_b * 0.015D * i, this.func_226281_cx_());
                if (this.field_70170_p.field_72995_K) {
                    this.field_70137_T = this.func_226278_cu_();
                }

                // 0.05 × 3 gives a homing pull of 0.15 blocks per tick.
                double returnSpeed = 0.05D * i;
                // Velocity decays 5% per tick and gains the pull; from rest with a steady
                // direction it reaches 0.15, then 0.2925, toward the thrower.
                this.func_213317_d(this.func_213322_ci().func_186678_a(0.95D).func_178787_e(toThrower.func_72432_b().func_186678_a(returnSpeed)));
                if(returningTicks == 0)
                    this.func_184185_a(SoundEvents.field_203270_il, 10.0F, 1.0F);
                returningTicks++;

            }
        }

        super.func_70071_h_();
    }

    private boolean shouldReturnToThrower() {
        Entity entity = this.func_234616_v_();
        // A living thrower qualifies unless it is a server player in spectator mode.
        if (entity != null && entity.func_70089_S()) {
            return !(entity instanceof ServerPlayerEntity) || !entity.func_175149_v();
        } else {
            return false;
        }
    }

    protected ItemStack func_184550_j() {
        // Returns a copy so picked-up or dropped items don't alias the stored stack.
        return this.thrownStack.func_77946_l();
    }

    /**
     * Gets the EntityRayTraceResult representing the entity hit
     */
    @Nullable
    protected EntityRayTraceResult func_213866_a(Vector3d startVec, Vector3d endVec) {
        // Null once the trident has struck, so it can't hit more entities on the way back.
        return this.dealtDamage ? null : super.func_213866_a(startVec, endVec);
    }

    /**
     * Called when the arrow hits an entity
     */
    protected void func_213868_a(EntityRayTraceResult result) {
        Entity entity = result.func_216348_a();
        // Non-living targets take a flat 8; living ones also get the enchantment modifier for
        // their creature attribute.
        float damage = 8.0F;
        if (entity instanceof LivingEntity) {
            LivingEntity livingTarget = (LivingEntity)entity;
            damage += EnchantmentHelper.func_152377_a(this.thrownStack, livingTarget.func_70668_bt());
        }

        Entity thrower = this.func_234616_v_();
        DamageSource damagesource = DamageSource.func_203096_a(this, thrower == null ? this : thrower);
        // Set whether or not the attack succeeds, so a blocked throw still begins returning.
        this.dealtDamage = true;
        SoundEvent soundevent = SoundEvents.field_203268_ij;
        if (entity.func_70097_a(damagesource, damage)) {
            // A successful hit on an enderman returns at once: no enchantment reactions, bounce or
            // sound.
            if (entity.func_200600_R() == EntityType.field_200803_q) {
                return;
            }

            if (entity instanceof LivingEntity) {
                LivingEntity livingTarget = (LivingEntity)entity;
                if (thrower instanceof LivingEntity) {
                    // Lets the target's and the thrower's enchantments react to the hit, only when
                    // the thrower is living.
                    EnchantmentHelper.func_151384_a(livingTarget, thrower);
                    EnchantmentHelper.func_151385_b((LivingEntity)thrower, livingTarget);
                }

                this.func_184548_a(livingTarget);
            }
        }

        // Reverses motion, keeping 1% horizontally and 10% vertically: (0, −2, 3) becomes (0, 0.2,
        // −0.03).
        this.func_213317_d(this.func_213322_ci().func_216372_d(-0.01D, -0.1D, -0.01D));
        float volume = 1.0F;
        // Lightning requires a server world, thunder, the channeling enchantment on the stack and
        // sky visible from the target's block.
        if (this.field_70170_p instanceof ServerWorld && this.field_70170_p.func_72911_I() && EnchantmentHelper.func_203192_h(this.thrownStack)) {
            BlockPos blockpos = entity.func_233580_cy_();
            if (this.field_70170_p.func_226660_f_(blockpos)) {
                LightningBoltEntity lightningboltentity = EntityType.field_200728_aG.func_200721_a(this.field_70170_p);
                lightningboltentity.func_233576_c_(Vector3d.func_237492_c_(blockpos));
                lightningboltentity.func_204809_d((ServerPlayerEntity)(thrower instanceof ServerPlayerEntity ? thrower : null));
                this.field_70170_p.func_217376_c(lightningboltentity);
                soundevent = SoundEvents.field_203275_iq;
                // The thunder sound at volume 5 replaces the normal hit sound.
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
        Entity entity = this.func_234616_v_();
        // Contact pickup is limited to the thrower, or open to all if there is none.
        if (entity == null || entity.func_110124_au() == entityIn.func_110124_au()) {
            super.func_70100_b_(entityIn);
        }

    }

    /**
     * (abstract) Protected helper method to read subclass entity data from NBT.
     */
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        // Type 10 means a compound tag; a missing entry leaves the current stack unchanged.
        if (compound.func_150297_b("Trident", 10)) {
            this.thrownStack = ItemStack.func_199557_a(compound.func_74775_l("Trident"));
        }

        // A missing key reads as false.
        this.dealtDamage = compound.func_74767_n("DealtDamage");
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
        int i = LOYALTY_LEVEL;
        // With LOYALTY_LEVEL at 3, the inherited despawn runs only when pickup is not ALLOWED.
        if (this.field_70251_a != AbstractArrowEntity.PickupStatus.ALLOWED || i <= 0) {
            super.func_225516_i_();
        }
    }

    protected float func_203044_p() {
        // Retains 99% of its speed per tick in water.
        return 0.99F;
    }

    @OnlyIn(Dist.CLIENT)
    public boolean func_145770_h(double x, double y, double z) {
        // Rendered at any distance.
        return true;
    }

    @Override
    public void registerControllers(AnimationData data) {

    }

    @NotNull
    @Override
    public IPacket<?> func_213297_N() {
        // Forge's spawn packet lets clients construct this modded entity.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }
}
