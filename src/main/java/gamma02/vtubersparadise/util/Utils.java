package gamma02.vtubersparadise.util;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;

public class Utils {

    /**
     * The index in field_70462_a of the first stack of the given stack's item, or -1 when the
     * inventory has none.
     */
    public static int getSlotFor(ItemStack stack, PlayerInventory inventory) {
        for (int i = 0; i < inventory.field_70462_a.size(); i++) {
            if (inventory.field_70462_a.get(i).func_77973_b() == stack.func_77973_b()) {
                return i;
            }
        }
        return -1;
    }
}
