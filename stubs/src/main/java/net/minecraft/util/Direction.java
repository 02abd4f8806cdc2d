// Stand-in for Minecraft 1.16.5 (not the game's code): the four horizontal directions.
package net.minecraft.util;

public enum Direction {
    NORTH(0, -1), SOUTH(0, 1), WEST(-1, 0), EAST(1, 0);

    private final int x, z;

    Direction(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public int func_82601_c() { return x; }
    public int func_82599_e() { return z; }

    /** The direction a quarter turn clockwise. */
    public Direction func_176746_e() {
        switch (this) {
            case NORTH: return EAST;
            case EAST: return SOUTH;
            case SOUTH: return WEST;
            default: return NORTH;
        }
    }

    /** The direction a quarter turn counter-clockwise. */
    public Direction func_176735_f() { return func_176746_e().func_176746_e().func_176746_e(); }
}
