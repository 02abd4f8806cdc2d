/*
 * A thrown trident projectile, built on the arrow base class, that keeps its own item stack and
 * hurts the entity it strikes. When the stack's LOYALTY_LEVEL is positive, it steers back toward
 * its owner after it has dealt damage. The stack-taking constructor stores the stack and writes
 * two synced values into the data manager; func_70088_a registers both keys with defaults first.
 * Saving and loading round-trip the stack and dealtDamage, and loading recomputes the level from
 * the stored stack. GeckoLib drives its look through one controller that loops a single animation.
 */
package gamma02.vtubersparadise.entities.HellTrident;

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

public class HellTridentEntityL1 extends AbstractArrowEntity implements IAnimatable {
   /**
    * Both keys are created against this class, so their ids come after those of its parents.
    */
   private static final DataParameter<Byte> LOYALTY_LEVEL = EntityDataManager.func_187226_a(HellTridentEntityL1.class, DataSerializers.field_187191_a);
   private static final DataParameter<Boolean> ENCHANTED = EntityDataManager.func_187226_a(HellTridentEntityL1.class, DataSerializers.field_187198_h);
   /**
    * Default stack for entities built without a stack, such as the client and spawn-packet
    * constructors; the constructor taking a stack or func_70037_a replaces it.
    */
   private ItemStack thrownStack = new ItemStack(VTubersParadise.HELL_TRIDENT_L1.get());
   /**
    * Set on the first entity hit, or once field_184552_b passes 4; it blocks further entity hits
    * and lets the return logic in func_70071_h_ start.
    */
   private boolean dealtDamage;
   /**
    * Counts ticks spent returning; the return sound plays only while it is still 0.
    */
   public int returningTicks;

   private AnimationFactory factory = new AnimationFactory(this);



   public HellTridentEntityL1(EntityType<? extends HellTridentEntityL1> type, World worldIn) {
      super(type, worldIn);
   }

   public HellTridentEntityL1(World worldIn, LivingEntity thrower, ItemStack thrownStackIn) {
      super(ModEntities.HELL_TRIDENT_ENTITY_L1, thrower, worldIn);
      this.thrownStack = thrownStackIn.func_77946_l();
      // The int level is cast to a byte, so values above 127 wrap, for example 130 becomes -126,
      // which then fails every i > 0 check and the trident never returns.
      this.field_70180_af.func_187227_b(LOYALTY_LEVEL, (byte)EnchantmentHelper.func_203191_f(thrownStackIn));
      this.field_70180_af.func_187227_b(ENCHANTED, thrownStackIn.func_77962_s());
   }

   @OnlyIn(Dist.CLIENT)
   public HellTridentEntityL1(World worldIn, double x, double y, double z) {
      super(ModEntities.HELL_TRIDENT_ENTITY_L1, x, y, z, worldIn);
   }

   /**
    * super must run first so the parent's keys are registered before these; the constructors'
    * later writes to these keys rely on them being registered here.
    */
   protected void func_70088_a() {
      super.func_70088_a();
      this.field_70180_af.func_187214_a(LOYALTY_LEVEL, (byte)0);
      this.field_70180_af.func_187214_a(ENCHANTED, false);
   }

