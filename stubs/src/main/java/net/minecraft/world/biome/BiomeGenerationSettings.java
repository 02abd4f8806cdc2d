// Stand-in for Minecraft 1.16.5 (not the game's code): a biome's features, one list per stage.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;

public class BiomeGenerationSettings {
    private final List<List<Supplier<ConfiguredFeature<?, ?>>>> features;

    private BiomeGenerationSettings(List<List<Supplier<ConfiguredFeature<?, ?>>>> features) { this.features = features; }

    public List<List<Supplier<ConfiguredFeature<?, ?>>>> func_242498_c() { return features; }

    public static class Builder {
        private final List<List<Supplier<ConfiguredFeature<?, ?>>>> features = new ArrayList<>();

        public Builder() {
            for (int i = 0; i < GenerationStage.Decoration.values().length; i++) features.add(new ArrayList<>());
        }

        public Builder func_242513_a(GenerationStage.Decoration stage, ConfiguredFeature<?, ?> feature) {
            features.get(stage.ordinal()).add(() -> feature);
            return this;
        }

        /**
         * Unlike Minecraft, which needs a surface builder and copies the lists into immutable
         * ones, this shares the builder's lists.
         */
        public BiomeGenerationSettings func_242508_a() { return new BiomeGenerationSettings(features); }
    }
}
