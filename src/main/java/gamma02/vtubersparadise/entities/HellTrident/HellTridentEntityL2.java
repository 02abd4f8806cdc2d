/*
 * A stronger trident variant that reuses HellTridentEntityL1's movement and pickup, but has its
 * own stack, base damage 7, and a lightning strike on entity hits. It redeclares the data keys,
 * stack, dealtDamage and returningTicks. These hide the parent's fields, so its methods read and
 * write their own copies. The parent's methods reached through super, above all the tick, keep
 * working on the parent's state. Its own LOYALTY_LEVEL is written only as 0. Save and load call
 * the parent first and then write or read the same tag names with this class's values.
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
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class HellTridentEntityL2 extends HellTridentEntityL1 {
   /**
    * Registered against this subclass, so these keys get ids after the parent's keys and are
    * separate entries, not the parent's LOYALTY_LEVEL and ENCHANTED.
    */
   private static final DataParameter<Byte> LOYALTY_LEVEL = EntityDataManager.func_187226_a(HellTridentEntityL2.class, DataSerializers.field_187191_a);
   private static final DataParameter<Boolean> ENCHANTED = EntityDataManager.func_187226_a(HellTridentEntityL2.class, DataSerializers.field_187198_h);
   /**
    * Default stack of the level-two item, kept apart from the parent's private thrownStack.
    */
   private ItemStack thrownStack = new ItemStack(VTubersParadise.HELL_TRIDENT_L2.get());
   /**
    * Separate from the parent's private dealtDamage; only this class's overrides of func_213866_a
    * and func_213868_a read or set it.
    */
   private boolean dealtDamage;
   public int returningTicks;




   public HellTridentEntityL2(EntityType<? extends HellTridentEntityL2> type, World worldIn) {
      super(type, worldIn);
   }

   public HellTridentEntityL2(World worldIn, LivingEntity thrower, ItemStack thrownStackIn) {
      // The parent constructor first fills the parent's keys from the stack; the lines below then
      // fill this class's keys.
      super(worldIn, thrower, thrownStackIn);
      this.thrownStack = thrownStackIn.func_77946_l();
      // Loyalty here is fixed at 0 whatever the stack holds.
      this.field_70180_af.func_187227_b(LOYALTY_LEVEL, (byte)0);
      this.field_70180_af.func_187227_b(ENCHANTED, thrownStackIn.func_77962_s());
   }

   @OnlyIn(Dist.CLIENT)
   public HellTridentEntityL2(World worldIn, double x, double y, double z) {
      super(worldIn, x, y, z);
   }

   protected void func_70088_a() {
      // Parent keys are registered by super before this class's own pair.
      super.func_70088_a();
      this.field_70180_af.func_187214_a(LOYALTY_LEVEL, (byte)0);
      this.field_70180_af.func_187214_a(ENCHANTED, false);
   }

   /**
    * Called to update the entity's position/logic.
    */
   public void func_70071_h_() {
      // Same return logic as the parent's, but read from this class's fields and keys.
      if (this.field_184552_b > 4) {
         this.dealtDamage = true;
      }

      Entity entity = this.func_234616_v_();
      if ((this.dealtDamage || this.func_203047_q()) && entity != null) {
         int i = this.field_70180_af.func_187225_a(LOYALTY_LEVEL);
         if (i > 0 && !this.shouldReturnToThrower()) {
            if (!this.field_70170_p.field_72995_K && this.field_70251_a == AbstractArrowEntity.PickupStatus.ALLOWED) {
               this.func_70099_a(this.func_184550_j(), 0.1F);
            }

            this.func_70106_y();
         } else if (i > 0) {
            this.func_203045_n(true);
            Vector3d toThrower = new Vector3d(entity.func_226277_ct_() - this.func_226277_ct_(), entity.func_226280_cw_() - this.func_226278_cu_(), entity.func_226281_cx_() - this.func_226281_cx_());
            this.func_226288_n_(this.func_226277_ct_(), this.func_226278_cu_() + toThrower.field_72448_b * 0.015D * i, this.func_226281_cx_());
            if (this.field_70170_p.field_72995_K) {
               this.field_70137_T = this.func_226278_cu_();
            }

            double returnSpeed = 0.05D * i;
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.95D).func_178787_e(toThrower.func_72432_b().func_186678_a(returnSpeed)));
            if (this.returningTicks == 0) {
               this.func_184185_a(SoundEvents.field_203270_il, 10.0F, 1.0F);
            }

            ++this.returningTicks;
         }
      }

      // The parent's tick then runs with the parent's own dealtDamage, keys and returningTicks.
      super.func_70071_h_();
   }

   /**
    * A private copy, because the parent's version is private and cannot be called from here.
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
      // Uses this class's dealtDamage, which func_213868_a below sets on every hit.
      return this.dealtDamage ? null : super.func_213866_a(startVec, endVec);
   }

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
      // Strikes whenever the target's world has func_72911_I true, with no enchantment, sky or
      // server-side check and no credited player.
      if(result.func_216348_a().field_70170_p.func_72911_I()) {
         LightningBoltEntity lightningboltentity = new LightningBoltEntity(EntityType.field_200728_aG, result.func_216348_a().field_70170_p);
         // The bolt is placed at the target's func_233580_cy_ position.
         lightningboltentity.func_233576_c_(Vector3d.func_237492_c_(result.func_216348_a().func_233580_cy_()));
         result.func_216348_a().field_70170_p.func_217376_c(lightningboltentity);
      }



      Entity entity = result.func_216348_a();
      // Base damage 7 plus the stack's func_152377_a bonus for living targets, e.g. a bonus of 2.5
      // gives 9.5.
      float damage = 7.0F;
      if (entity instanceof LivingEntity) {
         LivingEntity livingTarget = (LivingEntity)entity;
         damage += EnchantmentHelper.func_152377_a(this.thrownStack, livingTarget.func_70668_bt());
      }

      Entity thrower = this.func_234616_v_();
      DamageSource damagesource = DamageSource.func_203096_a(this, thrower == null ? this : thrower);
      // Set before the attack, so a refused hit still ends entity hits.
      this.dealtDamage = true;
      SoundEvent soundevent = SoundEvents.field_203268_ij;
      if (entity.func_70097_a(damagesource, damage)) {
         // Targets of type EntityType.field_200803_q make the method return before the velocity
         // change.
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

      // Bounces the trident back as in the parent, e.g. (1, -0.5, 2) becomes (-0.01, 0.05, -0.02);
      // no hit sound is played in this version.
      this.func_213317_d(this.func_213322_ci().func_216372_d(-0.01D, -0.1D, -0.01D));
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

   public void func_70037_a(CompoundNBT compound) {
      // super reads the same "Trident" and "DealtDamage" entries into the parent's fields before
      // this class reads them into its own.
      super.func_70037_a(compound);
      if (compound.func_150297_b("Trident", 10)) {
         this.thrownStack = ItemStack.func_199557_a(compound.func_74775_l("Trident"));
      }

      this.dealtDamage = compound.func_74767_n("DealtDamage");
      // Loyalty is forced back to 0 instead of being read from the stack.
      this.field_70180_af.func_187227_b(LOYALTY_LEVEL, (byte)0);
   }

   public void func_213281_b(CompoundNBT compound) {
      // Written after super so these values replace the parent's under the same "Trident" and
      // "DealtDamage" names.
      super.func_213281_b(compound);
      compound.func_218657_a("Trident", this.thrownStack.func_77955_b(new CompoundNBT()));
      compound.func_74757_a("DealtDamage", this.dealtDamage);
   }

   public void func_225516_i_() {
      int i = this.field_70180_af.func_187225_a(LOYALTY_LEVEL);
      // With this class's LOYALTY_LEVEL only ever 0, the condition always holds and the call
      // always goes to super.
      if (this.field_70251_a != AbstractArrowEntity.PickupStatus.ALLOWED || i <= 0) {
         super.func_225516_i_();
      }

   }

   /**
    * Returns the same fixed 0.99 as the parent.
    */
   protected float func_203044_p() {
      return 0.99F;
   }
   private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
      event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.sodatrident.none", true));
      return PlayState.CONTINUE;
   }


}
