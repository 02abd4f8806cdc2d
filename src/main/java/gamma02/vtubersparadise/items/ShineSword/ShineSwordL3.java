/*
 * ShineSwordL3 adds a charged ability to the ShineSwordL2 hit behaviour. A right click starts
 * holding the sword with UseAction.CROSSBOW for up to 72000 ticks. Releasing after at least 40
 * ticks, while the item is off cooldown, spawns an AreaEffectCloudEntity at the player carrying
 * Effects.field_76440_q for 600 ticks and puts the item on a 600-tick cooldown. While the sword is
 * the selected item, func_77663_a strips that same effect from its holder.
 */
package gamma02.vtubersparadise.items.ShineSword;

import net.minecraft.entity.AreaEffectCloudEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.potion.Potion;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

import org.jetbrains.annotations.NotNull;

public class ShineSwordL3 extends ShineSwordL2 {
    public ShineSwordL3(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builderIn) {

        super(tier, attackDamageIn, attackSpeedIn, builderIn);
    }

    @NotNull
    @Override
    public UseAction func_77661_b(@NotNull ItemStack stack) {
        return UseAction.CROSSBOW;
    }

    /**
     * This 72000 is the base that func_77615_a subtracts timeLeft from, so changing it shifts
     * every hold measurement.
     */
    public int func_77626_a(@NotNull ItemStack stack) {
        return 72000;
    }

    @Override
    public void func_77615_a(@NotNull ItemStack stack, @NotNull World worldIn, @NotNull LivingEntity entityLiving, int timeLeft) {
        if (entityLiving instanceof PlayerEntity) {
            // Held ticks are 72000 minus timeLeft. For example, timeLeft 71960 gives 40.
            int heldTicks = this.func_77626_a(stack) - timeLeft;

            if (heldTicks >= 40) {
                PlayerEntity user = (PlayerEntity) entityLiving;

                // The cooldown is keyed by item, so every stack of this item shares the wait set
                // below.
                if(!user.func_184811_cZ().func_185141_a(stack.func_77973_b())) {

                    // The cloud is placed at the user's x, y and z and owned by the user through
                    // func_184481_a.
                    AreaEffectCloudEntity areaEffectCloud = new AreaEffectCloudEntity(worldIn, user.func_226277_ct_(), user.func_226278_cu_(), user.func_226281_cx_());
                    areaEffectCloud.func_184481_a(user);
                    EffectInstance effects = new EffectInstance(Effects.field_76440_q, 600);
                    areaEffectCloud.func_184484_a(new Potion(effects));
                    areaEffectCloud.func_184486_b(100);
                    areaEffectCloud.func_184483_a(5.0f);

                    worldIn.func_217376_c(areaEffectCloud);

                    // A cooldown of 600 ticks is 30 seconds at 20 ticks per second before another
                    // release can spawn a cloud.
                    user.func_184811_cZ().func_185145_a(stack.func_77973_b(), 600);

                }



            }

        }
    }

    @Override
    public @NotNull ActionResult<ItemStack> func_77659_a(@NotNull World worldIn, PlayerEntity playerIn, @NotNull Hand handIn) {
        // This begins holding the item, so that func_77615_a later gets a timeLeft to measure; it
        // returns the held stack through func_226249_b_.
        playerIn.func_184598_c(handIn);
        return ActionResult.func_226249_b_(playerIn.func_184586_b(handIn));
    }

    @Override
    public void func_77663_a(@NotNull ItemStack stack, @NotNull World worldIn, @NotNull Entity entityIn, int itemSlot, boolean isSelected) {
        if(entityIn instanceof PlayerEntity){
            PlayerEntity user = (PlayerEntity) entityIn;
            // func_70660_b is null when the effect is absent, so the removal runs only for a
            // holder that has the effect, and only while isSelected.
            if(user.func_70660_b(Effects.field_76440_q)!= null){
                if(isSelected){
                    user.func_184596_c(Effects.field_76440_q);
                }
            }
        }
    }
}
