// Stand-in for Forge 1.16.5 (not Forge's code): the features of a biome being loaded.
package net.minecraftforge.common.world;

import net.minecraft.world.biome.BiomeGenerationSettings;

public class BiomeGenerationSettingsBuilder extends BiomeGenerationSettings.Builder {
}
