/*
 * Tests the starter chest from world generation through use. worldWithTwoChests generates two
 * chunks, each holding a chest, and the helpers below find a chest by x and z at height 4 and open
 * the one at 16, 32 for a player. Both chests read and write the same static
 * StarterChestBlockEntity.Inventory, so a change made through one is seen in the other, and
 * emptying it removes both on the next tick. Further cases cover the mixin closing the chest,
 * chunk change marking, a client copy that must leave the shared slots alone, and a save and load
 * round trip.
 */
package gamma02.vtubersparadise;

import static gamma02.vtubersparadise.Fixture.player;
import static gamma02.vtubersparadise.Fixture.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gamma02.vtubersparadise.blockEntities.StarterChestBlockEntity;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import org.junit.jupiter.api.Test;

import standin.Host;

class StarterChestTest {

    /**
     * Expected contents of slots 0 to 8, in order, rebuilt on each call; the astro scythe is
     * expected both first and last.
     */
    private static List<Item> starterItems() {
        return Arrays.asList(VTubersParadise.ASTRO_SCYTHE_L1.get(), VTubersParadise.SHINE_SWORD_L1.get(), VTubersParadise.SLIME_SWORD_L1.get(),
                VTubersParadise.BECKY_BOW_L1.get(), VTubersParadise.DISDEERS_CLAWS_L1.get(), VTubersParadise.NEON_BLADE_L1.get(),
                VTubersParadise.FIRE_KATANA_L1.get(), VTubersParadise.HELL_TRIDENT_L1.get(), VTubersParadise.ASTRO_SCYTHE_L1.get());
    }

    /** A world with chunks 1, 2 and 3, 2 generated: starter chests at 16, 4, 32 and 48, 4, 32. */
    private static ServerWorld worldWithTwoChests() {
        // Chunk coordinates times 16 give block coordinates: chunk 1, 2 starts at x 16, z 32 and
        // chunk 3, 2 at x 48, z 32, where the chests stand.
        ServerWorld world = Host.newWorld();
        world.generateChunk(1, 2);
        world.generateChunk(3, 2);
        return world;
    }

    private static StarterChestBlockEntity chestAt(ServerWorld world, int x, int z) {
        // Height is fixed at 4. The cast throws if another kind of tile entity stands there, and a
        // missing one comes back as null.
        return (StarterChestBlockEntity) world.func_175625_s(new BlockPos(x, 4, z));
    }

    private static ServerPlayerEntity playerAtChest(ServerWorld world) {
        // The player from Fixture is placed at 17.5, 4, 32.5, the centre of the block just east of
        // the chest, and given the chest at 16, 32, whose container the tests then read from
        // field_71070_bA.
        ServerPlayerEntity player = player(world, null);
        player.func_70107_b(17.5D, 4.0D, 32.5D);
        player.func_213829_a(chestAt(world, 16, 32));
        return player;
    }

    @Test
    void generationPlacesAStarterChestOnTheSurfaceWithTheNineStarterItems() {
        ServerWorld world = worldWithTwoChests();
        // The chest block must stand at height 4, with Blocks.field_196658_i directly below it at
        // height 3.
        assertSame(VTubersParadise.STARTER_CHEST_BLOCK.get(), world.func_180495_p(new BlockPos(16, 4, 32)).func_177230_c());
        assertSame(Blocks.field_196658_i, world.func_180495_p(new BlockPos(16, 3, 32)).func_177230_c());
        StarterChestBlockEntity chest = chestAt(world, 16, 32);
        // Slots 0 to 8 must hold starterItems in order, and slot 9, the first of the second row of
        // nine, must be empty.
        for (int slot = 0; slot < 9; slot++) {
            assertSame(starterItems().get(slot), chest.func_70301_a(slot).func_77973_b(), "slot " + slot);
        }
        assertTrue(chest.func_70301_a(9).func_190926_b());
    }

    @Test
    void aPlayerOpensTheChestAndTakesAnItemFromEveryStarterChest() {
        ServerWorld world = worldWithTwoChests();
        ServerPlayerEntity player = playerAtChest(world);
        assertEquals("Starter Chest", chestAt(world, 16, 32).func_145748_c_().func_150261_e());
        ChestContainer container = (ChestContainer) player.field_71070_bA;
        // 18 chest slots plus the player's 36 inventory slots give the 54 container slots.
        assertEquals(18, container.func_85151_d().func_70302_i_());
        assertEquals(18 + 36, container.field_75151_b.size());

        // Slot 1 holds the shine sword, second in starterItems. Taking one through the container
        // also empties slot 1 of the chest at 48, 32, because both read the shared static
        // Inventory, while slot 2 there is untouched.
        ItemStack taken = container.func_75139_a(1).func_75209_a(1);
        assertSame(VTubersParadise.SHINE_SWORD_L1.get(), taken.func_77973_b());
        assertTrue(chestAt(world, 48, 32).func_70301_a(1).func_190926_b(), "the other chest shares the slots");
        assertFalse(chestAt(world, 48, 32).func_70301_a(2).func_190926_b());
    }

