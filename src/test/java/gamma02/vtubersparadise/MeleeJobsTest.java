/*
 * JUnit tests that drive the mod's weapons in a world generated by Fixture and check what each
 * hit, right-click, release or held tick does. Most tests put one player at 8.5, 4, 8.5 facing +z,
 * with the weapon in hotbar slot 0, and spawn zombies a few blocks ahead. They then call the
 * item's methods directly instead of simulating clicks. Random effects go through hitsWhere, which
 * repeats a hit 300 times; the tests assert that the count lies strictly inside a range, so a roll
 * that always lands or never lands fails. Cooldowns are checked by calling again at once and
 * counting entities or stack sizes.
 */
package gamma02.vtubersparadise;

import static gamma02.vtubersparadise.Fixture.entities;
import static gamma02.vtubersparadise.Fixture.player;
import static gamma02.vtubersparadise.Fixture.tick;
import static gamma02.vtubersparadise.Fixture.world;
import static gamma02.vtubersparadise.Fixture.zombie;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gamma02.vtubersparadise.entities.ModEntities;
import gamma02.vtubersparadise.entities.SlimeSwordProjectile;
import gamma02.vtubersparadise.items.BeckyBow.BeckyBowL1;

import java.util.function.Function;

import net.minecraft.block.Blocks;
import net.minecraft.entity.AreaEffectCloudEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.UseAction;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeMod;

import org.junit.jupiter.api.Test;

class MeleeJobsTest {

    /** Hits a new zombie 300 times with the player's held stack and counts the hits the test holds for. */
    private static int hitsWhere(Item weapon, Function<ZombieEntity, Boolean> test) {
        // Each call gets a fresh world, so entities and effects from an earlier call cannot be
        // counted again.
        ServerWorld world = world();
        ServerPlayerEntity player = player(world, weapon);
        int count = 0;
        for (int i = 0; i < 300; i++) {
            // Each round gets a new zombie two blocks ahead, removed after it is tested, so an
            // effect from one round cannot count in the next.
            ZombieEntity target = zombie(world, 8.5D, 4.0D, 10.5D);
            // Calls the item's hit method directly with the main-hand stack. Any wear the hit adds
            // to that stack builds up across all 300 rounds.
            weapon.func_77644_a(player.func_184614_ca(), target, player);
            if (test.apply(target)) count++;
            target.func_70106_y();
        }
        return count;
    }

    /**
     * Puts a shield stack in both hands. The hand argument only chooses which one is set first, so
     * a test wanting a single shield clears the other hand afterwards.
     */
    private static ZombieEntity shielded(ServerWorld world, Hand hand) {
        ZombieEntity target = zombie(world, 8.5D, 4.0D, 10.5D);
        target.func_184611_a(hand, new ItemStack(Items.field_185159_cQ));
        target.func_184611_a(hand == Hand.MAIN_HAND ? Hand.OFF_HAND : Hand.MAIN_HAND, new ItemStack(Items.field_185159_cQ));
        return target;
    }

    /**
     * Reach is read through func_111125_b after one tick: 6.0 while the scythe is selected and 5.0
     * once slot 1 is chosen, so the scythe must restore the value and not only raise it. Two hits
     * on a doubly shielded zombie must empty the main-hand shield and then the off-hand one, and
     * func_77952_i must read 2. Right-click must return CONSUME and start using the stack with the
     * BLOCK action and 72000 from func_184605_cv.
     */
    @Test
    void astroScytheSetsReachEmptiesAShieldAndBlocks() {
        Item scythe = VTubersParadise.ASTRO_SCYTHE_L1.get();
        ServerWorld world = world();
        ServerPlayerEntity player = player(world, scythe);
        tick(world, 1);
        assertEquals(6.0D, player.func_110148_a(ForgeMod.REACH_DISTANCE.get()).func_111125_b());
        // Selecting the empty slot 1 is how the test takes the scythe out of the player's hand.
        player.field_71071_by.field_70461_c = 1;
        tick(world, 1);
        assertEquals(5.0D, player.func_110148_a(ForgeMod.REACH_DISTANCE.get()).func_111125_b());
        player.field_71071_by.field_70461_c = 0;

        ZombieEntity target = shielded(world, Hand.MAIN_HAND);
        assertTrue(scythe.func_77644_a(player.func_184614_ca(), target, player));
        assertTrue(target.func_184614_ca().func_190926_b(), "the main hand's shield goes first");
        assertFalse(target.func_184592_cb().func_190926_b(), "one shield a hit");
        scythe.func_77644_a(player.func_184614_ca(), target, player);
        assertTrue(target.func_184592_cb().func_190926_b());
        assertEquals(2, player.func_184614_ca().func_77952_i(), "each hit wears the scythe");

        assertEquals(ActionResultType.CONSUME, scythe.func_77659_a(world, player, Hand.MAIN_HAND).func_188397_a());
        assertSame(player.func_184614_ca(), player.func_184607_cu());
        assertEquals(UseAction.BLOCK, player.func_184607_cu().func_77975_n());
        assertEquals(72000, player.func_184605_cv());
    }

