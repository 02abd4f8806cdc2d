/*
 * NeonBladeL2 turns NeonBladeL1 into a weapon that is held and then thrown. A right click in
 * func_77659_a starts holding the item in that hand, and func_77661_b and func_77626_a set the
 * hold animation to UseAction.SPEAR and the hold length to 72000. On release, func_77615_a
 * subtracts timeLeft from that length. After at least 10 ticks it can spawn a NeonSwordEntity,
 * play a sound, remove the stack from the inventory and record a stat.
 */
package gamma02.vtubersparadise.items.NeonBlade;

import gamma02.vtubersparadise.entities.NeonSwordEntity.NeonSwordEntity;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;

public class NeonBladeL2 extends NeonBladeL1 {

    public NeonBladeL2(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builderIn) {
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
        if(entityLiving instanceof PlayerEntity){
            PlayerEntity player = (PlayerEntity) entityLiving;
            // i is the number of ticks held, 72000 minus timeLeft; a timeLeft of 71990 gives
            // exactly 10, the shortest hold that passes.
            int i = this.func_77626_a(stack) - timeLeft;
            if (i >= 10) {
                // j comes from EnchantmentHelper.func_203190_g on the stack and feeds both the
                // gate below and the launch speed.
                int j = EnchantmentHelper.func_203190_g(stack);
                // The code continues when j is zero or less, or when player.func_70026_G() is
                // true. Only j == 0 spawns an entity below, so a positive j with that check true
                // skips the throw but still records the stat.
                if (j <= 0 || player.func_70026_G()) {
                    // Spawning, sound and stack removal run only when worldIn.field_72995_K is
                    // false.
                    if (!worldIn.field_72995_K && j == 0) {
                        NeonSwordEntity neonSwordEntity = new NeonSwordEntity(worldIn, player, stack);
                        // The speed is 2.5F + j * 0.5F, which is always 2.5F here because j is 0,
                        // with an inaccuracy of 1.0F.
                        neonSwordEntity.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0F, 2.5F + j * 0.5F, 1.0F);
                        if (player.field_71075_bZ.field_75098_d) {
                            neonSwordEntity.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
                        }

                        worldIn.func_217376_c(neonSwordEntity);
                        worldIn.func_217384_a(null, neonSwordEntity, SoundEvents.field_203274_ip, SoundCategory.PLAYERS, 1.0F, 1.0F);
                        // The stack leaves the inventory only for players without field_75098_d;
                        // those players got a CREATIVE_ONLY pickup status above.
                        if (!player.field_71075_bZ.field_75098_d) {
                            player.field_71071_by.func_184437_d(stack);
                        }
                    }

                    player.func_71029_a(Stats.field_75929_E.func_199076_b(this));
                }
            }
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        System.out.println("useItem lol");
        // This starts holding the item in handIn, so that the release later reaches func_77615_a
        // with a timeLeft; it returns the held stack through func_226249_b_.
        playerIn.func_184598_c(handIn);
        return ActionResult.func_226249_b_(playerIn.func_184586_b(handIn));
    }
}
