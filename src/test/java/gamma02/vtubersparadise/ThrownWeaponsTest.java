package gamma02.vtubersparadise;

import static gamma02.vtubersparadise.Fixture.entities;
import static gamma02.vtubersparadise.Fixture.player;
import static gamma02.vtubersparadise.Fixture.tick;
import static gamma02.vtubersparadise.Fixture.world;
import static gamma02.vtubersparadise.Fixture.zombie;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gamma02.vtubersparadise.entities.EchoTrident.EchoTridentEntityL1;
import gamma02.vtubersparadise.entities.EchoTrident.EchoTridentEntityL2;
import gamma02.vtubersparadise.entities.EchoTrident.EchoTridentEntityL3;
import gamma02.vtubersparadise.entities.ElectroTridentEntity.ElectroTridentEntity;
import gamma02.vtubersparadise.entities.HellTrident.HellTridentEntityL1;
import gamma02.vtubersparadise.entities.HellTrident.HellTridentEntityL2;
import gamma02.vtubersparadise.entities.HellTrident.HellTridentEntityL3;
import gamma02.vtubersparadise.entities.ModEntities;
import gamma02.vtubersparadise.entities.NeonSwordEntity.NeonSwordEntity;

import com.google.common.collect.Multimap;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.block.Blocks;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;
import org.junit.jupiter.api.Test;

class ThrownWeaponsTest {

    @Test
    void echoTridentL3EnchantsEachStackItTicksOnce() {
        ServerWorld world = world();
        // Fixture.player puts the item in slot 0, as the read below shows, and slot 1 gets a
        // second stack. After two ticks each stack carries field_185304_p at level 1, so the
        // second tick must not raise a level already given.
        ServerPlayerEntity player = player(world, VTubersParadise.ECHO_TRIDENT_L3.get());
        player.field_71071_by.field_70462_a.set(1, new ItemStack(VTubersParadise.ECHO_TRIDENT_L3.get()));
        tick(world, 2);
        assertEquals(1, player.field_71071_by.field_70462_a.get(0).getEnchantments().get(Enchantments.field_185304_p));
        assertEquals(1, player.field_71071_by.field_70462_a.get(1).getEnchantments().get(Enchantments.field_185304_p));
    }

    /** Uses the held item, which must take the click, and releases it after the given number of ticks held. */
    private static void useAndRelease(ServerPlayerEntity player, int ticksHeld) {
        // The use must return CONSUME. The release then gets func_77988_m minus ticksHeld as the
        // remaining time, which is how the hold length reaches the item.
        ItemStack stack = player.func_184614_ca();
        assertEquals(ActionResultType.CONSUME, stack.func_77973_b().func_77659_a(player.field_70170_p, player, Hand.MAIN_HAND).func_188397_a());
        stack.func_77973_b().func_77615_a(stack, player.field_70170_p, player, stack.func_77988_m() - ticksHeld);
    }

    /** Throws the player's held item at a zombie 4 blocks ahead and ticks until the zombie is hit. */
    private static ZombieEntity throwAtZombie(ServerWorld world, ServerPlayerEntity player) {
        // The weapon is held 10 ticks, the shortest hold that throws, since
        // aReleaseUnder10TicksThrowsNothing uses 9. Three ticks then let it reach the zombie.
        ZombieEntity target = zombie(world, 8.5D, 4.0D, 12.5D);
        useAndRelease(player, 10);
        tick(world, 3);
        return target;
    }

