// Stand-in for Minecraft 1.16.5 (not the game's code): a list tag.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListNBT extends ArrayList<INBT> implements INBT {
    @Override
    public byte func_74732_a() { return 9; }

    public CompoundNBT func_150305_b(int index) { return (CompoundNBT) get(index); }
}
