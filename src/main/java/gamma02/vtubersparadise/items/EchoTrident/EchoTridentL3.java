/*
 * Throws EchoTridentEntityL3, registered as ModEntities.ECHO_TRIDENT_ENTITY_L3, under the same
 * release rules as the lower levels. func_77615_a repeats EchoTridentL2's steps without calling
 * super. func_77663_a checks the stack's enchantment level on each call before passing on to the
 * inherited handler. The hold itself still comes from EchoTridentL1's func_77659_a and
 * func_77626_a.
 */
package gamma02.vtubersparadise.items.EchoTrident;

import gamma02.vtubersparadise.entities.EchoTrident.EchoTridentEntityL3;
import gamma02.vtubersparadise.entities.ModEntities;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stats;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;

/**
 * Level 3 throws EchoTridentEntityL3 and adds field_185304_p at level 1 to each stack.
 */
public class EchoTridentL3 extends EchoTridentL2 {

    public EchoTridentL3(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builderIn) {
        super(tier, attackDamageIn, attackSpeedIn, builderIn);
    }

    @Override
    public void func_77615_a(ItemStack stack, World worldIn, LivingEntity entityLiving, int timeLeft) {
        if (entityLiving instanceof PlayerEntity) {
            PlayerEntity playerentity = (PlayerEntity)entityLiving;
            // The 72000 comes from EchoTridentL1. A release at timeLeft 71991 gives i 9 and ends
            // the method with no throw and no statistic.
            int i = this.func_77626_a(stack) - timeLeft;
            if (i >= 10) {
                int j = EnchantmentHelper.func_203190_g(stack);
                if (j <= 0 || playerentity.func_70026_G()) {
                    // A true field_72995_K skips only the spawn; the statistic below is still
                    // recorded for that call.
                    if (!worldIn.field_72995_K && j == 0) {
                        EchoTridentEntityL3 tridententity = new EchoTridentEntityL3(ModEntities.ECHO_TRIDENT_ENTITY_L3, worldIn, playerentity, stack);

                        tridententity.func_234612_a_(playerentity, playerentity.field_70125_A, playerentity.field_70177_z, 0.0F, 2.5F + j * 0.5F, 1.0F);

                        if (playerentity.field_71075_bZ.field_75098_d) {
                            tridententity.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
                        }
                        worldIn.func_217376_c(tridententity);
                        worldIn.func_217384_a(null, tridententity, SoundEvents.field_203274_ip, SoundCategory.PLAYERS, 1.0F, 1.0F);
                        // Without field_75098_d, the stack leaves the inventory once the entity
                        // built from it has been added to the world.
                        if (!playerentity.field_71075_bZ.field_75098_d) {
                            playerentity.field_71071_by.func_184437_d(stack);
                        }
                    }

                    playerentity.func_71029_a(Stats.field_75929_E.func_199076_b(this));
                }
            }
        }
    }

    // Enchants each stack on its first tick, as long as it lacks the enchantment
    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        // Whether a stack is done is read from that stack, so every stack, on either side, gets
        // the enchantment once.
        if(EnchantmentHelper.func_77506_a(Enchantments.field_185304_p, stack) == 0) {
            stack.func_77966_a(Enchantments.field_185304_p, 1);
        }
        // Neither EchoTridentL2 nor EchoTridentL1 overrides func_77663_a, so this goes straight to
        // SwordItem's handling, after any enchantment has been added.
        super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
    }
}
