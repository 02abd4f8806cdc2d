// Stand-in for Minecraft 1.16.5 (not the game's code): an arrow-like projectile. It flies by its
// motion under gravity, hits the first entity on its path, lands in the first solid block, counts
// its ticks in the ground, and can be picked up.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class AbstractArrowEntity extends ProjectileEntity {
    public enum PickupStatus { DISALLOWED, ALLOWED, CREATIVE_ONLY }

    public PickupStatus field_70251_a = PickupStatus.DISALLOWED;
    protected boolean field_70254_i;
    protected int field_184552_b;
    private int ticksInGround;
    private boolean noClip;

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
        super(type, world);
    }

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z, World world) {
        this(type, world);
        func_70107_b(x, y, z);
    }

    /** Starts at the shooter's eyes; a player's throw may be picked up. */
    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World world) {
        this(type, shooter.func_226277_ct_(), shooter.func_226280_cw_() - 0.1D, shooter.func_226281_cx_(), world);
        func_212361_a(shooter);
        if (shooter instanceof PlayerEntity) field_70251_a = PickupStatus.ALLOWED;
    }

    protected abstract ItemStack func_184550_j();

    public boolean func_203047_q() { return noClip; }

    public void func_203045_n(boolean noClip) { this.noClip = noClip; }

    protected EntityRayTraceResult func_213866_a(Vector3d start, Vector3d end) { return findEntityOnPath(start, end); }

    protected void func_184548_a(LivingEntity target) {
    }

    protected SoundEvent func_213867_k() { return SoundEvents.field_187731_t; }

    protected float func_203044_p() { return 0.6F; }

    /** Counts a tick in the ground; after 1200 the arrow is gone. */
    public void func_225516_i_() {
        if (++ticksInGround >= 1200) func_70106_y();
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70254_i && !noClip) {
            if (!solidAt(func_213303_ch())) {
                field_70254_i = false;
            } else {
                if (!field_70170_p.field_72995_K) func_225516_i_();
                ++field_184552_b;
                return;
            }
        }
        field_184552_b = 0;
        Vector3d start = func_213303_ch();
        Vector3d motion = func_213322_ci();
        Vector3d end = start.func_178787_e(motion);
        Vector3d landing = noClip ? null : findSolidOnPath(start, motion);
        EntityRayTraceResult hit = noClip ? null : func_213866_a(start, landing == null ? end : landing);
        if (hit != null) {
            func_213868_a(hit);
        } else if (landing != null) {
            func_233576_c_(landing);
            func_213317_d(Vector3d.field_186680_a);
            field_70254_i = true;
            func_184185_a(func_213867_k(), 1.0F, 1.0F);
            return;
        }
        func_233576_c_(func_213303_ch().func_178787_e(func_213322_ci()));
        func_213317_d(func_213322_ci().func_186678_a(func_70026_G() ? func_203044_p() : 0.99F));
        if (!noClip) func_213317_d(func_213322_ci().func_72441_c(0.0D, -0.05D, 0.0D));
    }

    /**
     * A player touching a landed or returning arrow takes its stack when pickup allows it: always
     * when ALLOWED (if the inventory has room), in creative when CREATIVE_ONLY, and for its owner
     * while it returns.
     */
    @Override
    public void func_70100_b_(PlayerEntity player) {
        if (field_70170_p.field_72995_K || !field_70254_i && !noClip) return;
        boolean taken = field_70251_a == PickupStatus.ALLOWED
                || field_70251_a == PickupStatus.CREATIVE_ONLY && player.field_71075_bZ.field_75098_d
                || noClip && func_234616_v_() == player;
        if (field_70251_a == PickupStatus.ALLOWED && !player.field_71071_by.func_70441_e(func_184550_j())) taken = false;
        if (taken) func_70106_y();
    }

    @Override
    protected void func_213281_b(CompoundNBT tag) {
        super.func_213281_b(tag);
        tag.func_74757_a("inGround", field_70254_i);
        tag.func_74774_a("pickup", (byte) field_70251_a.ordinal());
    }

    @Override
    protected void func_70037_a(CompoundNBT tag) {
        super.func_70037_a(tag);
        field_70254_i = tag.func_74767_n("inGround");
        field_70251_a = PickupStatus.values()[tag.func_74771_c("pickup")];
    }
}
