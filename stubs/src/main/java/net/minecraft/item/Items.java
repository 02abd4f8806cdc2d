// Stand-in for Minecraft 1.16.5 (not the game's code): the vanilla items the mod names.
package net.minecraft.item;

import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item field_190931_a = register("air", new Item(new Item.Properties()));
    /**
     * A plain Item here, so, unlike the game's shield, it does not block when used.
     */
    public static final Item field_185159_cQ = register("shield", new Item(new Item.Properties().func_200918_c(336)));
    public static final Item field_191525_da = register("iron_nugget", new Item(new Item.Properties()));
    public static final Item field_151123_aH = register("slime_ball", new Item(new Item.Properties()));
    public static final Item field_203184_eO = register("trident", new TridentItem(new Item.Properties().func_200918_c(250)));

    private static Item register(String name, Item item) {
        item.setRegistryName(name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
