// Stand-in for Forge's mixin bootstrap: applies Mixin configs to PlayerEntity with the real Mixin library, before anything loads that class.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.MethodHandles;
import net.minecraft.entity.player.PlayerAbilities;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinLoader {
    public static final String TARGET = "net.minecraft.entity.player.PlayerEntity";
    private static boolean started;

    private MixinLoader() {}

    /** Applies the given Mixin configs (resource names) to PlayerEntity and defines it. Only the first call per JVM does anything, even if it failed. */
    public static synchronized void apply(String... configs) {
        if (started) return;
        started = true;
        MixinBootstrap.init();
        for (String config : configs) Mixins.addConfiguration(config);
        MixinStandInService.phaseConsumer().accept(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = MixinStandInService.transformerFactory().createTransformer();
        String resource = TARGET.replace('.', '/') + ".class";
        try (InputStream in = MixinLoader.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("missing " + resource);
            byte[] bytes = transformer.transformClass(MixinEnvironment.getCurrentEnvironment(), TARGET, in.readAllBytes());
            MethodHandles.privateLookupIn(PlayerAbilities.class, MethodHandles.lookup()).defineClass(bytes);
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException("could not apply mixins to " + TARGET, e);
        }
    }
}