    /**
     * With the player at yaw 90, one hit must leave the target at full health, give it
     * field_188423_x for 600 ticks, and wear the sword once. Only the zombie one block to the side
     * is swept. The zombie six blocks ahead and the armour stand, passed true by func_181027_m and
     * placed one block to the other side, must stay at 20.
     */
    @Test
    void shineSwordMarksTheTargetAndSweepsItsNeighbours() {
        Item sword = VTubersParadise.SHINE_SWORD_L1.get();
        ServerWorld world = world();
        ServerPlayerEntity player = player(world, sword);
        player.field_70177_z = 90.0F;
        ZombieEntity target = zombie(world, 8.5D, 4.0D, 10.5D);
        ZombieEntity neighbour = zombie(world, 9.5D, 4.0D, 10.5D);
        ZombieEntity farAway = zombie(world, 8.5D, 4.0D, 14.5D);
        ArmorStandEntity marker = EntityType.field_200784_c.func_200721_a(world);
        marker.func_181027_m(true);
        marker.func_70107_b(7.5D, 4.0D, 10.5D);
        world.func_217376_c(marker);

        assertTrue(sword.func_77644_a(player.func_184614_ca(), target, player));

        assertEquals(1, player.func_184614_ca().func_77952_i(), "the hit wears the sword");
        assertEquals(600, target.func_70660_b(Effects.field_188423_x).func_76459_b());
        assertEquals(20.0F, target.func_110143_aJ(), "the target itself is not swept");
        // Expected health after the sweep: 20 - 10/11 ≈ 20 - 0.90909 = 19.09091, within 1e-5, with
        // the player as the damage source.
        assertEquals(20.0F - 10.0F / 11.0F, neighbour.func_110143_aJ(), 1.0E-5F);
        assertSame(player, neighbour.func_189748_bU().func_76346_g());
        assertEquals(-0.4D, neighbour.func_213322_ci().field_72450_a, 1.0E-5D, "knocked back away from a yaw of 90");
        assertEquals(20.0F, farAway.func_110143_aJ());
        assertEquals(20.0F, marker.func_110143_aJ());
    }

    /**
     * The target holds a shield only in the off hand, since the main hand is cleared. This checks
     * that the L2 empties a shield outside the main hand and still applies field_188423_x.
     */
    @Test
    void shineSwordL2EmptiesAShieldBeforeItsHit() {
        ServerWorld world = world();
        ServerPlayerEntity player = player(world, VTubersParadise.SHINE_SWORD_L2.get());
        ZombieEntity target = shielded(world, Hand.OFF_HAND);
        target.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        VTubersParadise.SHINE_SWORD_L2.get().func_77644_a(player.func_184614_ca(), target, player);
        assertTrue(target.func_184592_cb().func_190926_b());
        assertNotNull(target.func_70660_b(Effects.field_188423_x));
    }

    /**
     * Use must return CONSUME with the CROSSBOW action. A release after 39 ticks must spawn no
     * cloud and start no cooldown.
     */
    @Test
    void shineSwordL3ReleasedAfter40TicksCastsACloudThenCoolsDown() {
        Item sword = VTubersParadise.SHINE_SWORD_L3.get();
        ServerWorld world = world();
        ServerPlayerEntity player = player(world, sword);
        ItemStack stack = player.func_184614_ca();
        assertEquals(ActionResultType.CONSUME, sword.func_77659_a(world, player, Hand.MAIN_HAND).func_188397_a());
        assertEquals(UseAction.CROSSBOW, player.func_184607_cu().func_77975_n());
        tick(world, 39);
        player.func_184597_cx();
        assertTrue(entities(world, AreaEffectCloudEntity.class).isEmpty(), "39 ticks is too short");
        assertFalse(player.func_184811_cZ().func_185141_a(sword), "a short release costs no cooldown");

        // Calls the release method directly with 72000 - 40 remaining, the test's figure for a
        // 40-tick hold. It expects one cloud owned by the player, with func_184490_j at 5.0,
        // func_184489_o at 100 and a field_76440_q effect of 600 ticks, plus a cooldown on the
        // sword.
        sword.func_77615_a(stack, world, player, 72000 - 40);
        AreaEffectCloudEntity cloud = entities(world, AreaEffectCloudEntity.class).get(0);
        assertSame(player, cloud.func_184494_w());
        assertEquals(5.0F, cloud.func_184490_j());
        assertEquals(100, cloud.func_184489_o());
        EffectInstance effect = cloud.getPotion().func_185170_a().get(0);
        assertSame(Effects.field_76440_q, effect.func_188419_a());
        assertEquals(600, effect.func_76459_b());
        assertTrue(player.func_184811_cZ().func_185141_a(sword));

        // Zero remaining counts as a long hold, so only the cooldown can keep the cloud count at
        // 1.
        sword.func_77615_a(stack, world, player, 0);
        assertEquals(1, entities(world, AreaEffectCloudEntity.class).size(), "the cooldown refuses a second cloud");
    }

