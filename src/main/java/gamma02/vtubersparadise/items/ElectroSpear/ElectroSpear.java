/*
 * A spear item with two outcomes on release after a hold started by func_77659_a. Both depend on
 * the held time and on j from EnchantmentHelper.func_203190_g. When field_72995_K is false, every
 * release calls func_222118_a with 1, and with j at 0 it also throws an ElectroTridentEntity built
 * from the stack. With j above 0 it instead adds a vector along the player's angles through
 * func_70024_g and plays a sound chosen by j. The constructor builds the main-hand attribute map
 * once, and melee hits may add two effects.
 */
package gamma02.vtubersparadise.items.ElectroSpear;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import gamma02.vtubersparadise.entities.ElectroTridentEntity.ElectroTridentEntity;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.IVanishable;
import net.minecraft.entity.Entity;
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
import net.minecraft.item.ItemTier;
import net.minecraft.item.UseAction;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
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

public class ElectroSpear extends Item implements IVanishable {
    /**
     * Immutable map returned by func_111205_h only for MAINHAND. It is built once per item
     * instance, so every stack of this item gets the same two modifiers.
     */
    private final Multimap<Attribute, AttributeModifier> tridentAttributes;

    public ElectroSpear(Item.Properties builderIn) {
        super(builderIn);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Both modifiers use ADDITION: 4.0 on field_233823_f_ and -2.45 on field_233825_h_. They
        // are keyed by field_111210_e and field_185050_h, which are inherited from Item.
        builder.put(Attributes.field_233823_f_, new AttributeModifier(field_111210_e, "Tool modifier", 4.0D, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.field_233825_h_, new AttributeModifier(field_185050_h, "Tool modifier", -2.45D, AttributeModifier.Operation.ADDITION));

        this.tridentAttributes = builder.build();
    }

    @Override
    public boolean func_195938_a(BlockState state, World worldIn, BlockPos pos, PlayerEntity player) {
        // The result is the negation of func_184812_l_, so it depends only on the player, never on
        // the block or position.
        return !player.func_184812_l_();
    }


    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
    }

