// Stand-in for Minecraft 1.16.5 (not the game's code): the vanilla tool materials the mod uses as
// (harvest level, uses, efficiency, attack damage).
package net.minecraft.item;

public enum ItemTier implements IItemTier {
    IRON(2, 250, 6.0F, 2.0F),
    DIAMOND(3, 1561, 8.0F, 3.0F);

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
