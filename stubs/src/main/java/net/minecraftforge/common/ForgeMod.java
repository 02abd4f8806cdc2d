// Stand-in for Forge 1.16.5 (not Forge's code): Forge's own attributes.
package net.minecraftforge.common;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;

public class ForgeMod {
    public static final RegistryObject<Attribute> REACH_DISTANCE =
            RegistryObject.of(new ResourceLocation("forge", "reach_distance"), new Attribute("generic.reachDistance", 5.0D));
}
