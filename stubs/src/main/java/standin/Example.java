// The start, with the stand-in host (not the game): loads the mod, generates the chunk at 0, 0,
// puts a player beside the starter chest, opens it, ticks the world, and prints what happened.
package standin;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public final class Example {
    private Example() {}

    public static void main(String[] args) {
        // The mixin goes on PlayerEntity before any class that uses it is loaded.
        Host.applyMixins();
        Run.run();
    }

    private static final class Run {
        static void run() {
            ServerWorld world = Host.newWorld();
            System.out.println("Mods loaded: " + Host.getMods());
            printRegistered("Blocks", ForgeRegistries.BLOCKS);
            printRegistered("Items", ForgeRegistries.ITEMS);
            printRegistered("Entity types", ForgeRegistries.ENTITIES);
            printRegistered("Tile entity types", ForgeRegistries.TILE_ENTITIES);
            printRegistered("Features", ForgeRegistries.FEATURES);

            world.generateChunk(0, 0);
            BlockPos chestPos = null;
            for (int y = 0; y < 256 && chestPos == null; y++) {
                if (world.func_175625_s(new BlockPos(0, y, 0)) != null) chestPos = new BlockPos(0, y, 0);
            }
            if (chestPos == null) {
                System.out.println("No chest was generated in chunk 0, 0");
                return;
            }
            TileEntity chest = world.func_175625_s(chestPos);
            System.out.println("Chest at " + chestPos + ": " + world.func_180495_p(chestPos) + ", tile entity " + chest.getClass().getSimpleName());

            ServerPlayerEntity player = new ServerPlayerEntity(world);
            player.func_70107_b(chestPos.func_177958_n() + 1.5D, chestPos.func_177956_o(), chestPos.func_177952_p() + 0.5D);
            world.func_217376_c(player);
            INamedContainerProvider provider = (INamedContainerProvider) chest;
            System.out.println("Opened \"" + provider.func_145748_c_().func_150261_e() + "\" as window " + player.func_213829_a(provider));
            for (int slot = 0; slot < 18; slot++) {
                ItemStack stack = player.field_71070_bA.func_75139_a(slot).func_75211_c();
                if (!stack.func_190926_b()) System.out.println("  slot " + slot + ": " + stack);
            }
            tick(world, 5);
            System.out.println("After 5 ticks, holding no mod item, the screen is " + (player.field_71070_bA != player.field_71069_bz ? "open" : "closed"));
            player.field_71071_by.func_70441_e(player.field_71070_bA.func_75139_a(0).func_75209_a(1));
            System.out.println("Took " + player.field_71071_by.field_70462_a.get(0) + " from slot 0");
            tick(world, 1);
            System.out.println("After 1 more tick, holding a mod item, the screen is " + (player.field_71070_bA != player.field_71069_bz ? "open" : "closed"));
        }

        private static void tick(ServerWorld world, int ticks) {
            for (int i = 0; i < ticks; i++) world.func_72835_b(() -> true);
        }

        private static <V> void printRegistered(String what, IForgeRegistry<V> registry) {
            System.out.println(what + " of the mod: " + registry.getValues().stream().map(registry::getKey)
                    .filter(name -> name.toString().startsWith("vtubersparadise:")).map(Object::toString)
                    .collect(java.util.stream.Collectors.joining(", ")));
        }
    }
}