    static Stream<Arguments> weapons() {
        // Each row is the item, the expected entity class and the damage dealt. The Suppliers
        // defer get() until the test runs, and the casts give the method references a target type
        // inside Arguments.of.
        return Stream.of(
                Arguments.of((Supplier<Item>) VTubersParadise.NEON_BLADE_L2::get, NeonSwordEntity.class, 4.0F),
                Arguments.of((Supplier<Item>) VTubersParadise.NEON_BLADE_L3::get, NeonSwordEntity.class, 4.0F),
                Arguments.of((Supplier<Item>) VTubersParadise.ECHO_TRIDENT_L1::get, EchoTridentEntityL1.class, 6.0F),
                Arguments.of((Supplier<Item>) VTubersParadise.ECHO_TRIDENT_L2::get, EchoTridentEntityL2.class, 8.0F),
                Arguments.of((Supplier<Item>) VTubersParadise.ECHO_TRIDENT_L3::get, EchoTridentEntityL3.class, 8.0F),
                Arguments.of((Supplier<Item>) VTubersParadise.HELL_TRIDENT_L1::get, HellTridentEntityL1.class, 5.0F),
                Arguments.of((Supplier<Item>) VTubersParadise.HELL_TRIDENT_L2::get, HellTridentEntityL2.class, 7.0F),
                Arguments.of((Supplier<Item>) VTubersParadise.HELL_TRIDENT_L3::get, HellTridentEntityL3.class, 9.0F),
                Arguments.of((Supplier<Item>) VTubersParadise.ELECTRO_SPEAR::get, ElectroTridentEntity.class, 8.0F));
    }

    @ParameterizedTest
    @MethodSource("weapons")
    void eachWeaponIsThrownAsItsEntityAndHitsForItsDamage(Supplier<Item> item, Class<? extends AbstractArrowEntity> entityType, float damage) {
        ServerWorld world = world();
        ServerPlayerEntity player = player(world, item.get());
        ZombieEntity target = throwAtZombie(world, player);

        // Exactly one entity of the expected class must exist, every player slot must be empty,
        // and the use statistic for the item must read 1.
        assertEquals(1, entities(world, entityType).size());
        assertTrue(player.field_71071_by.field_70462_a.stream().allMatch(ItemStack::func_190926_b), "the thrown stack leaves the inventory");
        assertEquals(1, player.func_147099_x().func_77444_a(Stats.field_75929_E.func_199076_b(item.get())));
        // A zombie starts at 20 health, so for Hell Trident L3 the expected health is 20 - 9 = 11.
        // The target's last damage source must name the thrower.
        assertEquals(20.0F - damage, target.func_110143_aJ(), 1.0E-5F);
        assertSame(player, target.func_189748_bU().func_76346_g());
    }

    @Test
    void theNeonSwordAddsTheStacksDamageBonus() {
        ServerWorld world = world();
        ServerPlayerEntity player = player(world, VTubersParadise.NEON_BLADE_L2.get());
        // Level 2 of field_185302_k adds 2.5 on top of the base 4, leaving 20 - 4 - 2.5 = 13.5.
        player.func_184614_ca().func_77966_a(Enchantments.field_185302_k, 2);
        assertEquals(20.0F - 4.0F - 2.5F, throwAtZombie(world, player).func_110143_aJ(), 1.0E-5F);
    }

    @Test
    void aReleaseUnder10TicksThrowsNothing() {
        ServerWorld world = world();
        ServerPlayerEntity player = player(world, VTubersParadise.ECHO_TRIDENT_L2.get());
        // Held 9 ticks, one short of the 10 used elsewhere: no arrow entity appears, the stack
        // stays in hand and the use statistic stays 0.
        useAndRelease(player, 9);
        assertTrue(entities(world, AbstractArrowEntity.class).isEmpty());
        assertFalse(player.func_184614_ca().func_190926_b());
        assertEquals(0, player.func_147099_x().func_77444_a(Stats.field_75929_E.func_199076_b(VTubersParadise.ECHO_TRIDENT_L2.get())));
    }

    @Test
    void creativePlayersKeepTheStackAndOnlyCreativeMayPickItUp() {
        ServerWorld world = world();
        ServerPlayerEntity player = player(world, VTubersParadise.HELL_TRIDENT_L1.get());
        // With field_75098_d set, the hand keeps an unworn stack and the thrown entity allows only
        // creative pickup.
        player.field_71075_bZ.field_75098_d = true;
        useAndRelease(player, 10);
        assertFalse(player.func_184614_ca().func_190926_b());
        assertEquals(0, player.func_184614_ca().func_77952_i(), "creative doesn't wear it");
        assertEquals(AbstractArrowEntity.PickupStatus.CREATIVE_ONLY, entities(world, HellTridentEntityL1.class).get(0).field_70251_a);
    }

