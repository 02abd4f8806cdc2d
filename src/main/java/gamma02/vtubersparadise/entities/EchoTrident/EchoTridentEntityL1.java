/*
 * Defines a thrown trident-style projectile on AbstractArrowEntity that also serves a GeckoLib
 * animation controller. The throwing constructor stores the thrown stack and sets a synced loyalty
 * byte and an enchanted flag. Each tick reads that byte to decide, once dealtDamage is set,
 * whether to drop the item or steer back toward the thrower. The entity-hit handler starts from
 * 6.0 damage, sets dealtDamage and may spawn lightning. The stack and dealtDamage persist in NBT
 * under Trident and DealtDamage. getLoyaltyLevel returns 0 here, so this class skips both the drop
 * and return branches.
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

public class EchoTridentEntityL1 extends AbstractArrowEntity implements  IAnimatable{
   /**
    * Synced loyalty byte: registered in func_70088_a, set again by the throwing constructor and
    * after NBT load, and read by the tick and by func_225516_i_.
    */
   private static final DataParameter<Byte> LOYALTY_LEVEL = EntityDataManager.func_187226_a(EchoTridentEntityL1.class, DataSerializers.field_187191_a);
   private static final DataParameter<Boolean> ENCHANTED = EntityDataManager.func_187226_a(EchoTridentEntityL1.class, DataSerializers.field_187198_h);
   /**
    * Starts as the L1 item so an entity built without a stack still has one; the throwing
    * constructor and NBT load replace it, and it feeds the enchantment damage bonus, the lightning
    * check and the dropped item.
    */
   private ItemStack thrownStack = new ItemStack(VTubersParadise.ECHO_TRIDENT_L1.get());
   /**
    * Set on the first entity hit, or when field_184552_b exceeds 4; while true, no entity is hit
    * and the tick's return logic may run.
    */
   private boolean dealtDamage;

   public int returningTicks;
   private AnimationFactory factory = new AnimationFactory(this);

   public EchoTridentEntityL1(EntityType<? extends EchoTridentEntityL1> type, World worldIn) {
      super(type, worldIn);
   }

   public EchoTridentEntityL1(EntityType<? extends EchoTridentEntityL1> type, World worldIn, LivingEntity thrower, ItemStack thrownStackIn) {
      super(type, thrower, worldIn);
      this.thrownStack = thrownStackIn.func_77946_l();
      // getLoyaltyLevel is virtual, so a subclass override sets this value; in this class it stays
      // 0.
      this.field_70180_af.func_187227_b(LOYALTY_LEVEL, this.getLoyaltyLevel());
      this.field_70180_af.func_187227_b(ENCHANTED, thrownStackIn.func_77962_s());
   }

   @OnlyIn(Dist.CLIENT)
   public EchoTridentEntityL1(EntityType<? extends EchoTridentEntityL1> type, World worldIn, double x, double y, double z) {
      super(type, x, y, z, worldIn);
   }

   /**
    * With 0, the drop and return branches in the tick and the pickup guard in func_225516_i_ treat
    * this trident as having no loyalty.
    */
   public byte getLoyaltyLevel()
   {
      return 0;
   }

   @Override
   protected void func_70088_a() {


      super.func_70088_a();
      this.field_70180_af.func_187214_a(LOYALTY_LEVEL, this.getLoyaltyLevel());

      this.field_70180_af.func_187214_a(ENCHANTED, false);
   }

   /**
    * Called to update the entity's position/logic.
    */
   @Override
   public void func_70071_h_() {
      // More than 4 of field_184552_b marks the trident as spent, which stops entity hits and
      // opens the return logic below.
      if (this.field_184552_b > 4) {
         this.dealtDamage = true;
      }

      Entity entity = this.func_234616_v_();
      if ((this.dealtDamage || this.func_203047_q()) && entity != null) {
         int i = this.field_70180_af.func_187225_a(LOYALTY_LEVEL);
         // Loyalty is positive but shouldReturnToThrower is false: the item is dropped only when
         // field_72995_K is false and pickup is ALLOWED, then func_70106_y is called in either
         // case.
         if (i > 0 && !this.shouldReturnToThrower()) {
            if (!this.field_70170_p.field_72995_K && this.field_70251_a == AbstractArrowEntity.PickupStatus.ALLOWED) {
               this.func_70099_a(this.func_184550_j(), 0.1F);
            }

            this.func_70106_y();
         } else if (i > 0) {
            this.func_203045_n(true);
            Vector3d toThrower = new Vector3d(entity.func_226277_ct_() - this.func_226277_ct_(), entity.func_226280_cw_() - this.func_226278_cu_(), entity.func_226281_cx_() - this.func_226281_cx_());
            // Lifts y by 1.5% of the vertical gap per loyalty level; e.g. i = 3 with the thrower
            // 10 above gives 10 × 0.015 × 3 = 0.45.
            this.func_226288_n_(this.func_226277_ct_(), this.func_226278_cu_() + toThrower.field_72448_b * 0.015D * i, this.func_226281_cx_());
            if (this.field_70170_p.field_72995_K) {
               this.field_70137_T = this.func_226278_cu_();
            }

            // The pull grows with loyalty: i = 3 adds 0.15 along the unit direction to the
            // thrower, on top of 95% of the old velocity.
            double returnSpeed = 0.05D * i;
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.95D).func_178787_e(toThrower.func_72432_b().func_186678_a(returnSpeed)));
            // The return sound plays once, at volume 10, on the first returning tick.
            if (this.returningTicks == 0) {
               this.func_184185_a(SoundEvents.field_203270_il, 10.0F, 1.0F);
            }

            ++this.returningTicks;
         }
      }

      super.func_70071_h_();
   }

   /**
    * True only when a thrower exists, func_70089_S is true, and it is not a ServerPlayerEntity
    * whose func_175149_v is true.
    */
   private boolean shouldReturnToThrower() {
      Entity entity = this.func_234616_v_();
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

   /**
    * Gets the EntityRayTraceResult representing the entity hit
    */
   @Override
   @Nullable
   protected EntityRayTraceResult func_213866_a(Vector3d startVec, Vector3d endVec) {
      // Once dealtDamage is set, no entity is reported, so a spent trident passes through
      // entities.
      return this.dealtDamage ? null : super.func_213866_a(startVec, endVec);
   }

   /**
    * Called when the arrow hits an entity
    */
   protected void func_213868_a(EntityRayTraceResult result) {
      Entity entity = result.func_216348_a();
      // A living target adds the enchantment bonus for its func_70668_bt to the base; e.g. a bonus
      // of 2.5 gives 8.5.
      float damage = 6.0F;
      if (entity instanceof LivingEntity) {
         LivingEntity livingTarget = (LivingEntity)entity;
         damage += EnchantmentHelper.func_152377_a(this.thrownStack, livingTarget.func_70668_bt());
      }

      Entity thrower = this.func_234616_v_();
      DamageSource damagesource = DamageSource.func_203096_a(this, thrower == null ? this : thrower);
      // Set before the attack, so even a rejected hit (func_70097_a false) ends entity hits and
      // enables returning.
      this.dealtDamage = true;
      SoundEvent soundevent = SoundEvents.field_203268_ij;
      if (entity.func_70097_a(damagesource, damage)) {
         // A damaged entity of type field_200803_q ends the method here, which skips the bounce,
         // the lightning check and the sound.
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

      // Reverses and shrinks the velocity, e.g. (1, 0.5, 0.2) becomes (-0.01, -0.05, -0.002).
      this.func_213317_d(this.func_213322_ci().func_216372_d(-0.01D, -0.1D, -0.01D));
      float volume = 1.0F;
      // Lightning needs a ServerWorld, func_72911_I true and func_203192_h true for the stored
      // stack, and then func_226660_f_ true at the hit entity's block.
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

   protected SoundEvent func_213867_k() {
      return SoundEvents.field_203269_ik;
   }

   /**
    * Called by a player entity when they collide with an entity
    */
   @Override
   public void func_70100_b_(PlayerEntity entityIn) {
      Entity entity = this.func_234616_v_();
      // Only a player whose func_110124_au matches the thrower's reaches the base handling, or any
      // player when there is no thrower.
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
      // Type 10 is the NBT compound tag; without a Trident compound, the default L1 stack stays.
      if (compound.func_150297_b("Trident", 10)) {
         this.thrownStack = ItemStack.func_199557_a(compound.func_74775_l("Trident"));
      }

      this.dealtDamage = compound.func_74767_n("DealtDamage");
      // Loyalty is not saved; it is pushed again from getLoyaltyLevel after loading.
      this.field_70180_af.func_187227_b(LOYALTY_LEVEL, this.getLoyaltyLevel());
   }

   @Override
   public void func_213281_b(CompoundNBT compound) {
      super.func_213281_b(compound);
      compound.func_218657_a("Trident", this.thrownStack.func_77955_b(new CompoundNBT()));
      compound.func_74757_a("DealtDamage", this.dealtDamage);
   }

   @Override
   public void func_225516_i_() {
      int i = this.field_70180_af.func_187225_a(LOYALTY_LEVEL);
      // The base handling runs unless pickup is ALLOWED and loyalty is positive; with this class's
      // loyalty of 0, it always runs.
      if (this.field_70251_a != AbstractArrowEntity.PickupStatus.ALLOWED || i <= 0) {
         super.func_225516_i_();
      }

   }

   protected float func_203044_p() {
      return 0.99F;
   }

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

   public ItemStack getItem() {
      // Built from the registered L1 item rather than thrownStack, so the stored stack's
      // enchantments are not reflected here.
      return VTubersParadise.ECHO_TRIDENT_L1.get().func_190903_i();
   }

   @Override
   public EntityType<?> func_200600_R() {
      return ModEntities.ECHO_TRIDENT_ENTITY_L1;
   }

   @Override
   public IPacket<?> func_213297_N() {
      return NetworkHooks.getEntitySpawningPacket(this);
   }

    /**
     * Packet constructor: the packet is ignored and the entity gets default state.
     */
    public EchoTridentEntityL1(EntityType<? extends EchoTridentEntityL1> type, FMLPlayMessages.SpawnEntity packet , World world){
            super(type,world);
    }



}
