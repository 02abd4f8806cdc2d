/*
 * Builds a trident item on HellTridentL2 that overrides release to throw a HellTridentEntityL3 and
 * keeps its own main-hand map of +6 and -2.8. Release needs a PlayerEntity and an i of at least
 * 10. Then j of 0 spawns the entity when field_72995_K is false, and j above 0 pushes the player
 * with a sound chosen by j. func_77644_a and func_179218_a are not overridden, so HellTridentL2's
 * versions, which return true, apply.
 */
package gamma02.vtubersparadise.items.HellTrident;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import gamma02.vtubersparadise.entities.HellTrident.HellTridentEntityL3;

import net.minecraft.block.BlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import org.jetbrains.annotations.NotNull;

public class HellTridentL3 extends HellTridentL2 {

    /**
     * The HellTridentL1 and HellTridentL2 constructors each build their own private map first;
     * this third one is the only map read for MAINHAND.
     */
    private final Multimap<Attribute, AttributeModifier> tridentAttributes;


    public HellTridentL3(Item.Properties builderIn) {
        super(builderIn);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // +6 on field_233823_f_ and -2.8 on field_233825_h_, both ADDITION under the inherited
        // ids.
        builder.put(Attributes.field_233823_f_, new AttributeModifier(field_111210_e, "Tool modifier", 6, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.field_233825_h_, new AttributeModifier(field_185050_h, "Tool modifier", -2.8D, AttributeModifier.Operation.ADDITION));
        tridentAttributes = builder.build();
    }

    /**
     * False only when func_184812_l_() is true for the player.
     */
    @Override
    public boolean func_195938_a(BlockState state, World worldIn, BlockPos pos, PlayerEntity player) {
        return !player.func_184812_l_();
    }

    @Override
    @NotNull
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.SPEAR;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    @Override
    public void func_77615_a(ItemStack stack, World worldIn, LivingEntity entityLiving, int timeLeft) {
        if (entityLiving instanceof PlayerEntity) {
            PlayerEntity playerentity = (PlayerEntity)entityLiving;
            // i is 72000 minus timeLeft: timeLeft 71999 gives i = 1, below 10, so release does
            // nothing.
            int i = this.func_77626_a(stack) - timeLeft;
            if (i >= 10) {
                int j = EnchantmentHelper.func_203190_g(stack);
                // j of 0 or less passes outright; j above 0 must also have func_70026_G() true.
                if (j <= 0 || playerentity.func_70026_G()) {
                    if (!worldIn.field_72995_K) {
                        if (j == 0) {
                            HellTridentEntityL3 tridententity = new HellTridentEntityL3(worldIn, playerentity, stack);
                            // j is 0 in this branch, so the speed is 2.5F; the aim reads the
                            // player's field_70125_A and field_70177_z, which are later used as
                            // pitch and yaw.
                            tridententity.func_234612_a_(playerentity, playerentity.field_70125_A, playerentity.field_70177_z, 0.0F, 2.5F + j * 0.5F, 1.0F);
                            // The same flag, negated below, decides whether func_184437_d runs on
                            // the inventory field, so the CREATIVE_ONLY pickup and skipping that
                            // call go together.
                            if (playerentity.field_71075_bZ.field_75098_d) {
                                tridententity.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
                            }

                            worldIn.func_217376_c(tridententity);
                            worldIn.func_217384_a(null, tridententity, SoundEvents.field_203274_ip, SoundCategory.PLAYERS, 1.0F, 1.0F);
                            if (!playerentity.field_71075_bZ.field_75098_d) {
                                playerentity.field_71071_by.func_184437_d(stack);
                            }
                        }
                    }

                    // Recorded on both sides for any j that passed the gate, before the push
                    // branch.
                    playerentity.func_71029_a(Stats.field_75929_E.func_199076_b(this));
                    if (j > 0) {
                        float yaw = playerentity.field_70177_z;
                        float pitch = playerentity.field_70125_A;
                        // Degrees are turned into radians with PI/180 before each MathHelper call.
                        float pushX = -MathHelper.func_76126_a(yaw * ((float)Math.PI / 180F)) * MathHelper.func_76134_b(pitch * ((float)Math.PI / 180F));
                        float pushY = -MathHelper.func_76126_a(pitch * ((float)Math.PI / 180F));
                        float pushZ = MathHelper.func_76134_b(yaw * ((float)Math.PI / 180F)) * MathHelper.func_76134_b(pitch * ((float)Math.PI / 180F));
                        float length = MathHelper.func_76129_c(pushX * pushX + pushY * pushY + pushZ * pushZ);
                        // j=1 gives 1.5, j=2 gives 2.25, j=3 gives 3.0; dividing by length below
                        // sets the push vector to that length.
                        float strength = 3.0F * ((1.0F + j) / 4.0F);
                        pushX *= strength / length;
                        pushY *= strength / length;
                        pushZ *= strength / length;
                        playerentity.func_70024_g(pushX, pushY, pushZ);
                        playerentity.func_204803_n(20);
                        // The 1.1999999F upward move is added only when func_233570_aj_() is true,
                        // after the push.
                        if (playerentity.func_233570_aj_()) {
                            playerentity.func_213315_a(MoverType.SELF, new Vector3d(0.0D, 1.1999999F, 0.0D));
                        }

                        SoundEvent soundevent;
                        // j is at least 1 here, so 1 falls to the last case, and 2 and 3-plus get
                        // their own sounds.
                        if (j >= 3) {
                            soundevent = SoundEvents.field_203273_io;
                        } else if (j == 2) {
                            soundevent = SoundEvents.field_203272_in;
                        } else {
                            soundevent = SoundEvents.field_203271_im;
                        }

                        worldIn.func_217384_a(null, playerentity, soundevent, SoundCategory.PLAYERS, 1.0F, 1.0F);
                    }

                }
            }
        }
    }

    /**
     * Begins use on the hand for any stack, with no check, and returns that hand's stack with
     * func_226249_b_.
     */
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        playerIn.func_184598_c(handIn);
        return ActionResult.func_226249_b_(playerIn.func_184586_b(handIn));
    }

    /**
     * Non-MAINHAND slots pass up through HellTridentL2 and HellTridentL1 to TridentItem's map.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType equipmentSlot) {
        return equipmentSlot == EquipmentSlotType.MAINHAND ? this.tridentAttributes : super.func_111205_h(equipmentSlot);
    }

    /**
     * Returns 1 for every stack.
     */
    @Override
    public int func_77619_b() {
        return 1;
    }
}
