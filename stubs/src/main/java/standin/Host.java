// Stand-in for Forge's mod loader and the game's start (not their code): applies the mixin configs
// that the mods' manifests name, constructs each @Mod class with its own mod event bus, fires the
// registry events in Forge's order, loads the overworld's biomes on the Forge bus, and makes flat
// server worlds of plains.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.BiomeGenerationSettings;
import net.minecraft.world.gen.FlatChunkGenerator;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public final class Host {
    public static final ResourceLocation PLAINS = new ResourceLocation("plains");
    /**
     * Only these three biomes get a BiomeLoadingEvent here; the game fires one for every biome it
     * loads.
     */
    private static final List<ResourceLocation> OVERWORLD_BIOMES = Arrays.asList(PLAINS, new ResourceLocation("forest"), new ResourceLocation("desert"));
    private static final String MOD_ANNOTATION = "Lnet/minecraftforge/fml/common/Mod;";
    private static final Map<ResourceLocation, BiomeGenerationSettings> biomes = new LinkedHashMap<>();
    private static final List<Object> mods = new ArrayList<>();
    private static boolean loaded;

    private Host() {}

    /** Applies the mixin configs the mods name; must run before anything loads PlayerEntity. */
    public static synchronized void applyMixins() {
        List<String> configs = new ArrayList<>();
        for (URL modsToml : modsTomls()) {
            try (InputStream in = new URL(modsToml, "MANIFEST.MF").openStream()) {
                String names = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                if (names != null) Arrays.stream(names.split(",")).map(String::trim).forEach(configs::add);
            } catch (IOException noManifest) {
                // a mod without a manifest names no mixin configs
            }
        }
        MixinLoader.apply(configs.toArray(new String[0]));
    }

    /** Loads the mods once, the way Forge does. */
    public static synchronized void loadMods() {
        if (loaded) return;
        loaded = true;
        applyMixins();
        List<IEventBus> modBuses = new ArrayList<>();
        for (Class<?> modClass : modClasses()) {
            IEventBus modBus = new EventBus();
            FMLJavaModLoadingContext.begin(modBus);
            try {
                mods.add(modClass.getConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not construct mod " + modClass.getName(), e);
            } finally {
                FMLJavaModLoadingContext.end();
            }
            modBuses.add(modBus);
        }
        List<IForgeRegistry<?>> order = Arrays.asList(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
                ForgeRegistries.ENTITIES, ForgeRegistries.TILE_ENTITIES, ForgeRegistries.FEATURES);
        for (IForgeRegistry<?> registry : order) {
            for (IEventBus modBus : modBuses) modBus.post(new RegistryEvent.Register<>(registry));
        }
        for (ResourceLocation biome : OVERWORLD_BIOMES) {
            BiomeGenerationSettingsBuilder generation = new BiomeGenerationSettingsBuilder();
            MinecraftForge.EVENT_BUS.post(new BiomeLoadingEvent(biome, generation));
            biomes.put(biome, generation.func_242508_a());
        }
    }

    public static synchronized List<Object> getMods() {
        loadMods();
        return Collections.unmodifiableList(mods);
    }

    /** A new flat world of plains: bedrock, two dirt and grass, so its surface is at y 4. */
    public static ServerWorld newWorld() {
        loadMods();
        return new ServerWorld(new FlatChunkGenerator(Blocks.field_150357_h, Blocks.field_150346_d, Blocks.field_150346_d, Blocks.field_196658_i), biomes.get(PLAINS));
    }

    private static List<URL> modsTomls() {
        try {
            return Collections.list(Host.class.getClassLoader().getResources("META-INF/mods.toml"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The classes marked @Mod in each mod's folder or jar, read without loading them. */
    private static List<Class<?>> modClasses() {
        List<Class<?>> classes = new ArrayList<>();
        for (URL modsToml : modsTomls()) {
            for (byte[] bytes : classFiles(modsToml)) {
                ClassReader reader = new ClassReader(bytes);
                boolean[] isMod = {false};
                reader.accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        isMod[0] |= MOD_ANNOTATION.equals(descriptor);
                        return null;
                    }
                }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
                if (!isMod[0]) continue;
                try {
                    classes.add(Class.forName(reader.getClassName().replace('/', '.'), true, Host.class.getClassLoader()));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return classes;
    }

    private static List<byte[]> classFiles(URL modsToml) {
        try {
            if (modsToml.getProtocol().equals("jar")) {
                JarFile jar = ((JarURLConnection) modsToml.openConnection()).getJarFile();
                List<byte[]> files = new ArrayList<>();
                for (var entry : Collections.list(jar.entries())) {
                    if (entry.getName().endsWith(".class")) {
                        try (InputStream in = jar.getInputStream(entry)) {
                            files.add(in.readAllBytes());
                        }
                    }
                }
                return files;
            }
            Path root = Paths.get(modsToml.toURI()).getParent().getParent();
            try (Stream<Path> paths = Files.walk(root)) {
                List<Path> classPaths = paths.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
                List<byte[]> files = new ArrayList<>();
                for (Path path : classPaths) files.add(Files.readAllBytes(path));
                return files;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}
