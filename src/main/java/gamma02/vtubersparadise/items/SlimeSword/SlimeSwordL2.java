/*
 * SlimeSwordL2 adds a ranged shot to SlimeSwordL1's right click. After the inherited right-click
 * logic runs, it checks whether the player has func_184812_l_ set or carries Items.field_191525_da
 * in field_70462_a. If so, and only where world.field_72995_K is false and the item is off
 * cooldown, it spawns a SlimeSwordProjectile above the player and launches it along the look
 * vector. It then takes one of that item from players without func_184812_l_ and starts a 20-tick
 * cooldown.
 */
package gamma02.vtubersparadise.items.SlimeSword;

import gamma02.vtubersparadise.entities.ModEntities;
import gamma02.vtubersparadise.entities.SlimeSwordProjectile;
import gamma02.vtubersparadise.util.Utils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class SlimeSwordL2 extends SlimeSwordL1 {
    public SlimeSwordL2(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builderIn) {

        super(tier, attackDamageIn, attackSpeedIn, builderIn);
    }

    private int timer = 0;


    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        super.func_77659_a(world, player, hand);
        // The flag starts as player.func_184812_l_(), so such players count as having the item
        // even when field_70462_a holds none.
        boolean hasIronNuggets = player.func_184812_l_();

        // Every slot of field_70462_a is scanned, and one matching stack of any size sets the
        // flag.
        for(ItemStack invStack : player.field_71071_by.field_70462_a){
            if(invStack.func_77973_b() == Items.field_191525_da){
                hasIronNuggets = true;
            }
        }

        if (hasIronNuggets){
            if(!world.field_72995_K){
                if(!player.func_184811_cZ().func_185141_a(player.func_184586_b(hand).func_77973_b())){
                    // The projectile spawns 1.8 above the player's position, and the false
                    // argument is what differs from SlimeSwordL3, which passes true.
                    SlimeSwordProjectile projectile = new SlimeSwordProjectile(ModEntities.SLIME_SWORD_PROJECTILE, player.func_213303_ch().func_72441_c(0D,1.8D,0D),world, false, player);
                    world.func_217376_c(projectile);
                    Vector3d vec = player.func_70040_Z();
                    // Scaling every component by 1.3 keeps the look direction, so a unit look
                    // vector becomes a speed of 1.3.
                    vec = vec.func_216372_d(1.3D,1.3D,1.3D);
                    projectile.setVel(vec);

                    // The count is read from the slot that Utils.getSlotFor reports, then that
                    // slot is fetched again and set to the count minus one; for example, 5 becomes
                    // 4.
                    ItemStack nuggetStack = player.field_71071_by.func_70301_a(Utils.getSlotFor(Items.field_191525_da.func_190903_i(), player.field_71071_by));

                    if(!player.func_184812_l_()){
                        player.field_71071_by.func_70301_a(Utils.getSlotFor(Items.field_191525_da.func_190903_i(), player.field_71071_by)).func_190920_e(nuggetStack.func_190916_E() - 1);
                    }
                    // The 20-tick cooldown is on the held item and blocks the next shot for one
                    // second.
                    player.func_184811_cZ().func_185145_a(player.func_184586_b(hand).func_77973_b(), 20);
                }
            }
        }


        // func_226250_c_ is returned whenever the flag is set, even when the side or cooldown
        // check stopped the shot; otherwise func_226251_d_ is returned.
        if ( hasIronNuggets ) return ActionResult.func_226250_c_(player.func_184586_b(hand));
        return ActionResult.func_226251_d_(player.func_184586_b(hand));
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        if (timer > 0) {
            timer--;
        }
    }
}
