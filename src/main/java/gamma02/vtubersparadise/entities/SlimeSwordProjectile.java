/*
 * Defines a thrown projectile that is shown as an item stack and fired from a position on behalf
 * of a player. On an entity hit, it deals 5 damage attributed to the owner when one is set. When
 * built with level3, it first rolls 0 or 1 and, on a 1, applies an effect for 100 ticks at
 * amplifier 1. Any hit, on an entity or a block, removes it on the server, and its spawn packet
 * comes from NetworkHooks so the client can build it.
 */
package gamma02.vtubersparadise.entities;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ThrowableEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.network.IPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.network.NetworkHooks;

@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
public class SlimeSwordProjectile extends ThrowableEntity implements IRendersAsItem {

    private final boolean level3;

    @Nullable
    private final PlayerEntity owner;

    public SlimeSwordProjectile(EntityType<? extends SlimeSwordProjectile> type, Vector3d pos, World worldIn, boolean level3, PlayerEntity owner) {
        super(type, pos.func_82615_a(), pos.func_82617_b(), pos.func_82616_c(), worldIn);
        this.owner = owner;
        // Also the projectile's shooter, so its path leaves out the player who fires it.
        this.func_212361_a(owner);
        this.level3 = level3;
    }

    /**
     * Instances built this way have no owner and level3 false, so their hits never deal damage or
     * apply the effect.
     */
    public SlimeSwordProjectile(EntityType<? extends SlimeSwordProjectile> type, World worldIn) {
        super(type, worldIn);
        this.level3 = false;
        this.owner = null;
    }

    public ItemStack func_184543_l() {
        // Rendered as a default stack of Items.field_151123_aH.
        return Items.field_151123_aH.func_190903_i();
    }

    public void setVel(Vector3d vec) {
        // Sets the motion vector; the caller supplies both speed and direction.
        func_213317_d(vec);
    }

    @Override
    protected void func_213868_a(EntityRayTraceResult result) {
        if (this.level3) {
            // Rolls a value from 0 to 1; the effect applies only when it comes up 1.
            int canDo = MathHelper.func_76136_a(this.field_70146_Z, 0, 1);
            if (canDo == 1) {
                if (result.func_216348_a() instanceof LivingEntity) {
                    LivingEntity entity = (LivingEntity) result.func_216348_a();
                    entity.func_195064_c(new EffectInstance(Effects.field_76436_u, 100, 1));
                }
            }
        }

        if(result.func_216348_a() instanceof LivingEntity){
            // With no owner, no damage is dealt, because the damage source is built from the
            // owner.
            if(this.owner != null) {
                LivingEntity entity = (LivingEntity) result.func_216348_a();
                entity.func_70097_a(DamageSource.func_76365_a(owner), 5);
            }
        }
        super.func_213868_a(result);
    }

    /**
     * Spent on its first hit, whether on an entity or a block.
     */
    @Override
    protected void func_70227_a(RayTraceResult result) {
        super.func_70227_a(result);
        if (!this.field_70170_p.field_72995_K) {
            this.func_70106_y();
        }
    }

    protected void func_70088_a() {
    }

    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
