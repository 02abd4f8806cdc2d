// Stand-in for Minecraft 1.16.5 (not the game's code): the player's own inventory screen.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;

public class PlayerContainer extends Container {
    public PlayerContainer(PlayerInventory inventory) {
        super(null, 0);
        for (int i = 36; i < 41; i++) func_75146_a(new Slot(inventory, i));
        addPlayerSlots(inventory);
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) { return true; }
}
