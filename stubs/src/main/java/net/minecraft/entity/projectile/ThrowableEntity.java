// Stand-in for Minecraft 1.16.5 (not the game's code): a thrown projectile that flies by its
// motion under gravity and hits the first entity or solid block on its path.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class ThrowableEntity extends ProjectileEntity {
    protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, World world) {
        super(type, world);
    }

    protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, double x, double y, double z, World world) {
        this(type, world);
        func_70107_b(x, y, z);
    }

    protected float func_70185_h() { return 0.03F; }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        Vector3d start = func_213303_ch();
        Vector3d end = start.func_178787_e(func_213322_ci());
        Vector3d landing = findSolidOnPath(start, func_213322_ci());
        EntityRayTraceResult hit = findEntityOnPath(start, landing == null ? end : landing);
        if (hit != null) func_70227_a(hit);
        else if (landing != null) func_70227_a(new BlockRayTraceResult());
        func_233576_c_(end);
        func_213317_d(func_213322_ci().func_186678_a(0.99D).func_72441_c(0.0D, -func_70185_h(), 0.0D));
    }
}
