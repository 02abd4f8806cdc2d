// Stand-in for Forge 1.16.5 (not Forge's code): hands the mod being constructed its event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static final ThreadLocal<FMLJavaModLoadingContext> CURRENT = new ThreadLocal<>();
    private final IEventBus modEventBus;

    private FMLJavaModLoadingContext(IEventBus modEventBus) { this.modEventBus = modEventBus; }

    /** Set by the loader while it constructs a mod on this thread. */
    public static void begin(IEventBus modEventBus) { CURRENT.set(new FMLJavaModLoadingContext(modEventBus)); }

    public static void end() { CURRENT.remove(); }

    public static FMLJavaModLoadingContext get() { return CURRENT.get(); }

    public IEventBus getModEventBus() { return modEventBus; }
}
