// Stand-in for Minecraft 1.16.5 (not the game's code): a server's player, with its statistics
// and the containers it opens.
package net.minecraft.entity.player;

import java.util.OptionalInt;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.stats.Stat;
import net.minecraft.stats.StatisticsManager;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    private final StatisticsManager stats = new StatisticsManager();
    private int currentWindowId;

    public ServerPlayerEntity(ServerWorld world) {
        super(world);
    }

    public StatisticsManager func_147099_x() { return stats; }

    @Override
    public void func_71064_a(Stat<?> stat, int amount) { stats.func_150871_b(stat, amount); }

    /** Closes what is open, then opens the provider's container under the next window id. */
    @Override
    public OptionalInt func_213829_a(INamedContainerProvider provider) {
        if (provider == null) return OptionalInt.empty();
        if (field_71070_bA != field_71069_bz) func_71053_j();
        currentWindowId = currentWindowId % 100 + 1;
        Container container = provider.createMenu(currentWindowId, field_71071_by, this);
        if (container == null) return OptionalInt.empty();
        field_71070_bA = container;
        return OptionalInt.of(currentWindowId);
    }
}