    /**
     * With the L3 selected, one tick must strip field_76440_q from the player. After switching to
     * slot 1, the same effect must survive a tick.
     */
    @Test
    void shineSwordL3ClearsItsHolderOfBlindnessOnlyWhileSelected() {
        ServerWorld world = world();
        ServerPlayerEntity player = player(world, VTubersParadise.SHINE_SWORD_L3.get());
        player.func_195064_c(new EffectInstance(Effects.field_76440_q, 600));
        tick(world, 1);
        assertNull(player.func_70660_b(Effects.field_76440_q));

        player.field_71071_by.field_70461_c = 1;
        player.func_195064_c(new EffectInstance(Effects.field_76440_q, 600));
        tick(world, 1);
        assertNotNull(player.func_70660_b(Effects.field_76440_q));
    }

    /**
     * The nuggets sit in slot 5, not in either hand, so the sword must find them elsewhere in the
     * inventory.
     */
    @Test
    void slimeSwordFiresAProjectileForANuggetAndCoolsDown() {
        Item sword = VTubersParadise.SLIME_SWORD_L2.get();
        ServerWorld world = world();
        ServerPlayerEntity player = player(world, sword);
        player.field_71071_by.field_70462_a.set(5, new ItemStack(Items.field_191525_da, 5));

        assertNotEquals(ActionResultType.FAIL, sword.func_77659_a(world, player, Hand.MAIN_HAND).func_188397_a());
        SlimeSwordProjectile projectile = entities(world, SlimeSwordProjectile.class).get(0);
        // The spawn height is the player's y plus 1.8, so 4 + 1.8 = 5.8. The z velocity is 1.3
        // because the player faces +z.
        assertEquals(5.8D, projectile.func_226278_cu_(), 1.0E-9D);
        assertEquals(1.3D, projectile.func_213322_ci().field_72449_c, 1.0E-6D);
        assertEquals(4, player.field_71071_by.field_70462_a.get(5).func_190916_E());
        assertTrue(player.func_184811_cZ().func_185141_a(sword));

        // Firing again at once is refused by the cooldown and the stack stays at 4. After 20 ticks
        // the next shot takes the stack to 3.
        sword.func_77659_a(world, player, Hand.MAIN_HAND);
        assertEquals(1, entities(world, SlimeSwordProjectile.class).size(), "no second shot while cooling down");
        assertEquals(4, player.field_71071_by.field_70462_a.get(5).func_190916_E());
        tick(world, 20);
        sword.func_77659_a(world, player, Hand.MAIN_HAND);
        assertEquals(3, player.field_71071_by.field_70462_a.get(5).func_190916_E());
    }

    /**
     * In survival with no nuggets, use must return FAIL and fire nothing. With field_75098_d set
     * true, it must fire and leave all 5 nuggets.
     */
    @Test
    void slimeSwordNeedsNuggetsUnlessCreative() {
        Item sword = VTubersParadise.SLIME_SWORD_L3.get();
        ServerWorld world = world();
        ServerPlayerEntity player = player(world, sword);
        assertEquals(ActionResultType.FAIL, sword.func_77659_a(world, player, Hand.MAIN_HAND).func_188397_a());
        assertTrue(entities(world, SlimeSwordProjectile.class).isEmpty());

        player.field_71075_bZ.field_75098_d = true;
        player.field_71071_by.field_70462_a.set(5, new ItemStack(Items.field_191525_da, 5));
        sword.func_77659_a(world, player, Hand.MAIN_HAND);
        assertEquals(1, entities(world, SlimeSwordProjectile.class).size());
        assertEquals(5, player.field_71071_by.field_70462_a.get(5).func_190916_E(), "creative pays nothing");
    }

