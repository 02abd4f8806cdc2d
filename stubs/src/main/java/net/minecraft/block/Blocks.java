// Stand-in for Minecraft 1.16.5 (not the game's code): the vanilla blocks the mod, the flat
// world and the tests use.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block field_150350_a = register("air", Material.field_151579_a, -1);
    public static final Block field_150348_b = register("stone", Material.field_151576_e, 0);
    public static final Block field_196658_i = register("grass_block", Material.field_151577_b, -1);
    public static final Block field_150346_d = register("dirt", Material.field_151578_c, -1);
    public static final Block field_150357_h = register("bedrock", Material.field_151576_e, -1);
    public static final Block field_150339_S = register("iron_block", Material.field_151573_f, 1);
    public static final Block field_150467_bQ = register("anvil", Material.field_151574_g, 0);
    public static final Block field_150343_Z = register("obsidian", Material.field_151576_e, 3);
    public static final Block field_150478_aa = register("torch", Material.field_151594_q, -1);
    public static final Block field_150355_j = register("water", Material.field_151586_h, -1);

    private static Block register(String name, Material material, int harvestLevel) {
        // Makes a plain Block for every entry, where the game uses its own subclasses for grass,
        // water, torch and anvil.
        Block block = new Block(AbstractBlock.Properties.func_200945_a(material).harvestLevel(harvestLevel));
        block.setRegistryName(name);
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }
}
