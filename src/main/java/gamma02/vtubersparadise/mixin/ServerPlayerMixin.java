/*
 * Hooks the start of every player tick, compares the open container with the starter chest
 * contents and the player's own inventory, and closes the container when both checks pass.
 */
package gamma02.vtubersparadise.mixin;

import gamma02.vtubersparadise.blockEntities.StarterChestBlockEntity;
import gamma02.vtubersparadise.features.StartingChestFeature;

import java.util.HashSet;
import java.util.OptionalInt;
import java.util.Set;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.Item;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerEntity.class)
public abstract class ServerPlayerMixin {
    /**
     * Shadow members bind to the player's open container, inventory and close-screen method by
     * their runtime names.
     */
    @Shadow public Container field_71070_bA;

    @Shadow protected abstract boolean func_70610_aX();

    @Shadow @Final public PlayerInventory field_71071_by;

    @Shadow public abstract OptionalInt func_213829_a(@Nullable INamedContainerProvider p_213829_1_);

    @Shadow public abstract void func_71053_j();

    // Closes the starter chest screen once the player already holds any of the starting items
    @Inject(method = "tick", at = @At(value = "HEAD"))
    public void tickMixin(CallbackInfo ci){
        // The starter chest is recognized by its stack list containing every entry of the shared
        // inventory list; any other container fails here.
        if(field_71070_bA.func_75138_a().containsAll(StarterChestBlockEntity.Inventory)){
            // A fresh set is built each tick from the starting item list, since the inventory
            // check takes a set.
            Set<Item> s = new HashSet<>();
            s.addAll(StartingChestFeature.items);
            if(field_71071_by.func_213902_a(s)){
                func_71053_j();
            }
        }
    }
}