    @Test
    void hellTridentL1AndTheElectroSpearWearTheirStack() {
        // Each item gets its own world and player. The stack object is captured before the throw,
        // so its damage of 1 can be read even after it leaves the inventory.
        for (Item item : new Item[] {VTubersParadise.HELL_TRIDENT_L1.get(), VTubersParadise.ELECTRO_SPEAR.get()}) {
            ServerWorld world = world();
            ServerPlayerEntity player = player(world, item);
            ItemStack stack = player.func_184614_ca();
            useAndRelease(player, 10);
            assertEquals(1, stack.func_77952_i(), String.valueOf(item));
        }
        // Hell Trident L2 is thrown the same way, but its stack must stay at damage 0.
        ServerWorld world = world();
        ServerPlayerEntity player = player(world, VTubersParadise.HELL_TRIDENT_L2.get());
        ItemStack stack = player.func_184614_ca();
        useAndRelease(player, 10);
        assertEquals(0, stack.func_77952_i());
    }

    @Test
    void aStackOnItsLastPointOfDurabilityIsNotHeld() {
        for (Item item : new Item[] {VTubersParadise.HELL_TRIDENT_L1.get(), VTubersParadise.ELECTRO_SPEAR.get()}) {
            ServerPlayerEntity player = player(world(), item);
            ItemStack stack = player.func_184614_ca();
            // Damage is set to the maximum minus one, leaving a single point, with a no-op break
            // callback. Using then returns FAIL, and the player is left not using an item.
            stack.func_222118_a(stack.func_77958_k() - 1, player, broken -> { });
            assertEquals(ActionResultType.FAIL, item.func_77659_a(player.field_70170_p, player, Hand.MAIN_HAND).func_188397_a());
            assertFalse(player.func_184587_cr(), String.valueOf(item));
        }
    }

    /** Throws at a zombie, then ticks long enough for a loyal weapon to come back. */
    private static boolean returnsToItsOwner(ItemStack stack) {
        // Starts with an empty hand, then puts the given stack, which may be enchanted, in slot 0.
        // Returns true only when no arrow entity is left after 60 more ticks and slot 0 again
        // holds the same kind of item, so a weapon that comes back to another slot counts as
        // staying.
        ServerWorld world = world();
        ServerPlayerEntity player = player(world, null);
        player.field_71071_by.field_70462_a.set(0, stack);
        throwAtZombie(world, player);
        tick(world, 60);
        return entities(world, AbstractArrowEntity.class).isEmpty() && player.field_71071_by.field_70462_a.get(0).func_77973_b() == stack.func_77973_b();
    }

    @Test
    void loyalWeaponsComeBackWhileL1sStay() {
        assertTrue(returnsToItsOwner(new ItemStack(VTubersParadise.ECHO_TRIDENT_L2.get())));
        assertTrue(returnsToItsOwner(new ItemStack(VTubersParadise.ECHO_TRIDENT_L3.get())));
        assertTrue(returnsToItsOwner(new ItemStack(VTubersParadise.HELL_TRIDENT_L3.get())));
        assertTrue(returnsToItsOwner(new ItemStack(VTubersParadise.ELECTRO_SPEAR.get())));
        // A plain Neon Blade L2 stays, but with field_203193_C at level 3 it returns. Echo L2 and
        // L3, Hell L3 and the Electro Spear return without any enchantment.
        ItemStack loyalNeon = new ItemStack(VTubersParadise.NEON_BLADE_L2.get());
        loyalNeon.func_77966_a(Enchantments.field_203193_C, 3);
        assertTrue(returnsToItsOwner(loyalNeon));

        assertFalse(returnsToItsOwner(new ItemStack(VTubersParadise.NEON_BLADE_L2.get())));
        assertFalse(returnsToItsOwner(new ItemStack(VTubersParadise.ECHO_TRIDENT_L1.get())));
        assertFalse(returnsToItsOwner(new ItemStack(VTubersParadise.HELL_TRIDENT_L1.get())));
        assertFalse(returnsToItsOwner(new ItemStack(VTubersParadise.HELL_TRIDENT_L2.get())));
    }