    /**
     * The target is 4 blocks ahead and the shot moves 1.3 a tick, so it covers 5.2 in the 4 ticks
     * given. Health must drop from 20 to 15, with the player as the source.
     */
    @Test
    void slimeProjectileHitsForFiveFromItsOwnerAndL3sMayPoison() {
        ServerWorld world = world();
        ServerPlayerEntity player = player(world, VTubersParadise.SLIME_SWORD_L2.get());
        player.field_71075_bZ.field_75098_d = true;
        ZombieEntity target = zombie(world, 8.5D, 4.0D, 12.5D);
        player.func_184614_ca().func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
        SlimeSwordProjectile shot = entities(world, SlimeSwordProjectile.class).get(0);
        tick(world, 4);
        assertEquals(15.0F, target.func_110143_aJ());
        assertSame(player, target.func_189748_bU().func_76346_g());
        assertNull(target.func_70660_b(Effects.field_76436_u), "an L2 projectile never poisons");
        assertFalse(shot.func_70089_S(), "spent on the hit");

        // Built with false as its fourth argument and sent straight down from 1.8 above the feet.
        // At 1.3 a tick it reaches the ground within the 2 ticks given and must be gone.
        SlimeSwordProjectile intoTheGround = new SlimeSwordProjectile(ModEntities.SLIME_SWORD_PROJECTILE,
                player.func_213303_ch().func_72441_c(0.0D, 1.8D, 0.0D), world, false, player);
        world.func_217376_c(intoTheGround);
        intoTheGround.setVel(new Vector3d(0.0D, -1.3D, 0.0D));
        tick(world, 2);
        assertFalse(intoTheGround.func_70089_S(), "spent on the ground");

        int poisoned = 0;
        // Fires 200 shots built with true, each at a fresh zombie four blocks ahead. The count of
        // poisoned zombies must lie strictly between 0 and 200.
        for (int i = 0; i < 200; i++) {
            ZombieEntity next = zombie(world, 8.5D, 4.0D, 12.5D);
            SlimeSwordProjectile projectile = new SlimeSwordProjectile(ModEntities.SLIME_SWORD_PROJECTILE,
                    player.func_213303_ch().func_72441_c(0.0D, 1.8D, 0.0D), world, true, player);
            world.func_217376_c(projectile);
            projectile.setVel(player.func_70040_Z().func_186678_a(1.3D));
            tick(world, 4);
            projectile.func_70106_y();
            next.func_70106_y();
            if (next.func_70660_b(Effects.field_76436_u) != null) poisoned++;
        }
        assertTrue(poisoned > 0 && poisoned < 200, "an L3 projectile poisons on some rolls only: " + poisoned);
    }

    /**
     * Direct L3 hits must add field_76436_u on some of the 300 rolls, but not on all of them.
     */
    @Test
    void slimeSwordL3HitsPoisonOnSomeRolls() {
        int poisoned = hitsWhere(VTubersParadise.SLIME_SWORD_L3.get(), target -> target.func_70660_b(Effects.field_76436_u) != null);
        assertTrue(poisoned > 0 && poisoned < 300, String.valueOf(poisoned));
    }

    /**
     * At the 16-in-101 chance the message names, 300 hits average 300 × 16 / 101 ≈ 47.5, well
     * inside the 10 to 110 bounds. The L1 must never add the effect.
     */
    @Test
    void disdeersClawsL2AddHungerOnAboutOneRollInSix() {
        int hungry = hitsWhere(VTubersParadise.DISDEERS_CLAWS_L2.get(), target -> target.func_70660_b(Effects.field_76438_s) != null);
        assertTrue(hungry > 10 && hungry < 110, "16 of 101 rolls: " + hungry);
        assertEquals(0, hitsWhere(VTubersParadise.DISDEERS_CLAWS_L1.get(), target -> target.func_70660_b(Effects.field_76438_s) != null));
    }

    /**
     * The katanas are only checked for registration. The casts show that every bow item is a
     * BeckyBowL1, and each level() must return the number the main class passed in.
     */
    @Test
    void fireKatanasAndBeckyBowsAreRegisteredAndBowsTellTheirLevel() {
        assertNotNull(VTubersParadise.FIRE_KATANA_L1.get());
        assertNotNull(VTubersParadise.FIRE_KATANA_L2.get());
        assertNotNull(VTubersParadise.FIRE_KATANA_L3.get());
        assertEquals(1, ((BeckyBowL1) VTubersParadise.BECKY_BOW_L1.get()).level());
        assertEquals(2, ((BeckyBowL1) VTubersParadise.BECKY_BOW_L2.get()).level());
        assertEquals(3, ((BeckyBowL1) VTubersParadise.BECKY_BOW_L3.get()).level());
    }

