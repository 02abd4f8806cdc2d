/*
 * Defines the level-1 scythe, a sword-type item that raises a player's reach while held in the
 * main hand. On a hit it empties a certain item from the target's hand, and it can be held in a
 * blocking pose.
 */
package gamma02.vtubersparadise.items.AstroScythe;

import gamma02.vtubersparadise.items.IExtendedReach;

import java.util.Objects;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SwordItem;
import net.minecraft.item.UseAction;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;

public class AstroScytheL1 extends SwordItem implements IExtendedReach {

    public AstroScytheL1(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builderIn) {
        super(tier, attackDamageIn, attackSpeedIn, builderIn);
    }

    /**
     * Runs on every tick the stack sits anywhere in a player's inventory. It sets the reach
     * attribute's base value to 6 when the main hand holds any AstroScytheL1, subclasses included,
     * and to 5 otherwise. requireNonNull throws if the player has no reach attribute.
     */
    @Override
    @ParametersAreNonnullByDefault
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        if (entityIn instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entityIn;
            if (player.func_184614_ca().func_77973_b() instanceof AstroScytheL1) {
                Objects.requireNonNull(player.func_110148_a(ForgeMod.REACH_DISTANCE.get())).func_111128_a(6D);
            } else {
                Objects.requireNonNull(player.func_110148_a(ForgeMod.REACH_DISTANCE.get())).func_111128_a(5D);
            }
        }
        super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
    }

    /**
     * Fixed at 6, the same value that the tick writes to the reach attribute.
     */
    @Override
    public double getCustomReach() {
        return 6;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Sets the count of the matching stack to 0, which empties it. The main hand is checked
        // first, and the off-hand only when the main hand doesn't match.
        if (target.func_184614_ca().func_77973_b() == Items.field_185159_cQ) {
            target.func_184614_ca().func_190920_e(0);
        } else if (target.func_184592_cb().func_77973_b() == Items.field_185159_cQ) {
            target.func_184592_cb().func_190920_e(0);
        }
        return super.func_77644_a(stack, target, attacker);
    }

    @Override
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.BLOCK;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    /**
     * Starting use on right-click, together with BLOCK and the 72000-tick use time, keeps the
     * blocking pose until the player releases.
     */
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        playerIn.func_184598_c(handIn);
        return ActionResult.func_226249_b_(itemstack);
    }

}