    @Test
    void onlyTheOwnerPicksUpALandedTrident() {
        ServerWorld world = world();
        ServerPlayerEntity owner = player(world, VTubersParadise.ECHO_TRIDENT_L1.get());
        // A field_70125_A of 45 aims the throw downward so the trident lands nearby. The owner is
        // moved to 2.5, 4, 2.5 before ticking, away from the landing point.
        owner.field_70125_A = 45.0F;
        useAndRelease(owner, 10);
        owner.func_70107_b(2.5D, 4.0D, 2.5D);
        tick(world, 10);
        EchoTridentEntityL1 trident = entities(world, EchoTridentEntityL1.class).get(0);
        // Its height must fall below 4, the height the players stand at, which shows it is stuck
        // in the ground.
        assertTrue(trident.func_226278_cu_() < 4.0D, "it lands in the ground");

        ServerPlayerEntity other = player(world, null);
        // A second, empty-handed player placed on the trident must leave it alive and gain nothing
        // in one tick. The owner placed there next collects it into slot 0.
        other.func_233576_c_(trident.func_213303_ch());
        tick(world, 1);
        assertTrue(trident.func_70089_S());
        assertTrue(other.field_71071_by.func_191420_l());

        owner.func_233576_c_(trident.func_213303_ch());
        tick(world, 1);
        assertFalse(trident.func_70089_S());
        assertSame(VTubersParadise.ECHO_TRIDENT_L1.get(), owner.field_71071_by.field_70462_a.get(0).func_77973_b());
    }

    @Test
    void hellTridentsL2AndL3StrikeLightningOnlyInAThunderstorm() {
        // Each Hell level is thrown in a clear world, which must produce no bolt, and in a world
        // set to a thunderstorm by func_241113_a_, which must produce at least one.
        for (Item item : new Item[] {VTubersParadise.HELL_TRIDENT_L2.get(), VTubersParadise.HELL_TRIDENT_L3.get()}) {
            ServerWorld clear = world();
            throwAtZombie(clear, player(clear, item));
            assertTrue(entities(clear, LightningBoltEntity.class).isEmpty(), String.valueOf(item));

            ServerWorld stormy = world();
            stormy.func_241113_a_(0, 6000, true, true);
            throwAtZombie(stormy, player(stormy, item));
            assertFalse(entities(stormy, LightningBoltEntity.class).isEmpty(), String.valueOf(item));
            // Every bolt's func_226281_cx_ must equal 12.5, the value the zombie was placed at in
            // throwAtZombie.
            assertTrue(entities(stormy, LightningBoltEntity.class).stream().allMatch(bolt -> bolt.func_226281_cx_() == 12.5D), "bolts strike the target");
        }
    }

    @Test
    void eachEchoTridentLevelIsSentToClientsAsItsOwnEntity() {
        // Each level is thrown in a new world, and the first arrow entity's spawn packet is
        // resolved by its type id through the entity registry. customClientSpawn must rebuild the
        // same class as the server entity, so the three levels cannot share one client class.
        for (Item item : new Item[] {VTubersParadise.ECHO_TRIDENT_L1.get(), VTubersParadise.ECHO_TRIDENT_L2.get(), VTubersParadise.ECHO_TRIDENT_L3.get()}) {
            ServerWorld world = world();
            useAndRelease(player(world, item), 10);
            AbstractArrowEntity thrown = entities(world, AbstractArrowEntity.class).get(0);
            FMLPlayMessages.SpawnEntity packet = (FMLPlayMessages.SpawnEntity) thrown.func_213297_N();
            EntityType<?> type = ForgeRegistries.ENTITIES.getValue(packet.getTypeId());
            assertSame(thrown.getClass(), type.customClientSpawn(packet, world).getClass(), String.valueOf(item));
        }
    }

