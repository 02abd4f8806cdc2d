// Stand-in for Minecraft 1.16.5 (not the game's code): a lingering cloud with a potion, radius,
// duration and owner; it is removed once its duration has passed.
package net.minecraft.entity;

import net.minecraft.potion.Potion;
import net.minecraft.world.World;

public class AreaEffectCloudEntity extends Entity {
    private Potion potion;
    private float radius = 3.0F;
    private int duration = 600;
    private int age;
    private LivingEntity owner;

    public AreaEffectCloudEntity(EntityType<? extends AreaEffectCloudEntity> type, World world) {
        super(type, world);
    }

    public AreaEffectCloudEntity(World world, double x, double y, double z) {
        this(EntityType.field_200788_b, world);
        func_70107_b(x, y, z);
    }

    public void func_184481_a(LivingEntity owner) { this.owner = owner; }
    public LivingEntity func_184494_w() { return owner; }
    public void func_184484_a(Potion potion) { this.potion = potion; }
    public Potion getPotion() { return potion; }
    public void func_184486_b(int duration) { this.duration = duration; }
    public int func_184489_o() { return duration; }
    public void func_184483_a(float radius) { this.radius = radius; }
    public float func_184490_j() { return radius; }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Only ages and expires; unlike the game, it applies no potion effects to entities and
        // adds no wait time before expiry.
        if (++age >= duration) func_70106_y();
    }
}
