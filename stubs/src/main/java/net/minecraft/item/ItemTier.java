// Stand-in for Minecraft 1.16.5 (not the game's code): the vanilla tool materials as
// (harvest level, uses, efficiency, attack damage).
package net.minecraft.item;

public enum ItemTier implements IItemTier {
    WOOD(0, 59, 2.0F, 0.0F),
    STONE(1, 131, 4.0F, 1.0F),
    IRON(2, 250, 6.0F, 2.0F),
    DIAMOND(3, 1561, 8.0F, 3.0F),
    GOLD(0, 32, 12.0F, 0.0F),
    NETHERITE(4, 2031, 9.0F, 4.0F);

    private final int harvestLevel, maxUses;
    private final float efficiency, attackDamage;

    ItemTier(int harvestLevel, int maxUses, float efficiency, float attackDamage) {
        this.harvestLevel = harvestLevel;
        this.maxUses = maxUses;
        this.efficiency = efficiency;
        this.attackDamage = attackDamage;
    }

    @Override public int func_200926_a() { return maxUses; }
    @Override public float func_200928_b() { return efficiency; }
    @Override public float func_200929_c() { return attackDamage; }
    @Override public int func_200925_d() { return harvestLevel; }
}