    @NotNull
    @Override
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.SPEAR;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    @Override
    public void func_77615_a(ItemStack stack, World worldIn, LivingEntity entityLiving, int timeLeft) {
        if(entityLiving instanceof PlayerEntity) {
            PlayerEntity playerentity = (PlayerEntity)entityLiving;
            // Held time works as in the trident items. A timeLeft of 71990 gives i 10, the minimum
            // that reaches the rest of the method.
            int i = this.func_77626_a(stack) - timeLeft;
            if(i >= 10) {
                int j = EnchantmentHelper.func_203190_g(stack);
                // With j above 0 this passes only when func_70026_G is true. A negative j always
                // passes but neither throws nor reaches the push below.
                if(j <= 0 || playerentity.func_70026_G()) {
                    if(!worldIn.field_72995_K) {
                        // This runs for any j when field_72995_K is false, before the throw check,
                        // so a release with j above 0 also spends the 1. The callback passes
                        // entityLiving's func_184600_cs to func_213334_d.
                        stack.func_222118_a(1, playerentity, (player) -> player.func_213334_d(entityLiving.func_184600_cs()) );
                        //summon projectile
                        if(j == 0) {
                            // Unlike the Echo tridents, this entity is built without a ModEntities
                            // type argument. Since j is 0 here, the fifth argument on the next
                            // line is 2.5.
                            ElectroTridentEntity tridententity = new ElectroTridentEntity(worldIn, playerentity, stack);
                            tridententity.func_234612_a_(playerentity, playerentity.field_70125_A, playerentity.field_70177_z, 0.0F, 2.5F + j * 0.5F, 1.0F);
                            if (playerentity.field_71075_bZ.field_75098_d) {
                                tridententity.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
                            }

                            worldIn.func_217376_c(tridententity);
                            worldIn.func_217384_a(null, tridententity, SoundEvents.field_203274_ip, SoundCategory.PLAYERS, 1.0F, 1.0F);
                            // Without field_75098_d the stack is removed from the inventory. With
                            // it set, the stack stays and the entity allows only CREATIVE_ONLY
                            // pickup.
                            if (!playerentity.field_71075_bZ.field_75098_d) {
                                playerentity.field_71071_by.func_184437_d(stack);
                            }
                        }
                    }

                    //item use statistic
                    playerentity.func_71029_a(Stats.field_75929_E.func_199076_b(this));
                    // This block runs whatever field_72995_K is, unlike the throw above. With both
                    // angles 0, pushX is 0, pushY 0 and pushZ 1, so length is 1 and j 1 adds (0,
                    // 0, 1.5). With yaw 0 and pitch -90, pushY becomes 1 while the others become
                    // 0, giving (0, 1.5, 0).
                    if(j > 0) {
                        float yaw = playerentity.field_70177_z;
                        float pitch = playerentity.field_70125_A;
                        // Angles are turned from degrees to radians. pushX, pushY and pushZ form a
                        // direction from the two player angles.
                        float pushX = -MathHelper.func_76126_a(yaw * ((float)Math.PI / 180F)) * MathHelper.func_76134_b(pitch * ((float)Math.PI / 180F));
                        float pushY = -MathHelper.func_76126_a(pitch * ((float)Math.PI / 180F));
                        float pushZ = MathHelper.func_76134_b(yaw * ((float)Math.PI / 180F)) * MathHelper.func_76134_b(pitch * ((float)Math.PI / 180F));
                        // Dividing by the vector's length makes the final length exactly strength,
                        // despite float rounding.
                        float length = MathHelper.func_76129_c(pushX * pushX + pushY * pushY + pushZ * pushZ);
                        // strength = 3 * (1 + j) / 4, so j 1 gives 1.5, j 2 gives 2.25, and j 3
                        // gives 3.0.
                        float strength = 3.0F * ((1.0F + j) / 4.0F);
                        pushX = pushX * (strength / length);
                        pushY = pushY * (strength / length);
                        pushZ = pushZ * (strength / length);
                        playerentity.func_70024_g(pushX, pushY, pushZ);
                        playerentity.func_204803_n(20);
                        // When func_233570_aj_ is true, the player is also moved straight up by
                        // 1.1999999 through MoverType.SELF, on top of the added vector.
                        if (playerentity.func_233570_aj_()) {
                            playerentity.func_213315_a(MoverType.SELF, new Vector3d(0.0D, 1.1999999F, 0.0D));
                        }

                        SoundEvent soundevent;
                        // The final else covers only j 1, because this block needs j above 0.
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

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        // A stack on its last point of durability would break on release, before its trident is
        // built, so it is not held at all.
        if (itemstack.func_77952_i() >= itemstack.func_77958_k() - 1) {
            // Example: with func_77958_k at 250, a func_77952_i of 249 or 250 returns
            // func_226251_d_ and starts no hold, while 248 still starts one. The margin of 1
            // matches the amount func_77615_a passes to func_222118_a.
            return ActionResult.func_226251_d_(itemstack);
        }
        playerIn.func_184598_c(handIn);
        // Starts the hold and returns the held stack through func_226249_b_ without calling the
        // parent.
        return ActionResult.func_226249_b_(itemstack);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        Random random = new Random();
        // Each effect uses its own fresh Random and draw, so a hit can apply neither, either or
        // both. The two-argument EffectInstance sets only the duration of 60.
        if(MathHelper.func_76136_a(random, 0, 1) == 0) {
            target.func_195064_c(new EffectInstance(Effects.field_76440_q, 60));
        }
        Random random1 = new Random();
        if(MathHelper.func_76136_a(random1, 0, 1) == 0) {
            target.func_195064_c(new EffectInstance(Effects.field_76421_d, 60));
        }
        // The effects are applied before the parent call, whose return value is passed through
        // unchanged.
        return super.func_77644_a(stack, target, attacker);
    }

    @Override
    public boolean func_179218_a(ItemStack stack, World worldIn, BlockState state, BlockPos pos, LivingEntity entityLiving) {
        // Always returns true and does nothing else, whatever block, position or entity is passed.
        return true;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType equipmentSlot) {
        // Only the MAINHAND query gets tridentAttributes; every other slot falls back to Item's
        // map.
        return equipmentSlot == EquipmentSlotType.MAINHAND ? this.tridentAttributes : super.func_111205_h(equipmentSlot);
    }

    @Override
    public int func_77619_b() {
        return 1;
    }

    @Override
    public boolean func_150897_b(BlockState blockIn) {
        // A block passes when its getHarvestLevel is no higher than ItemTier.IRON's func_200925_d,
        // for every stack alike.
        return blockIn.getHarvestLevel() <= ItemTier.IRON.func_200925_d();
    }

    @Override
    public float func_150893_a(ItemStack stack, BlockState state) {
        Material material = state.func_185904_a();
        // For the three listed materials the result is fixed at ItemTier.IRON's func_200928_b.
        // Every other material gets Item's default from super.
        return material != Material.field_151573_f && material != Material.field_151574_g && material != Material.field_151576_e ? super.func_150893_a(stack, state) : ItemTier.IRON.func_200928_b();
    }

}
