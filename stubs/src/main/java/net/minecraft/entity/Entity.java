// Stand-in for Minecraft 1.16.5 (not the game's code): an entity's world, position, motion, look,
// id, synced data and saving. No physics: it moves only as its code says.
package net.minecraft.entity;

import java.util.Random;
import java.util.UUID;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public abstract class Entity {
    private final EntityType<?> type;
    public World field_70170_p;
    protected final EntityDataManager field_70180_af;
    protected final Random field_70146_Z = new Random();
    public float field_70177_z;
    public float field_70125_A;
    public double field_70137_T;
    public boolean field_70122_E;
    private Vector3d position = Vector3d.field_186680_a;
    private Vector3d motion = Vector3d.field_186680_a;
    private UUID uniqueId = UUID.randomUUID();
    public boolean field_70128_L;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
        this.field_70180_af = new EntityDataManager(this);
        this.func_70088_a();
    }

    protected void func_70088_a() {
    }

    public EntityType<?> func_200600_R() { return type; }

    /**
     * Only the y position is kept here; the game's tick also handles fire, fluids and portals.
     */
    public void func_70071_h_() {
        field_70137_T = position.field_72448_b;
    }

    public double func_226277_ct_() { return position.field_72450_a; }
    public double func_226278_cu_() { return position.field_72448_b; }
    public double func_226281_cx_() { return position.field_72449_c; }
    public double func_226280_cw_() { return position.field_72448_b + func_213302_cg(); }
    public Vector3d func_213303_ch() { return position; }
    public BlockPos func_233580_cy_() { return new BlockPos(position.field_72450_a, position.field_72448_b, position.field_72449_c); }

    public float func_213302_cg() { return type.func_220334_j() * 0.85F; }

    public void func_226288_n_(double x, double y, double z) { position = new Vector3d(x, y, z); }
    public void func_70107_b(double x, double y, double z) { func_226288_n_(x, y, z); }
    public void func_233576_c_(Vector3d pos) { func_226288_n_(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c); }

    public Vector3d func_213322_ci() { return motion; }
    public void func_213317_d(Vector3d motion) { this.motion = motion; }
    public void func_70024_g(double x, double y, double z) { motion = motion.func_72441_c(x, y, z); }

    /** Moves by the vector; the stand-in has no collisions. */
    public void func_213315_a(MoverType type, Vector3d by) { func_233576_c_(position.func_178787_e(by)); }

    /** The unit vector the entity looks along, from its pitch and yaw in degrees. */
    public Vector3d func_70040_Z() {
        float yaw = field_70177_z * ((float) Math.PI / 180F), pitch = field_70125_A * ((float) Math.PI / 180F);
        return new Vector3d(-MathHelper.func_76126_a(yaw) * MathHelper.func_76134_b(pitch), -MathHelper.func_76126_a(pitch),
                MathHelper.func_76134_b(yaw) * MathHelper.func_76134_b(pitch));
    }

    public AxisAlignedBB func_174813_aQ() {
        double half = type.func_220333_h() / 2.0D;
        return new AxisAlignedBB(func_226277_ct_() - half, func_226278_cu_(), func_226281_cx_() - half,
                func_226277_ct_() + half, func_226278_cu_() + type.func_220334_j(), func_226281_cx_() + half);
    }

    public double func_70068_e(Entity other) {
        double distance = position.func_178788_d(other.position).func_72433_c();
        return distance * distance;
    }

    public UUID func_110124_au() { return uniqueId; }

    public boolean func_70089_S() { return !field_70128_L; }

    public void func_70106_y() { field_70128_L = true; }

    public boolean func_175149_v() { return false; }

    /** Touching water counts as wet. */
    public boolean func_70026_G() { return field_70170_p.func_180495_p(func_233580_cy_()).func_185904_a().func_76224_d(); }

    public boolean func_233570_aj_() { return field_70122_E; }

    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    public void func_70100_b_(net.minecraft.entity.player.PlayerEntity player) {
    }

    public SoundCategory func_184176_by() { return SoundCategory.NEUTRAL; }

    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        // Always plays; the game skips this for a silent entity.
        field_70170_p.func_184148_a(null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), sound, func_184176_by(), volume, pitch);
    }

    /** Drops the stack as an item entity, offsetY above this entity. */
    public ItemEntity func_70099_a(ItemStack stack, float offsetY) {
        // Unlike the game, this also drops on a remote world, sets no pickup delay and ignores
        // Forge's drop capture.
        if (stack.func_190926_b()) return null;
        ItemEntity item = new ItemEntity(field_70170_p, func_226277_ct_(), func_226278_cu_() + offsetY, func_226281_cx_(), stack);
        field_70170_p.func_217376_c(item);
        return item;
    }

    /** The stand-in sends every entity with Forge's spawn packet. */
    public IPacket<?> func_213297_N() { return NetworkHooks.getEntitySpawningPacket(this); }

    /**
     * Uses its own keys and keeps only position and id; the game writes a Pos list, an int-array
     * UUID, motion, rotation and more.
     */
    public CompoundNBT func_189511_e(CompoundNBT tag) {
        tag.func_74780_a("PosX", func_226277_ct_());
        tag.func_74780_a("PosY", func_226278_cu_());
        tag.func_74780_a("PosZ", func_226281_cx_());
        tag.func_74778_a("UUID", uniqueId.toString());
        func_213281_b(tag);
        return tag;
    }

    public void func_70020_e(CompoundNBT tag) {
        func_226288_n_(tag.func_74769_h("PosX"), tag.func_74769_h("PosY"), tag.func_74769_h("PosZ"));
        // Reads the id only as a string tag (type 8), as this stub writes it, not as the game's
        // int array.
        if (tag.func_150297_b("UUID", 8)) uniqueId = UUID.fromString(tag.func_74779_i("UUID"));
        func_70037_a(tag);
    }

    protected void func_70037_a(CompoundNBT tag) {
    }

    protected void func_213281_b(CompoundNBT tag) {
    }
}
