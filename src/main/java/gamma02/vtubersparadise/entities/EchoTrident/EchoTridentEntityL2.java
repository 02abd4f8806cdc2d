/*
 * Subclasses EchoTridentEntityL1 as a stronger variant: getLoyaltyLevel returns 3 and the hit
 * handler starts from 8.0 damage. It declares its own data parameters and its own thrownStack,
 * dealtDamage, returningTicks and factory beside the parent's private ones. It overrides the tick,
 * hit, pickup, NBT and animation methods with copies that use these fields. Its tick reads loyalty
 * straight from getLoyaltyLevel, then either drops the item or steers toward the thrower, and
 * finishes by calling the parent tick. getItem and the entity type return the L2 registrations.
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

public class EchoTridentEntityL2 extends EchoTridentEntityL1 {
   /**
    * These parameters are registered after the parent's in func_70088_a and are separate from the
    * parent's LOYALTY_LEVEL and ENCHANTED.
    */
   private static final DataParameter<Byte> LOYALTY_LEVEL = EntityDataManager.func_187226_a(EchoTridentEntityL2.class, DataSerializers.field_187191_a);
   private static final DataParameter<Boolean> ENCHANTED = EntityDataManager.func_187226_a(EchoTridentEntityL2.class, DataSerializers.field_187198_h);
   /**
    * Holds the L2 item until the throwing constructor or the NBT load replaces it.
    */
   private ItemStack thrownStack = new ItemStack(VTubersParadise.ECHO_TRIDENT_L2.get());
   /**
    * This class's own flag, set by the hit handler below, by the field_184552_b check and by NBT
    * load; it gates this class's hit test and return logic.
    */
   private boolean dealtDamage;

   /**
    * Only the zero check, which plays the return sound once, reads this counter.
    */
   public int returningTicks;
   private AnimationFactory factory = new AnimationFactory(this);

   public EchoTridentEntityL2(EntityType<? extends EchoTridentEntityL1> type, World worldIn) {
      super(type, worldIn);
   }

   /**
    * The parent constructor fills the parent's fields first, and this class's thrownStack
    * initializer runs afterward, so the stack and both synced values here must be set again.
    */
   public EchoTridentEntityL2(EntityType<? extends EchoTridentEntityL1> type, World worldIn, LivingEntity thrower, ItemStack thrownStackIn) {
      super(type, worldIn, thrower, thrownStackIn);
      this.thrownStack = thrownStackIn.func_77946_l();
      this.field_70180_af.func_187227_b(LOYALTY_LEVEL, this.getLoyaltyLevel());
      this.field_70180_af.func_187227_b(ENCHANTED, thrownStackIn.func_77962_s());
   }

   @OnlyIn(Dist.CLIENT)
   public EchoTridentEntityL2(EntityType<? extends EchoTridentEntityL1> type, World worldIn, double x, double y, double z) {
      super(type, worldIn, x, y, z);
   }

   @Override
   public byte getLoyaltyLevel()
   {
      // A fixed 3 drives the return speed and the pickup guard; the parent's virtual calls pick it
      // up as well.
      return 3;
   }

   @Override
   protected void func_70088_a() {


      super.func_70088_a();
      // Runs after the parent's registration, so both the parent's and these loyalty parameters
      // start at getLoyaltyLevel(), which is 3.
      this.field_70180_af.func_187214_a(LOYALTY_LEVEL, this.getLoyaltyLevel());

      this.field_70180_af.func_187214_a(ENCHANTED, false);
   }

   /**
    * Called to update the entity's position/logic.
    */
   @Override
   public void func_70071_h_() {
      if (this.field_184552_b > 4) {
         this.dealtDamage = true;
      }

      Entity entity = this.func_234616_v_();
      if ((this.dealtDamage || this.func_203047_q()) && entity != null) {
         // Reads the constant from getLoyaltyLevel rather than the synced byte, so i is 3 here.
         int i = getLoyaltyLevel();
         if (i > 0 && !this.shouldReturnToThrower()) {
            if (!this.field_70170_p.field_72995_K && this.field_70251_a == AbstractArrowEntity.PickupStatus.ALLOWED) {
               this.func_70099_a(this.func_184550_j(), 0.1F);
            }

            this.func_70106_y();
         } else if (i > 0) {
            this.func_203045_n(true);
            Vector3d toThrower = new Vector3d(entity.func_226277_ct_() - this.func_226277_ct_(), entity.func_226280_cw_() - this.func_226278_cu_(), entity.func_226281_cx_() - this.func_226281_cx_());
            // With i = 3 the y step is 0.045 of the vertical gap; e.g. 4 below the thrower gives 4
            // × 0.045 = 0.18.
            this.func_226288_n_(this.func_226277_ct_(), this.func_226278_cu_() + toThrower.field_72448_b * 0.015D * i, this.func_226281_cx_());
            if (this.field_70170_p.field_72995_K) {
               this.field_70137_T = this.func_226278_cu_();
            }

            // i = 3 gives a pull of 0.15 along the unit direction, added to the velocity scaled by
            // 0.95; from rest, the new speed is 0.15.
            double returnSpeed = 0.05D * i;
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.95D).func_178787_e(toThrower.func_72432_b().func_186678_a(returnSpeed)));
            if (this.returningTicks == 0) {
               this.func_184185_a(SoundEvents.field_203270_il, 10.0F, 1.0F);
            }

            ++this.returningTicks;
         }
      }

      super.func_70071_h_();
   }

   /**
    * Same test as the parent's private method, repeated here because that one is not visible.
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
      return this.field_70180_af.func_187225_a(ENCHANTED);
   }

   /**
    * Gets the EntityRayTraceResult representing the entity hit
    */
   @Override
   @Nullable
   protected EntityRayTraceResult func_213866_a(Vector3d startVec, Vector3d endVec) {
      // Tests this class's dealtDamage, not the parent's.
      return this.dealtDamage ? null : super.func_213866_a(startVec, endVec);
   }

   /**
    * Called when the arrow hits an entity
    */
   @Override
   protected void func_213868_a(EntityRayTraceResult result) {
      Entity entity = result.func_216348_a();
      // Base damage is 8, two more than the parent; with a 2.5 enchantment bonus a living target
      // takes 10.5.
      float damage = 8.0F;
      if (entity instanceof LivingEntity) {
         LivingEntity livingTarget = (LivingEntity)entity;
         damage += EnchantmentHelper.func_152377_a(this.thrownStack, livingTarget.func_70668_bt());
      }

      Entity thrower = this.func_234616_v_();
      DamageSource damagesource = DamageSource.func_203096_a(this, thrower == null ? this : thrower);
      // Marked before the attack call, so a rejected hit still counts as spent.
      this.dealtDamage = true;
      SoundEvent soundevent = SoundEvents.field_203268_ij;
      if (entity.func_70097_a(damagesource, damage)) {
         // A damaged entity of type field_200803_q returns here without the bounce, the lightning
         // check or the sound.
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

      // Bounces back slowly: the velocity's x and z are scaled by -0.01 and y by -0.1.
      this.func_213317_d(this.func_213322_ci().func_216372_d(-0.01D, -0.1D, -0.01D));
      float volume = 1.0F;
      // The lightning check uses this class's thrownStack, so the enchantments of the stack given
      // at throw time decide it.
      if (this.field_70170_p instanceof ServerWorld && this.field_70170_p.func_72911_I() && EnchantmentHelper.func_203192_h(this.thrownStack)) {
         BlockPos blockpos = entity.func_233580_cy_();
         if (this.field_70170_p.func_226660_f_(blockpos)) {
            LightningBoltEntity lightningboltentity = EntityType.field_200728_aG.func_200721_a(this.field_70170_p);
            lightningboltentity.func_233576_c_(Vector3d.func_237492_c_(blockpos));
            lightningboltentity.func_204809_d(thrower instanceof ServerPlayerEntity ? (ServerPlayerEntity)thrower : null);
            this.field_70170_p.func_217376_c(lightningboltentity);
            soundevent = SoundEvents.field_203275_iq;
            volume = 5.0F;
         }
      }

      this.func_184185_a(soundevent, volume, 1.0F);
   }

   @Override
   protected SoundEvent func_213867_k() {
      return SoundEvents.field_203269_ik;
   }

   /**
    * Called by a player entity when they collide with an entity
    */
   @Override
   public void func_70100_b_(PlayerEntity entityIn) {
      Entity entity = this.func_234616_v_();
      // Only the matching thrower, or any player when there is no thrower, is passed to the base
      // handling.
      if (entity == null || entity.func_110124_au() == entityIn.func_110124_au()) {
         super.func_70100_b_(entityIn);
      }

   }

   /**
    * (abstract) Protected helper method to read subclass entity data from NBT.
    */
   @Override
   public void func_70037_a(CompoundNBT compound) {
      super.func_70037_a(compound);
      // Restores this class's own stack, which the parent's load has already read into its field.
      if (compound.func_150297_b("Trident", 10)) {
         this.thrownStack = ItemStack.func_199557_a(compound.func_74775_l("Trident"));
      }

      this.dealtDamage = compound.func_74767_n("DealtDamage");
      // Re-pushes 3 into this class's loyalty parameter, since the value is never saved.
      this.field_70180_af.func_187227_b(LOYALTY_LEVEL, getLoyaltyLevel());
   }

   @Override
   public void func_213281_b(CompoundNBT compound) {
      super.func_213281_b(compound);
      compound.func_218657_a("Trident", this.thrownStack.func_77955_b(new CompoundNBT()));
      compound.func_74757_a("DealtDamage", this.dealtDamage);
   }

   @Override
   public void func_225516_i_() {
      int i = getLoyaltyLevel();
      // With loyalty fixed at 3, the base handling runs only when pickup is not ALLOWED.
      if (this.field_70251_a != AbstractArrowEntity.PickupStatus.ALLOWED || i <= 0) {
         super.func_225516_i_();
      }

   }

   @Override
   protected float func_203044_p() {
      return 0.99F;
   }

   @Override
   @OnlyIn(Dist.CLIENT)
   public boolean func_145770_h(double x, double y, double z) {
      return true;
   }

   private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {

      return PlayState.CONTINUE;
   }


   @Override
   public void registerControllers(AnimationData data) {
      data.addAnimationController(new AnimationController(this, "controller",
              0, this::predicate));

   }

   @Override
   public AnimationFactory getFactory() {
      return this.factory;
   }

   @Override
   public ItemStack getItem() {
      // Returns the default L2 item, independent of thrownStack.
      return VTubersParadise.ECHO_TRIDENT_L2.get().func_190903_i();
   }

   @Override
   public EntityType<?> func_200600_R() {
      // Fixed to the L2 entity type whatever type the constructor received.
      return ModEntities.ECHO_TRIDENT_ENTITY_L2;
   }

   @Override
   public IPacket<?> func_213297_N() {
      return NetworkHooks.getEntitySpawningPacket(this);
   }

    public EchoTridentEntityL2(EntityType<? extends EchoTridentEntityL1> type, FMLPlayMessages.SpawnEntity packet , World world){
            // Forwards to the parent's packet constructor, which ignores the packet.
            super(type,packet,world);
    }



}
