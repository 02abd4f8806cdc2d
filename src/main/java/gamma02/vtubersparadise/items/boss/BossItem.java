/*
 * Sword that adds three behaviours on top of SwordItem: each hit puts two timed effects on the
 * target, holding it selected keeps refreshing two short effects on the holder, and using it
 * spawns a lightning bolt ahead of the player. The lightning is gated by a per-item cooldown, so
 * further uses do nothing until it runs out.
 */
package gamma02.vtubersparadise.items.boss;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import org.jetbrains.annotations.NotNull;

public class BossItem extends SwordItem {
    public BossItem(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builderIn) {
        super(tier, attackDamageIn, attackSpeedIn, builderIn);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Durations are in ticks, so 100 is five seconds at 20 ticks per second; amplifier 1 is
        // effect level II.
        target.func_195064_c(new EffectInstance(Effects.field_76421_d, 100, 1));
        target.func_195064_c(new EffectInstance(Effects.field_76437_t, 100));
        return super.func_77644_a(stack, target, attacker);
    }
    @Override
    public void func_77663_a(@NotNull ItemStack stack, @NotNull World worldIn, @NotNull Entity entityIn, int itemSlot, boolean isSelected) {
        // Runs every inventory tick, and the 3-tick effects are reapplied each tick while
        // selected, so they fade almost at once after switching away.
        if(isSelected){
            if(entityIn instanceof LivingEntity){
                ((LivingEntity) entityIn).func_195064_c(new EffectInstance(Effects.field_76429_m, 3, 1));
                ((LivingEntity) entityIn).func_195064_c(new EffectInstance(Effects.field_76426_n, 3));
            }
        }
        super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
    }

    @Override
    public @NotNull ActionResult<ItemStack> func_77659_a(@NotNull World worldIn, @NotNull PlayerEntity playerIn, @NotNull Hand handIn) {
        if (!playerIn.func_184811_cZ().func_185141_a(this)) {
            LightningBoltEntity lightningBolt = new LightningBoltEntity(EntityType.field_200728_aG, worldIn);
            Vector3d vector3d = playerIn.func_213303_ch();
            // Strike five blocks ahead of the player along the horizontal look direction
            vector3d = vector3d.func_72441_c(playerIn.func_70040_Z().field_72450_a * 5, 0, playerIn.func_70040_Z().field_72449_c * 5);
            lightningBolt.func_70107_b(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
            worldIn.func_217376_c(lightningBolt);
            // 600 ticks is thirty seconds; the check above refuses new bolts until it expires.
            playerIn.func_184811_cZ().func_185145_a(this, 600);
        }
        // The parent's use result is returned whether or not a bolt was spawned.
        return super.func_77659_a(worldIn, playerIn, handIn);
    }
}
