/*
 * Builds a trident item on HellTridentL1 that overrides each method it shows, so HellTridentL1's
 * bodies run only through super calls. Use begins at once in func_77659_a. Release in func_77615_a
 * needs a PlayerEntity and an i of at least 10 before the level j read by EnchantmentHelper picks
 * the outcome. With j at 0 and field_72995_K false, a HellTridentEntityL2 built from the stack is
 * added to the world; with j above 0, the player is pushed and a sound chosen by j plays. Its own
 * main-hand map gives +4 and -2.9.
 */
package gamma02.vtubersparadise.items.HellTrident;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import gamma02.vtubersparadise.entities.HellTrident.HellTridentEntityL2;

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

public class HellTridentL2 extends HellTridentL1 implements IVanishable {

    /**
     * Separate from HellTridentL1's private map of the same name, which super(builderIn) still
     * builds; only this one is read by the override below.
     */
    private final Multimap<Attribute, AttributeModifier> tridentAttributes;

    public HellTridentL2(Item.Properties builderIn) {
        super(builderIn);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // +4 on field_233823_f_ and -2.9 on field_233825_h_, both ADDITION under the inherited
        // ids.
        builder.put(Attributes.field_233823_f_, new AttributeModifier(field_111210_e, "Tool modifier", 4, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.field_233825_h_, new AttributeModifier(field_185050_h, "Tool modifier", -2.9D, AttributeModifier.Operation.ADDITION));
        tridentAttributes = builder.build();
    }

    @Override
    public boolean func_195938_a(BlockState state, World worldIn, BlockPos pos, PlayerEntity player) {
        return !player.func_184812_l_();
    }

    @Override
    @NotNull
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.SPEAR;
    }

    /**
     * func_77615_a gets i by subtracting timeLeft from this 72000; timeLeft 71990 gives i = 10,
     * the least value that passes.
     */
    @Override
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    @Override
    public void func_77615_a(ItemStack stack, World worldIn, LivingEntity entityLiving, int timeLeft) {
        if (entityLiving instanceof PlayerEntity) {
            PlayerEntity playerentity = (PlayerEntity)entityLiving;
            int i = this.func_77626_a(stack) - timeLeft;
            if (i >= 10) {
                int j = EnchantmentHelper.func_203190_g(stack);
                // j above 0 must also have func_70026_G() true; j of 0 or less gets through
                // without it.
                if (j <= 0 || playerentity.func_70026_G()) {
                    if (!worldIn.field_72995_K) {
                        if (j == 0) {
                            HellTridentEntityL2 tridententity = new HellTridentEntityL2(worldIn, playerentity, stack);
                            // With j at 0 here, the speed is 2.5F + 0 * 0.5F = 2.5F, and the aim
                            // comes from the same two player fields that are read as pitch and yaw
                            // below.
                            tridententity.func_234612_a_(playerentity, playerentity.field_70125_A, playerentity.field_70177_z, 0.0F, 2.5F + j * 0.5F, 1.0F);
                            // This flag and its negation below pair the CREATIVE_ONLY pickup with
                            // skipping func_184437_d on the inventory field.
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

                    // Runs on whichever side the world is on, for both the throw and the push.
                    playerentity.func_71029_a(Stats.field_75929_E.func_199076_b(this));
                    if (j > 0) {
                        float yaw = playerentity.field_70177_z;
                        float pitch = playerentity.field_70125_A;
                        float pushX = -MathHelper.func_76126_a(yaw * ((float)Math.PI / 180F)) * MathHelper.func_76134_b(pitch * ((float)Math.PI / 180F));
                        float pushY = -MathHelper.func_76126_a(pitch * ((float)Math.PI / 180F));
                        float pushZ = MathHelper.func_76134_b(yaw * ((float)Math.PI / 180F)) * MathHelper.func_76134_b(pitch * ((float)Math.PI / 180F));
                        float length = MathHelper.func_76129_c(pushX * pushX + pushY * pushY + pushZ * pushZ);
                        // j = 5 gives 3.0 * 6 / 4 = 4.5, the length the push vector is scaled to.
                        float strength = 3.0F * ((1.0F + j) / 4.0F);
                        // Scales the direction vector to length strength by dividing out its
                        // length.
                        pushX = pushX * (strength / length);
                        pushY = pushY * (strength / length);
                        pushZ = pushZ * (strength / length);
                        playerentity.func_70024_g(pushX, pushY, pushZ);
                        playerentity.func_204803_n(20);
                        // Adds a move of 1.1999999F upward only when func_233570_aj_() is true, on
                        // top of the push just applied.
                        if (playerentity.func_233570_aj_()) {
                            playerentity.func_213315_a(MoverType.SELF, new Vector3d(0.0D, 1.1999999F, 0.0D));
                        }

                        SoundEvent soundevent;
                        // Here j is at least 1: 3 and up, exactly 2, and 1 each map to one sound.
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
     * Begins use on the hand with no check on the stack, then returns the stack from that hand
     * with func_226249_b_.
     */
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        playerIn.func_184598_c(handIn);
        return ActionResult.func_226249_b_(playerIn.func_184586_b(handIn));
    }

    /**
     * Returns true with no effect on the stack, target or attacker.
     */
    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return true;
    }

    @Override
    public boolean func_179218_a(ItemStack stack, World worldIn, BlockState state, BlockPos pos, LivingEntity entityLiving) {
        return true;
    }

    /**
     * Other slots go to HellTridentL1's func_111205_h, which hands them to TridentItem, so
     * HellTridentL1's +3 map is not returned for this item.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType equipmentSlot) {
        return equipmentSlot == EquipmentSlotType.MAINHAND ? this.tridentAttributes : super.func_111205_h(equipmentSlot);
    }

    @Override
    public int func_77619_b() {
        return 1;
    }
}
