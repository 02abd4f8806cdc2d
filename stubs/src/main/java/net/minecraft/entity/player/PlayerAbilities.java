// Stand-in for Minecraft 1.16.5 (not the game's code). Never refers to PlayerEntity: the host
// defines the mixed-in PlayerEntity through this class's package.
package net.minecraft.entity.player;

public class PlayerAbilities {
    public boolean field_75098_d;
}