   /**
    * Called to update the entity's position/logic.
    */
   public void func_70071_h_() {
      // This makes a stuck trident count as having dealt damage even without an entity hit, so a
      // loyal one still comes back.
      if (this.field_184552_b > 4) {
         this.dealtDamage = true;
      }

      Entity entity = this.func_234616_v_();
      // Return handling needs an owner from func_234616_v_ and either dealtDamage or
      // func_203047_q.
      if ((this.dealtDamage || this.func_203047_q()) && entity != null) {
         int i = this.field_70180_af.func_187225_a(LOYALTY_LEVEL);
         // A loyal trident whose owner fails shouldReturnToThrower drops its stack (server side,
         // and only when pickup is ALLOWED) and is then removed.
         if (i > 0 && !this.shouldReturnToThrower()) {
            if (!this.field_70170_p.field_72995_K && this.field_70251_a == AbstractArrowEntity.PickupStatus.ALLOWED) {
               this.func_70099_a(this.func_184550_j(), 0.1F);
            }

            this.func_70106_y();
         } else if (i > 0) {
            this.func_203045_n(true);
            // Offset from the trident to the owner; the y part aims at the owner's func_226280_cw_
            // height rather than their base y.
            Vector3d toThrower = new Vector3d(entity.func_226277_ct_() - this.func_226277_ct_(), entity.func_226280_cw_() - this.func_226278_cu_(), entity.func_226281_cx_() - this.func_226281_cx_());
            // Lifts y by a share of the vertical gap each tick, e.g. owner 4 above with level 3: 4
            // * 0.015 * 3 = 0.18 per tick.
            this.func_226288_n_(this.func_226277_ct_(), this.func_226278_cu_() + toThrower.field_72448_b * 0.015D * i, this.func_226281_cx_());
            if (this.field_70170_p.field_72995_K) {
               this.field_70137_T = this.func_226278_cu_();
            }

            double returnSpeed = 0.05D * i;
            // New velocity is 95% of the old one plus the unit direction to the owner times 0.05 *
            // level, e.g. level 3 adds 0.15 toward the owner each tick.
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.95D).func_178787_e(toThrower.func_72432_b().func_186678_a(returnSpeed)));
            if (this.returningTicks == 0) {
               this.func_184185_a(SoundEvents.field_203270_il, 10.0F, 1.0F);
            }

            ++this.returningTicks;
         }
      }

      // The base tick runs after the return adjustments, so it works with the position and
      // velocity just set.
      super.func_70071_h_();
   }

   /**
    * True only when an owner exists, func_70089_S holds, and the owner is either not a
    * ServerPlayerEntity or has func_175149_v false; otherwise the loyal branch drops the item
    * instead of returning.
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
      // Once dealtDamage is set, no entity results are reported, so the trident passes through
      // entities on its way back.
      return this.dealtDamage ? null : super.func_213866_a(startVec, endVec);
   }

   /**
    * Hands out a fresh stack from func_77946_l on each call, so callers never receive the stored
    * field itself.
    */
   protected ItemStack func_184550_j() {
      return this.thrownStack.func_77946_l();
   }

   @OnlyIn(Dist.CLIENT)
   public boolean func_226572_w_() {
      return this.field_70180_af.func_187225_a(ENCHANTED);
   }

   /**
    * Called when the arrow hits an entity
    */
   protected void func_213868_a(EntityRayTraceResult result) {
      Entity entity = result.func_216348_a();
      // Base damage 5 plus the stack's func_152377_a bonus against a living target, e.g. a bonus
      // of 2.5 gives 7.5; non-living targets take exactly 5.
      float damage = 5.0F;
      if (entity instanceof LivingEntity) {
         LivingEntity livingTarget = (LivingEntity)entity;
         damage += EnchantmentHelper.func_152377_a(this.thrownStack, livingTarget.func_70668_bt());
      }

      Entity thrower = this.func_234616_v_();
      // Damage is credited to the thrower, or to the trident itself when there is none.
      DamageSource damagesource = DamageSource.func_203096_a(this, thrower == null ? this : thrower);
      // Set before the attack, so even a refused hit stops further entity hits.
      this.dealtDamage = true;
      SoundEvent soundevent = SoundEvents.field_203268_ij;
      if (entity.func_70097_a(damagesource, damage)) {
         // For targets of type EntityType.field_200803_q the method returns here, skipping the
         // velocity change and the hit sound below.
         if (entity.func_200600_R() == EntityType.field_200803_q) {
            return;
         }

         if (entity instanceof LivingEntity) {
            LivingEntity livingTarget = (LivingEntity)entity;
            // Both enchantment hooks need a living thrower; func_184548_a still runs without one.
            if (thrower instanceof LivingEntity) {
               EnchantmentHelper.func_151384_a(livingTarget, thrower);
               EnchantmentHelper.func_151385_b((LivingEntity)thrower, livingTarget);
            }

            this.func_184548_a(livingTarget);
         }
      }

      // Flips and damps the velocity so the trident bounces off, e.g. (1, -0.5, 2) becomes (-0.01,
      // 0.05, -0.02).
      this.func_213317_d(this.func_213322_ci().func_216372_d(-0.01D, -0.1D, -0.01D));
      float volume = 1.0F;
      // Lightning needs a server world with func_72911_I true, a stack passing func_203192_h, and
      // func_226660_f_ true at the target's position.
      if (this.field_70170_p instanceof ServerWorld && this.field_70170_p.func_72911_I() && EnchantmentHelper.func_203192_h(this.thrownStack)) {
         BlockPos blockpos = entity.func_233580_cy_();
         if (this.field_70170_p.func_226660_f_(blockpos)) {
            LightningBoltEntity lightningboltentity = EntityType.field_200728_aG.func_200721_a(this.field_70170_p);
            lightningboltentity.func_233576_c_(Vector3d.func_237492_c_(blockpos));
            // The bolt is credited only to a server-player thrower; any other thrower gives null.
            lightningboltentity.func_204809_d(thrower instanceof ServerPlayerEntity ? (ServerPlayerEntity)thrower : null);
            this.field_70170_p.func_217376_c(lightningboltentity);
            // A lightning hit swaps in a louder sound at volume 5 in place of the normal hit sound
            // at 1.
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
    * Called when the arrow touches a player. Only the thrower (or anyone,
    * if there is no thrower) may pick the trident up.
    */
   public void func_70100_b_(PlayerEntity entityIn) {
      Entity entity = this.func_234616_v_();
      if (entity == null || entity.func_110124_au() == entityIn.func_110124_au()) {
         super.func_70100_b_(entityIn);
      }
   }

   /**
    * The stored stack replaces the current one only when the "Trident" entry is present with the
    * checked tag type; otherwise the default item stays.
    */
   public void func_70037_a(CompoundNBT compound) {
      super.func_70037_a(compound);
      if (compound.func_150297_b("Trident", 10)) {
         this.thrownStack = ItemStack.func_199557_a(compound.func_74775_l("Trident"));
      }

      this.dealtDamage = compound.func_74767_n("DealtDamage");
      // Recomputed from the loaded stack, since the synced level itself is not written by
      // func_213281_b.
      this.field_70180_af.func_187227_b(LOYALTY_LEVEL, (byte)EnchantmentHelper.func_203191_f(this.thrownStack));
   }

   public void func_213281_b(CompoundNBT compound) {
      super.func_213281_b(compound);
      compound.func_218657_a("Trident", this.thrownStack.func_77955_b(new CompoundNBT()));
      compound.func_74757_a("DealtDamage", this.dealtDamage);
   }

   /**
    * Defers to super only when pickup is not ALLOWED or the level is 0 or less; a pickable loyal
    * trident skips the base behaviour here.
    */
   public void func_225516_i_() {
      int i = this.field_70180_af.func_187225_a(LOYALTY_LEVEL);
      if (this.field_70251_a != AbstractArrowEntity.PickupStatus.ALLOWED || i <= 0) {
         super.func_225516_i_();
      }

   }

   /**
    * Returns a fixed 0.99 for func_203044_p.
    */
   protected float func_203044_p() {
      return 0.99F;
   }

   @OnlyIn(Dist.CLIENT)
   public boolean func_145770_h(double x, double y, double z) {
      return true;
   }



   @Override
   public void registerControllers(AnimationData animationData) {
      // One controller named "controller" with a transition length of 0, driven by predicate every
      // frame.
      animationData.addAnimationController(new AnimationController(this,"controller",0,this::predicate));

   }

   private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
      // Always loops the same named animation; CONTINUE keeps it playing.
      event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.sodatrident.none", true));
      return PlayState.CONTINUE;
   }
   @Override
   public AnimationFactory getFactory() {
      return factory;
   }

    /**
     * Returns a new default stack of the item, not the stored thrownStack, so enchantments on the
     * thrown stack are not reflected.
     */
    public ItemStack getItem(){
        return VTubersParadise.HELL_TRIDENT_L1.get().func_190903_i();
    }

    public EntityType<?> func_200600_R() {
        return ModEntities.HELL_TRIDENT_ENTITY_L1;
    }

    /**
     * Uses Forge's spawning packet so the client can build this entity through the
     * FMLPlayMessages.SpawnEntity constructor.
     */
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * The packet contents are not read; the client entity starts with the default stack and the
     * registered data defaults.
     */
    public HellTridentEntityL1(FMLPlayMessages.SpawnEntity packet, World world)
    {
        super(ModEntities.HELL_TRIDENT_ENTITY_L1, world);
    }

}