    @Test
    void aHellTridentWithRiptidePushesAWetPlayerInsteadOfBeingThrown() {
        ServerWorld world = world();
        ServerPlayerEntity player = player(world, VTubersParadise.HELL_TRIDENT_L2.get());
        // The stack carries field_203195_E at level 1, and the first release happens on dry
        // ground, where the player must stay unmoved.
        player.func_184614_ca().func_77966_a(Enchantments.field_203195_E, 1);
        useAndRelease(player, 10);
        assertEquals(0.0D, player.func_213322_ci().func_72433_c(), "a dry player is not pushed");

        // Water is placed at the player's block. After the second release, no arrow entity exists
        // from either release, the push has length 1.5 with a positive z part, func_204805_cN
        // holds, and the stack stays in hand.
        world.func_175656_a(player.func_233580_cy_(), Blocks.field_150355_j.func_176223_P());
        useAndRelease(player, 10);
        assertTrue(entities(world, AbstractArrowEntity.class).isEmpty());
        assertEquals(1.5D, player.func_213322_ci().func_72433_c(), 1.0E-5D);
        assertTrue(player.func_213322_ci().field_72449_c > 0, "pushed the way the player looks");
        assertTrue(player.func_204805_cN());
        assertFalse(player.func_184614_ca().func_190926_b());
    }

    @Test
    void aSavedTridentLoadsWithItsStackAndItsDealtDamageFlag() {
        ServerWorld world = world();
        ServerPlayerEntity player = player(world, VTubersParadise.ECHO_TRIDENT_L2.get());
        // The enchanted stack is thrown and hits, then saved. It is loaded into a new entity from
        // ECHO_TRIDENT_ENTITY_L2 and saved again, so the second tag shows what loading restored:
        // DealtDamage true and a Trident stack of the same item with field_185302_k at level 1.
        player.func_184614_ca().func_77966_a(Enchantments.field_185302_k, 1);
        throwAtZombie(world, player);
        EchoTridentEntityL2 thrown = entities(world, EchoTridentEntityL2.class).get(0);
        CompoundNBT saved = thrown.func_189511_e(new CompoundNBT());

        EchoTridentEntityL2 loaded = ModEntities.ECHO_TRIDENT_ENTITY_L2.func_200721_a(world);
        loaded.func_70020_e(saved);
        CompoundNBT again = loaded.func_189511_e(new CompoundNBT());
        assertTrue(again.func_74767_n("DealtDamage"));
        ItemStack stack = ItemStack.func_199557_a(again.func_74775_l("Trident"));
        assertSame(VTubersParadise.ECHO_TRIDENT_L2.get(), stack.func_77973_b());
        assertEquals(1, stack.getEnchantments().get(Enchantments.field_185302_k));
    }

    @Test
    void hellTridentLevelsGiveTheirOwnMainHandModifiers() {
        // Rows are Hell Trident L1 to L3: the first value is the first modifier under
        // field_233823_f_ and the second the first under field_233825_h_, so L3 gives 6.0 and
        // -2.8. The off hand must get no modifiers.
        double[][] expected = {{3.0D, -2.9D}, {4.0D, -2.9D}, {6.0D, -2.8D}};
        List<Item> levels = Arrays.asList(VTubersParadise.HELL_TRIDENT_L1.get(), VTubersParadise.HELL_TRIDENT_L2.get(), VTubersParadise.HELL_TRIDENT_L3.get());
        for (int i = 0; i < 3; i++) {
            Multimap<Attribute, AttributeModifier> modifiers = levels.get(i).func_111205_h(EquipmentSlotType.MAINHAND);
            assertEquals(expected[i][0], modifiers.get(Attributes.field_233823_f_).iterator().next().func_111164_d(), 1.0E-9D);
            assertEquals(expected[i][1], modifiers.get(Attributes.field_233825_h_).iterator().next().func_111164_d(), 1.0E-9D);
            assertTrue(levels.get(i).func_111205_h(EquipmentSlotType.OFFHAND).isEmpty());
        }
        // The L1 and L2 maps must differ, so the levels cannot share one modifier map.
        assertNotEquals(levels.get(0).func_111205_h(EquipmentSlotType.MAINHAND), levels.get(1).func_111205_h(EquipmentSlotType.MAINHAND));
    }
}
