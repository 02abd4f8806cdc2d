// Stand-in for Minecraft 1.16.5 (not the game's code): what a block is made of.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false, false);
    public static final Material field_151594_q = new Material(false, false);
    public static final Material field_151586_h = new Material(false, true);
    public static final Material field_151577_b = new Material(true, false);
    public static final Material field_151578_c = new Material(true, false);
    public static final Material field_151575_d = new Material(true, false);
    public static final Material field_151576_e = new Material(true, false);
    public static final Material field_151573_f = new Material(true, false);
    public static final Material field_151574_g = new Material(true, false);

    private final boolean solid, liquid;

    /**
     * Keeps only the solid and liquid flags; the game's materials carry more, such as colour and
     * flammability.
     */
    public Material(boolean solid, boolean liquid) {
        this.solid = solid;
        this.liquid = liquid;
    }

    public boolean func_76220_a() { return solid; }

    public boolean func_76224_d() { return liquid; }
}
