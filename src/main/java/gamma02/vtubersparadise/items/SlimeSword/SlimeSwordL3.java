/*
 * SlimeSwordL3 extends SlimeSwordL1 directly, with the same ranged shot as SlimeSwordL2 plus a
 * chance of an effect on hit. Its right click proceeds only while timer is 0 and does not call the
 * inherited right-click logic first. When func_184812_l_ is set or Items.field_191525_da is in
 * field_70462_a, it fires a SlimeSwordProjectile with its flag set to true, off cooldown and where
 * field_72995_K is false. It then uses up one of that item for other players and sets a 20-tick
 * cooldown. Each hit gives an even chance of applying Effects.field_76436_u to the target.
 */
package gamma02.vtubersparadise.items.SlimeSword;

import gamma02.vtubersparadise.entities.ModEntities;
import gamma02.vtubersparadise.entities.SlimeSwordProjectile;
import gamma02.vtubersparadise.util.Utils;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class SlimeSwordL3 extends SlimeSwordL1 {
    public SlimeSwordL3(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builderIn) {
        super(tier, attackDamageIn, attackSpeedIn, builderIn);

    }

    /**
     * timer belongs to the item object, so all stacks of this item share it; func_77663_a counts
     * it down to 0, and the right click proceeds only at 0.
     */
    private int timer = 0;


    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {

        // A nonzero timer skips every check and returns func_226251_d_ at once.
        if(timer == 0){
            boolean hasIronNuggets = player.func_184812_l_();

            for(ItemStack invStack : player.field_71071_by.field_70462_a){
                if(invStack.func_77973_b() == Items.field_191525_da){
                    hasIronNuggets = true;
                }
            }

            if (hasIronNuggets){
                if(!world.field_72995_K){
                    if(!player.func_184811_cZ().func_185141_a(player.func_184586_b(hand).func_77973_b())){
                        // The projectile spawns 1.8 above the player's position with true as the
                        // flag, where SlimeSwordL2 passes false.
                        SlimeSwordProjectile projectile = new SlimeSwordProjectile(ModEntities.SLIME_SWORD_PROJECTILE, player.func_213303_ch().func_72441_c(0D,1.8D,0D),world,true,player);
                        world.func_217376_c(projectile);


                        Vector3d vec = player.func_70040_Z();
                        vec = vec.func_216372_d(1.3D,1.3D,1.3D);
                        projectile.setVel(vec);

                        // The count is read from the slot that Utils.getSlotFor reports, and that
                        // same slot is set to the count minus one, so a stack of 1 drops to 0.
                        ItemStack nuggetStack = player.field_71071_by.func_70301_a(Utils.getSlotFor(Items.field_191525_da.func_190903_i(), player.field_71071_by));

                        if(!player.func_184812_l_()){
                            player.field_71071_by.func_70301_a(Utils.getSlotFor(Items.field_191525_da.func_190903_i(), player.field_71071_by)).func_190920_e(nuggetStack.func_190916_E() - 1);
                        }
                        player.func_184811_cZ().func_185145_a(player.func_184586_b(hand).func_77973_b(), 20); //once every second
                    }
                }

            }


            // func_226250_c_ is returned whenever the flag is set, even when the side or cooldown
            // check blocked the shot.
            if (hasIronNuggets) return ActionResult.func_226250_c_(player.func_184586_b(hand));
            return ActionResult.func_226251_d_(player.func_184586_b(hand));
        }else{
            return ActionResult.func_226251_d_(player.func_184586_b(hand));
        }
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // A new Random is made on each hit, and MathHelper.func_76136_a(rand, 0, 1) yields 0 or 1,
        // so canDo is 1 about half the time.
        Random rand = new Random();

        int canDo = MathHelper.func_76136_a(rand, 0, 1);


        if (canDo == 1) {
            // The effect lasts 100 ticks, or five seconds, at amplifier 1, which is the second
            // level.
            target.func_195064_c(new EffectInstance(Effects.field_76436_u, 100, 1));
        }

        // The inherited SlimeSwordL1 hit logic runs whether or not the effect was applied.
        return super.func_77644_a(stack, target, attacker);
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        // timer drops by one per call and stops at 0, so it never goes negative and the
        // right-click gate reopens once it reaches 0.
        if (timer > 0) {
            timer--;
        }
    }
}
