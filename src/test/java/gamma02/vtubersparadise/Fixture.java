package gamma02.vtubersparadise;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.server.ServerWorld;

import java.util.List;
import java.util.stream.Collectors;

import standin.Host;

/**
 * A world of the stand-in host with the mod loaded, and what the tests put in it.
 */
final class Fixture {
    private Fixture() {
    }

    /** A flat world whose chunk 0, 0 is generated: ground below y 4, the starter chest at 0, 4, 0. */
    static ServerWorld world() {
        ServerWorld world = Host.newWorld();
        world.generateChunk(0, 0);
        return world;
    }

    /** A survival player at 8.5, 4, 8.5 looking along +z, holding the item in hotbar slot 0. */
    static ServerPlayerEntity player(ServerWorld world, Item held) {
        ServerPlayerEntity player = new ServerPlayerEntity(world);
        player.func_70107_b(8.5D, 4.0D, 8.5D);
        world.func_217376_c(player);
        if (held != null) player.field_71071_by.field_70462_a.set(0, new ItemStack(held));
        return player;
    }

    static ZombieEntity zombie(ServerWorld world, double x, double y, double z) {
        ZombieEntity zombie = EntityType.field_200725_aD.func_200721_a(world);
        zombie.func_70107_b(x, y, z);
        world.func_217376_c(zombie);
        return zombie;
    }

    static void tick(ServerWorld world, int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.func_72835_b(() -> true);
        }
    }

    static <T extends Entity> List<T> entities(ServerWorld world, Class<T> type) {
        return world.getEntities().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }
}
