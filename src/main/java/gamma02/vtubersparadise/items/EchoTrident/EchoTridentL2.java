/*
 * Throws EchoTridentEntityL2, registered as ModEntities.ECHO_TRIDENT_ENTITY_L2, instead of the L1
 * entity, and otherwise keeps EchoTridentL1's spear hold. Only func_77615_a is replaced. It
 * repeats the parent's release steps rather than calling super, so a change to EchoTridentL1's
 * release logic reaches neither this class nor EchoTridentL3.
 */
package gamma02.vtubersparadise.items.EchoTrident;

import gamma02.vtubersparadise.entities.EchoTrident.EchoTridentEntityL2;
import gamma02.vtubersparadise.entities.ModEntities;

import net.minecraft.enchantment.EnchantmentHelper;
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

public class EchoTridentL2 extends EchoTridentL1 {
    public EchoTridentL2(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builderIn) {
        super(tier, attackDamageIn, attackSpeedIn, builderIn);
    }

    @Override
    public void func_77615_a(ItemStack stack, World worldIn, LivingEntity entityLiving, int timeLeft) {
        if (entityLiving instanceof PlayerEntity) {
            PlayerEntity playerentity = (PlayerEntity)entityLiving;
            // this.func_77626_a resolves to EchoTridentL1's 72000, since neither this class nor
            // EchoTridentL3 overrides it. A timeLeft of 71990 gives i exactly 10, the shortest
            // hold that counts.
            int i = this.func_77626_a(stack) - timeLeft;
            if (i >= 10) {
                int j = EnchantmentHelper.func_203190_g(stack);
                if (j <= 0 || playerentity.func_70026_G()) {
                    // The entity is built only when field_72995_K is false and j is 0, which also
                    // fixes the fifth throw argument below at 2.5.
                    if (!worldIn.field_72995_K && j == 0) {
                        EchoTridentEntityL2 tridententity = new EchoTridentEntityL2(ModEntities.ECHO_TRIDENT_ENTITY_L2, worldIn, playerentity, stack);

                        tridententity.func_234612_a_(playerentity, playerentity.field_70125_A, playerentity.field_70177_z, 0.0F, 2.5F + j * 0.5F, 1.0F);

                        if (playerentity.field_71075_bZ.field_75098_d) {
                            tridententity.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
                        }
                        worldIn.func_217376_c(tridententity);
                        worldIn.func_217384_a(null, tridententity, SoundEvents.field_203274_ip, SoundCategory.PLAYERS, 1.0F, 1.0F);
                        if (!playerentity.field_71075_bZ.field_75098_d) {
                            playerentity.field_71071_by.func_184437_d(stack);
                        }
                    }

                    // Reached for every release that passes the outer check, whether or not an
                    // entity was spawned.
                    playerentity.func_71029_a(Stats.field_75929_E.func_199076_b(this));
                }
            }
        }
    }
}
