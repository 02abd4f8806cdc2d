package gamma02.vtubersparadise;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gamma02.vtubersparadise.blockEntities.StarterChestBlockEntity;
import gamma02.vtubersparadise.entities.ModEntities;
import gamma02.vtubersparadise.features.StartingChestFeature;
import gamma02.vtubersparadise.items.AstroScythe.AstroScytheL1;
import gamma02.vtubersparadise.items.BeckyBow.BeckyBowL2;
import gamma02.vtubersparadise.items.BeckyBow.BeckyBowL3;
import gamma02.vtubersparadise.items.DisdeersClaws.DisdeersClawsL2;
import gamma02.vtubersparadise.items.EchoTrident.EchoTridentL1;
import gamma02.vtubersparadise.items.EchoTrident.EchoTridentL2;
import gamma02.vtubersparadise.items.EchoTrident.EchoTridentL3;
import gamma02.vtubersparadise.items.ElectroSpear.ElectroSpear;
import gamma02.vtubersparadise.items.FireKatana.FireKatanaL3;
import gamma02.vtubersparadise.items.HellTrident.HellTridentL1;
import gamma02.vtubersparadise.items.HellTrident.HellTridentL2;
import gamma02.vtubersparadise.items.HellTrident.HellTridentL3;
import gamma02.vtubersparadise.items.NeonBlade.NeonBladeL2;
import gamma02.vtubersparadise.items.NeonBlade.NeonBladeL3;
import gamma02.vtubersparadise.items.ShineSword.ShineSwordL1;
import gamma02.vtubersparadise.items.ShineSword.ShineSwordL2;
import gamma02.vtubersparadise.items.ShineSword.ShineSwordL3;
import gamma02.vtubersparadise.items.SlimeSword.SlimeSwordL2;
import gamma02.vtubersparadise.items.SlimeSword.SlimeSwordL3;
import gamma02.vtubersparadise.items.boss.BossItem;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import standin.Host;

class ModStartTest {

    @Test
    void theHostLoadsTheModRegistersItsPartsAndAppliesTheMixin() {
        // Passes when at least one of the Host's loaded mods is a VTubersParadise instance,
        // whatever else is loaded.
        assertTrue(Host.getMods().stream().anyMatch(mod -> mod instanceof VTubersParadise));

        // Insertion order is kept, so the items are checked, and the first mismatch is reported,
        // in the order listed.
        Map<String, Class<?>> items = new LinkedHashMap<>();
        items.put("astro_scythe_l1", AstroScytheL1.class);
        items.put("shine_sword_l1", ShineSwordL1.class);
        items.put("shine_sword_l2", ShineSwordL2.class);
        items.put("shine_sword_l3", ShineSwordL3.class);
        items.put("slime_sword_l2", SlimeSwordL2.class);
        items.put("slime_sword_l3", SlimeSwordL3.class);
        items.put("becky_bow_l2", BeckyBowL2.class);
        items.put("becky_bow_l3", BeckyBowL3.class);
        items.put("disdeers_claws_l2", DisdeersClawsL2.class);
        items.put("fire_katana_l3", FireKatanaL3.class);
        items.put("neon_blade_l2", NeonBladeL2.class);
        items.put("neon_blade_l3", NeonBladeL3.class);
        items.put("echo_trident_l1", EchoTridentL1.class);
        items.put("echo_trident_l2", EchoTridentL2.class);
        items.put("echo_trident_l3", EchoTridentL3.class);
        items.put("hell_trident_l1", HellTridentL1.class);
        items.put("hell_trident_l2", HellTridentL2.class);
        items.put("hell_trident_l3", HellTridentL3.class);
        items.put("electro_spear", ElectroSpear.class);
        items.put("boss_item", BossItem.class);
        items.forEach((name, type) -> {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(VTubersParadise.MODID, name));
            // Compares exact classes, so a subclass registered under the name fails. The null
            // guard keeps a null lookup from throwing, so it shows as a null class in the failure,
            // and the name is the failure message.
            assertEquals(type, item == null ? null : item.getClass(), name);
        });
        // Only the counts are compared: the mod's item register and StartingChestFeature.items
        // must hold the same number of entries, whichever items they are.
        assertEquals(VTubersParadise.ITEMS.getEntries().size(), StartingChestFeature.items.size());

        assertNotNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(VTubersParadise.MODID, "starter_chest")));
        // The chest's tile entity type must yield a StarterChestBlockEntity through func_200968_a.
        assertTrue(VTubersParadise.STARTER_CHEST_TYPE.func_200968_a() instanceof StarterChestBlockEntity);
        for (Object type : Arrays.asList(ModEntities.ECHO_TRIDENT_ENTITY_L1, ModEntities.HELL_TRIDENT_ENTITY_L1, ModEntities.NEON_SWORD_ENTITY,
                ModEntities.ELECTRO_TRIDENT_ENTITY, ModEntities.SLIME_SWORD_PROJECTILE)) {
            // Each of the five types is looked for by equality among all registered entity values,
            // and String.valueOf names the missing one in the failure.
            assertTrue(ForgeRegistries.ENTITIES.getValues().contains(type), String.valueOf(type));
        }
        // Only presence is checked here; what the feature places is tested in StarterChestTest.
        assertNotNull(ForgeRegistries.FEATURES.getValue(new ResourceLocation(VTubersParadise.MODID, "starting_chest")));

        // The mixin is detected only by a declared PlayerEntity method whose name contains
        // tickMixin, so a handler named otherwise would not be found. This also needs
        // Host.applyMixins to have run, which StandInSession does when the launcher session opens.
        assertTrue(Arrays.stream(PlayerEntity.class.getDeclaredMethods()).anyMatch(m -> m.getName().contains("tickMixin")),
                "ServerPlayerMixin's handler is merged into PlayerEntity");
    }
}