    /**
     * One hit must give the target field_76421_d at amplifier 1 and field_76437_t for 100 ticks,
     * and wear the item once. After one tick, the holder must have field_76429_m and
     * field_76426_n.
     */
    @Test
    void bossItemWeakensItsTargetGuardsItsHolderAndCallsLightning() {
        Item boss = VTubersParadise.BOSS_ITEM.get();
        ServerWorld world = world();
        ServerPlayerEntity player = player(world, boss);
        ZombieEntity target = zombie(world, 8.5D, 4.0D, 10.5D);
        assertTrue(boss.func_77644_a(player.func_184614_ca(), target, player));
        assertEquals(1, target.func_70660_b(Effects.field_76421_d).func_76458_c());
        assertEquals(100, target.func_70660_b(Effects.field_76437_t).func_76459_b());
        assertEquals(1, player.func_184614_ca().func_77952_i(), "the sword's own hit still wears it");

        tick(world, 1);
        assertNotNull(player.func_70660_b(Effects.field_76429_m));
        assertNotNull(player.func_70660_b(Effects.field_76426_n));

        // Yaw -90 faces +x, so the bolt must land at 8.5 + 5 = 13.5, at ground level y 4 and the
        // player's z of 8.5. A second use during the cooldown must add no bolt.
        player.field_70177_z = -90.0F;
        boss.func_77659_a(world, player, Hand.MAIN_HAND);
        LightningBoltEntity bolt = entities(world, LightningBoltEntity.class).get(0);
        assertEquals(13.5D, bolt.func_226277_ct_(), 1.0E-5D);
        assertEquals(4.0D, bolt.func_226278_cu_(), 1.0E-9D);
        assertEquals(8.5D, bolt.func_226281_cx_(), 1.0E-5D);
        assertTrue(player.func_184811_cZ().func_185141_a(boss));
        boss.func_77659_a(world, player, Hand.MAIN_HAND);
        assertEquals(1, entities(world, LightningBoltEntity.class).size());
    }

    /**
     * hitsWhere runs once per effect, and each effect must appear on some but not all of the 300
     * rolls.
     */
    @Test
    void electroSpearHitsMayBlindAndSlowAndItDigsMetalAndRockAtIronSpeed() {
        Item spear = VTubersParadise.ELECTRO_SPEAR.get();
        int blinded = hitsWhere(spear, target -> target.func_70660_b(Effects.field_76440_q) != null);
        int slowed = hitsWhere(spear, target -> target.func_70660_b(Effects.field_76421_d) != null);
        assertTrue(blinded > 0 && blinded < 300 && slowed > 0 && slowed < 300, blinded + " " + slowed);

        // Dig speed must be 6.0 on field_150339_S, field_150467_bQ and field_150348_b, and 1.0 on
        // field_150346_d. The spear must harvest field_150339_S but not field_150343_Z.
        ItemStack stack = new ItemStack(spear);
        assertEquals(6.0F, spear.func_150893_a(stack, Blocks.field_150339_S.func_176223_P()));
        assertEquals(6.0F, spear.func_150893_a(stack, Blocks.field_150467_bQ.func_176223_P()));
        assertEquals(6.0F, spear.func_150893_a(stack, Blocks.field_150348_b.func_176223_P()));
        assertEquals(1.0F, spear.func_150893_a(stack, Blocks.field_150346_d.func_176223_P()));
        assertTrue(spear.func_150897_b(Blocks.field_150339_S.func_176223_P()));
        assertFalse(spear.func_150897_b(Blocks.field_150343_Z.func_176223_P()), "obsidian is above iron's harvest level");

        // The spear may break field_150348_b for a survival player, but not once field_75098_d is
        // set true.
        ServerPlayerEntity player = player(world(), spear);
        assertTrue(spear.func_195938_a(Blocks.field_150348_b.func_176223_P(), player.field_70170_p, player.func_233580_cy_(), player));
        player.field_71075_bZ.field_75098_d = true;
        assertFalse(spear.func_195938_a(Blocks.field_150348_b.func_176223_P(), player.field_70170_p, player.func_233580_cy_(), player));
    }
}
