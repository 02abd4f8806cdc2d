/*
 * Builds a trident item whose use starts in func_77659_a and ends in func_77615_a when the hand is
 * released. Release acts only for a PlayerEntity, and only once i (72000 minus timeLeft) reaches
 * 10. The level j that EnchantmentHelper reads from the stack then picks the outcome. When
 * worldIn.field_72995_K is false and j is 0, a HellTridentEntityL1 built from the stack is added
 * to the world. When j is above 0, the player is pushed along a direction built from their yaw and
 * pitch, and a sound picked by j plays.
 */
package gamma02.vtubersparadise.items.HellTrident;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import gamma02.vtubersparadise.entities.HellTrident.HellTridentEntityL1;

import net.minecraft.block.BlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.IVanishable;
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
import net.minecraft.item.TridentItem;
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

public class HellTridentL1 extends TridentItem implements IVanishable {

    /**
     * Filled once in the constructor and read only for MAINHAND; being private, same-named fields
     * in subclasses are separate maps.
     */
    private final Multimap<Attribute, AttributeModifier> tridentAttributes;

    public HellTridentL1(Item.Properties builderIn) {
        super(builderIn);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Both modifiers use ADDITION under the inherited ids field_111210_e and field_185050_h:
        // +3 on field_233823_f_ here and -2.9 on field_233825_h_ next.
        builder.put(Attributes.field_233823_f_, new AttributeModifier(field_111210_e, "Tool modifier", 3, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.field_233825_h_, new AttributeModifier(field_185050_h, "Tool modifier", -2.9D, AttributeModifier.Operation.ADDITION));
        tridentAttributes = builder.build();
    }

    public boolean func_195938_a(BlockState state, World worldIn, BlockPos pos, PlayerEntity player) {
        return !player.func_184812_l_();
    }

    @NotNull
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.SPEAR;
    }

    /**
     * func_77615_a subtracts timeLeft from this value to get i, so it sets the starting point of
     * the i >= 10 check.
     */
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    public void func_77615_a(ItemStack stack, World worldIn, LivingEntity entityLiving, int timeLeft) {
        if (entityLiving instanceof PlayerEntity) {
            PlayerEntity playerentity = (PlayerEntity)entityLiving;
            // Example: timeLeft 71988 gives i = 12, which passes; 71995 gives 5, and release does
            // nothing.
            int i = this.func_77626_a(stack) - timeLeft;
            if (i >= 10) {
                int j = EnchantmentHelper.func_203190_g(stack);
                // j of 0 or less passes outright, while j above 0 also needs func_70026_G() to be
                // true.
                if (j <= 0 || playerentity.func_70026_G()) {
                    if (!worldIn.field_72995_K) {
                        // Runs whenever field_72995_K is false and the gate passed, ahead of the j
                        // == 0 check, so it also happens on a push; the lambda hands
                        // func_184600_cs() to func_213334_d.
                        stack.func_222118_a(1, playerentity, (player) -> {
                            player.func_213334_d(entityLiving.func_184600_cs());
                        });
                        if (j == 0) {
                            HellTridentEntityL1 tridententity = new HellTridentEntityL1(worldIn, playerentity, stack);
                            // j is 0 in this branch, so the speed works out to 2.5F + 0 * 0.5F =
                            // 2.5F.
                            tridententity.func_234612_a_(playerentity, playerentity.field_70125_A, playerentity.field_70177_z, 0.0F, 2.5F + j * 0.5F, 1.0F);
                            // The same flag, negated below, decides whether the stack goes to
                            // func_184437_d on the inventory field, so the CREATIVE_ONLY pickup
                            // status and skipping that call go together.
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

                    playerentity.func_71029_a(Stats.field_75929_E.func_199076_b(this));
                    if (j > 0) {
                        float yaw = playerentity.field_70177_z;
                        float pitch = playerentity.field_70125_A;
                        // Yaw and pitch are in degrees and are turned into radians by PI/180
                        // before MathHelper sees them.
                        float pushX = -MathHelper.func_76126_a(yaw * ((float)Math.PI / 180F)) * MathHelper.func_76134_b(pitch * ((float)Math.PI / 180F));
                        float pushY = -MathHelper.func_76126_a(pitch * ((float)Math.PI / 180F));
                        float pushZ = MathHelper.func_76134_b(yaw * ((float)Math.PI / 180F)) * MathHelper.func_76134_b(pitch * ((float)Math.PI / 180F));
                        float length = MathHelper.func_76129_c(pushX * pushX + pushY * pushY + pushZ * pushZ);
                        // Grows by 0.75 per level: j = 4 gives 3.0 * 5 / 4 = 3.75.
                        float strength = 3.0F * ((1.0F + j) / 4.0F);
                        // Dividing by length rescales the direction vector to length strength.
                        pushX = pushX * (strength / length);
                        pushY = pushY * (strength / length);
                        pushZ = pushZ * (strength / length);
                        playerentity.func_70024_g(pushX, pushY, pushZ);
                        playerentity.func_204803_n(20);
                        if (playerentity.func_233570_aj_()) {
                            // This extra upward move of 1.1999999F is made only when
                            // func_233570_aj_() is true, after the push has been added.
                            playerentity.func_213315_a(MoverType.SELF, new Vector3d(0.0D, 1.1999999F, 0.0D));
                        }

                        SoundEvent soundevent;
                        // Inside this branch j is at least 1, so j = 1 takes the last case, while
                        // 2 and 3-and-above each have their own sound.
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

    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        System.out.println("useItem lol");
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        // A stack on its last point of durability would break on release, before its trident is
        // built, so it is not held at all.
        if (itemstack.func_77952_i() >= itemstack.func_77958_k() - 1) {
            return ActionResult.func_226251_d_(itemstack);
        }
        playerIn.func_184598_c(handIn);
        return ActionResult.func_226249_b_(itemstack);
    }

    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return true;
    }

    public boolean func_179218_a(ItemStack stack, World worldIn, BlockState state, BlockPos pos, LivingEntity entityLiving) {
        return true;
    }

    /**
     * Slots other than MAINHAND fall through to TridentItem's map.
     */
    public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType equipmentSlot) {
        return equipmentSlot == EquipmentSlotType.MAINHAND ? this.tridentAttributes : super.func_111205_h(equipmentSlot);
    }

    public int func_77619_b() {
        return 1;
    }
}