    @Test
    void anEmptiedChestTurnsToAirOnItsNextTick() {
        ServerWorld world = worldWithTwoChests();
        ServerPlayerEntity player = playerAtChest(world);
        // A first tick with full slots must leave the chest in place, so the removal below comes
        // from the emptying and not from ticking alone.
        tick(world, 1);
        assertSame(VTubersParadise.STARTER_CHEST_BLOCK.get(), world.func_180495_p(new BlockPos(16, 4, 32)).func_177230_c());
        // Taking 64 from each of the 18 chest slots empties every slot, since no stack exceeds 64.
        for (int slot = 0; slot < 18; slot++) {
            player.field_71070_bA.func_75139_a(slot).func_75209_a(64);
        }
        tick(world, 1);
        // After one more tick the block is air and its tile entity is gone. The chest at 48, 32
        // goes too, since its shared slots are now empty.
        assertTrue(world.func_180495_p(new BlockPos(16, 4, 32)).func_196958_f());
        assertNull(world.func_175625_s(new BlockPos(16, 4, 32)));
        assertTrue(world.func_180495_p(new BlockPos(48, 4, 32)).func_196958_f());
    }

    @Test
    void theMixinClosesTheChestForAPlayerWhoHoldsAModItem() {
        ServerWorld world = worldWithTwoChests();
        ServerPlayerEntity player = playerAtChest(world);
        // Three ticks with no mod item in the inventory leave the chest container open.
        tick(world, 3);
        assertTrue(player.field_71070_bA instanceof ChestContainer, "no mod item: the chest stays open");

        // Main inventory slot 20 lies outside the hotbar's slots 0 to 8, so the boss item only
        // needs to be carried, not held. One tick later the open container is the player's own
        // field_71069_bz, so the chest was closed.
        player.field_71071_by.field_70462_a.set(20, new ItemStack(VTubersParadise.BOSS_ITEM.get()));
        tick(world, 1);
        assertSame(player.field_71069_bz, player.field_71070_bA);
    }

    @Test
    void takingAnItemFromTheChestMarksItsChunkChanged() {
        ServerWorld world = worldWithTwoChests();
        // A freshly generated chunk starts unmarked, and removing one item from slot 1 through
        // func_70298_a must mark it.
        assertFalse(world.isChunkChanged(new BlockPos(16, 4, 32)));
        chestAt(world, 16, 32).func_70298_a(1, 1);
        assertTrue(world.isChunkChanged(new BlockPos(16, 4, 32)));
    }

    @Test
    void aClientsChestLeavesTheSharedSlotsAlone() {
        worldWithTwoChests();
        // worldWithTwoChests is called only to fill the shared Inventory. The chest built here
        // sits in an anonymous World made with true, and loading an empty tag must leave slot 0
        // holding the astro scythe.
        StarterChestBlockEntity clientChest = new StarterChestBlockEntity();
        clientChest.func_226984_a_(new World(true) { }, new BlockPos(16, 4, 32));
        // An update tag from the server holds no items.
        clientChest.func_230337_a_(null, new CompoundNBT());
        assertSame(VTubersParadise.ASTRO_SCYTHE_L1.get(), StarterChestBlockEntity.Inventory.get(0).func_77973_b());
    }

    @Test
    void theChestSavesItsItemsAndLoadsThemBack() {
        ServerWorld world = worldWithTwoChests();
        StarterChestBlockEntity chest = chestAt(world, 16, 32);
        // The tag is saved before the shared Inventory is cleared, so loading it must refill the
        // slots and bring the size back from 0 to 18.
        CompoundNBT saved = chest.func_189515_b(new CompoundNBT());
        StarterChestBlockEntity.Inventory.clear();

        chest.func_230337_a_(chest.func_195044_w(), saved);
        for (int slot = 0; slot < 9; slot++) {
            assertSame(starterItems().get(slot), chest.func_70301_a(slot).func_77973_b(), "slot " + slot);
        }
        assertEquals(18, StarterChestBlockEntity.Inventory.size());
        assertEquals(new BlockPos(16, 4, 32), chest.func_174877_v(), "the chest keeps its place");
    }
}
