/*
 * A sword-type item that is held like a spear and, when released after a long enough hold, throws
 * an EchoTridentEntityL1 built from the held stack. func_77659_a starts the hold. func_77615_a
 * subtracts timeLeft from the func_77626_a value to get the held time. If the checks pass, it
 * spawns the entity, plays field_203274_ip and records a use statistic. EchoTridentL2 reuses
 * everything here except func_77615_a.
 */
package gamma02.vtubersparadise.items.EchoTrident;

import gamma02.vtubersparadise.entities.EchoTrident.EchoTridentEntityL1;
import gamma02.vtubersparadise.entities.ModEntities;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.item.UseAction;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;

public class EchoTridentL1 extends SwordItem {
    public EchoTridentL1(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builderIn) {
        super(tier, attackDamageIn, attackSpeedIn, builderIn);
    }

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
        if (entityLiving instanceof PlayerEntity) {
            PlayerEntity playerentity = (PlayerEntity)entityLiving;
            // i counts how much of the 72000 has been used. Releasing at timeLeft 71995 gives i 5
            // and nothing happens, while timeLeft 71985 gives i 15 and passes the check below.
            int i = this.func_77626_a(stack) - timeLeft;
            if (i >= 10) {
                int j = EnchantmentHelper.func_203190_g(stack);
                // A negative j also passes here but never spawns an entity, because the inner
                // check needs j to be exactly 0.
                if (j <= 0 || playerentity.func_70026_G()) {
                    if (!worldIn.field_72995_K && j == 0) {
                        EchoTridentEntityL1 tridententity = new EchoTridentEntityL1(ModEntities.ECHO_TRIDENT_ENTITY_L1, worldIn, playerentity, stack);

                        // This branch requires j to be 0, so the fifth argument 2.5F + j * 0.5F
                        // always evaluates to 2.5.
                        tridententity.func_234612_a_(playerentity, playerentity.field_70125_A, playerentity.field_70177_z, 0.0F, 2.5F + j * 0.5F, 1.0F);

                        if (playerentity.field_71075_bZ.field_75098_d) {
                            tridententity.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
                        }
                        worldIn.func_217376_c(tridententity);
                        worldIn.func_217384_a(null, tridententity, SoundEvents.field_203274_ip, SoundCategory.PLAYERS, 1.0F, 1.0F);
                        // Without field_75098_d, the stack the entity was built from is removed
                        // from the inventory. With it set, the stack stays and the entity only
                        // allows CREATIVE_ONLY pickup.
                        if (!playerentity.field_71075_bZ.field_75098_d) {
                            playerentity.field_71071_by.func_184437_d(stack);
                        }
                    }

                    // The statistic is recorded whenever the outer check passes, even when
                    // field_72995_K is true or j is not 0 and nothing was spawned.
                    playerentity.func_71029_a(Stats.field_75929_E.func_199076_b(this));
                }
            }
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        System.out.println("useItem lol");
        // Starts the hold and consumes the click, so the other hand is not used as well.
        playerIn.func_184598_c(handIn);
        return ActionResult.func_226249_b_(playerIn.func_184586_b(handIn));
    }
}
