// Stand-in for Minecraft 1.16.5 (not the game's code): a projectile with an owner, thrown along
// its pitch and yaw, and the entity or solid block it meets on its path.
package net.minecraft.entity.projectile;

import java.util.UUID;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public abstract class ProjectileEntity extends Entity {
    private UUID ownerId;
    private Entity owner;

    protected ProjectileEntity(EntityType<? extends ProjectileEntity> type, World world) {
        super(type, world);
    }

    public void func_212361_a(Entity shooter) {
        owner = shooter;
        ownerId = shooter == null ? null : shooter.func_110124_au();
    }

    /** The owner, looked up by id in a server world after a load. */
    public Entity func_234616_v_() {
        if (owner == null && ownerId != null && field_70170_p instanceof ServerWorld) {
            owner = ((ServerWorld) field_70170_p).func_217461_a(ownerId);
        }
        return owner;
    }

    /** Sets the motion to the direction (x, y, z) at the given speed, with no random spread. */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        func_213317_d(new Vector3d(x, y, z).func_72432_b().func_186678_a(velocity));
    }

    /** Throws along the pitch and yaw, in degrees, at the given speed. */
    public void func_234612_a_(Entity shooter, float pitch, float yaw, float roll, float velocity, float inaccuracy) {
        float rad = (float) Math.PI / 180F;
        float x = -MathHelper.func_76126_a(yaw * rad) * MathHelper.func_76134_b(pitch * rad);
        float y = -MathHelper.func_76126_a((pitch + roll) * rad);
        float z = MathHelper.func_76134_b(yaw * rad) * MathHelper.func_76134_b(pitch * rad);
        func_70186_c(x, y, z, velocity, inaccuracy);
    }

    /** The nearest living entity, other than the owner, whose box the segment crosses. */
    protected EntityRayTraceResult findEntityOnPath(Vector3d start, Vector3d end) {
        Entity nearest = null;
        double best = Double.MAX_VALUE;
        for (Entity entity : field_70170_p.func_217357_a(LivingEntity.class, new AxisAlignedBB(start.field_72450_a, start.field_72448_b,
                start.field_72449_c, end.field_72450_a, end.field_72448_b, end.field_72449_c).func_72314_b(1.0D, 1.0D, 1.0D))) {
            if (entity == this || entity == func_234616_v_() || !entity.func_70089_S() || entity.func_175149_v()) continue;
            if (entity.func_174813_aQ().func_72314_b(0.3D, 0.3D, 0.3D).intersectsSegment(start, end)) {
                double distance = entity.func_213303_ch().func_178788_d(start).func_72433_c();
                if (distance < best) {
                    best = distance;
                    nearest = entity;
                }
            }
        }
        return nearest == null ? null : new EntityRayTraceResult(nearest);
    }

    /** The first point in a solid block, of 16 steps along the motion from the start; null if none. */
    protected Vector3d findSolidOnPath(Vector3d start, Vector3d motion) {
        for (int step = 1; step <= 16; step++) {
            Vector3d point = start.func_178787_e(motion.func_186678_a(step / 16.0D));
            if (solidAt(point)) return point;
        }
        return null;
    }

    protected boolean solidAt(Vector3d point) {
        return field_70170_p.func_180495_p(new BlockPos(point.field_72450_a, point.field_72448_b, point.field_72449_c)).func_185904_a().func_76220_a();
    }

    /** Hands an entity hit on to func_213868_a; a block hit has nothing more to do here. */
    protected void func_70227_a(RayTraceResult result) {
        if (result instanceof EntityRayTraceResult) func_213868_a((EntityRayTraceResult) result);
    }

    protected void func_213868_a(EntityRayTraceResult result) {
    }

    @Override
    protected void func_213281_b(CompoundNBT tag) {
        if (ownerId != null) tag.func_74778_a("Owner", ownerId.toString());
    }

    @Override
    protected void func_70037_a(CompoundNBT tag) {
        if (tag.func_150297_b("Owner", 8)) {
            ownerId = UUID.fromString(tag.func_74779_i("Owner"));
            owner = null;
        }
    }
}
