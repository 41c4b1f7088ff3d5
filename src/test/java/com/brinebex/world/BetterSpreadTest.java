/*
 * These tests switch on better spread through configure(), which copies the active config, changes
 * the copy and applies it to the server; because that config is server-wide, each test saves a
 * copy first and reapplies it in finally. Spread from a block is driven by calling its random tick
 * directly many times, while the test of containers and seeds near players runs whole server ticks
 * so the periodic sweep around players happens. Each test works at its own offset from X, keeping
 * their blocks apart.
 */
package com.brinebex.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.WorldEvil;
import com.brinebex.config.BrineBexConfig;
import com.brinebex.config.ConfigManager;
import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModItems;

import java.util.function.Consumer;

import net.minecraft.class_1263;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/**
 * BetterSpread: with better spread on, a spreading block's random ticks carry its evil through a
 * nether portal to the linked one and past up to four containers; around players, containers
 * and dropped seeds that hold an evil corrupt the ground near them, and containers standing in
 * an evil biome turn their block stacks evil.
 */
class BetterSpreadTest {
    /**
     * Base x for every test here; the tests use X, X + 100 and X + 300, so their blocks do not
     * touch.
     */
    private static final int X = 7400;

    private static void configure(Consumer<BrineBexConfig> change) {
        // The active config is copied, so the change is only seen once apply() hands the copy to
        // the server.
        BrineBexConfig config = ConfigManager.active().copy();
        change.accept(config);
        ConfigManager.apply(TestGame.server(), config);
    }

    /** The block's random tick, as the world's random tick calls it. */
    private static void randomTicks(class_3218 world, class_2338 pos, int times) {
        for (int i = 0; i < times; i++) {
            // The state is read again on each pass, because a tick may have changed the block at
            // pos.
            class_2680 state = world.method_8320(pos);
            // Each tick draws from the world's random source, so callers run many ticks to make
            // the outcome near certain.
            state.method_26199(world, pos, world.method_8409());
        }
    }

    private static void around(class_3218 world, class_2338 centre, class_2248 block) {
        // Fills the whole 3 by 3 by 3 cube, centre included, so callers set the centre block only
        // afterwards.
        for (class_2338 p : class_2338.method_10097(centre.method_10069(-1, -1, -1), centre.method_10069(1, 1, 1))) {
            world.method_8652(p, block.method_9564(), 2);
        }
    }

    @Test
    void spreadGoesThroughAPortalToTheLoadedFarSide() {
        class_3218 world = TestGame.overworld();
        class_3218 nether = TestGame.server().method_3847(class_1937.field_25180);
        BrineBexConfig saved = ConfigManager.active().copy();
        class_2338 source = new class_2338(X, 90, 0);
        // Overworld x divided by 8 gives the matching nether x: 7400 / 8 = 925.
        class_2338 farPortal = new class_2338(X / 8, 64, 0);
        class_2338 below = farPortal.method_10074();
        try {
            // The source is wrapped in portal blocks, so any direction it spreads in reaches a
            // portal.
            around(world, source, class_2246.field_10316);
            world.method_8652(source, ModBlocks.EBONSTONE.method_9564(), 2);
            nether.method_8652(farPortal, class_2246.field_10316.method_9564(), 2);

            randomTicks(world, source, 60);
            // Nothing changes under the far portal while better spread is still off.
            assertSame(class_2246.field_10515, nether.method_8320(below).method_26204(), "better spread is off");

            configure(c -> c.betterSpread = true);
            randomTicks(world, source, 60);
            assertSame(class_2246.field_10515, nether.method_8320(below).method_26204(), "the far side is not loaded");

            // The far side's chunk is force-loaded: 925 >> 4 is chunk 57, at chunk z 0.
            nether.method_17988(farPortal.method_10263() >> 4, 0, true);
            randomTicks(world, source, 60);
            assertSame(ModBlocks.LESION_BLOCK, nether.method_8320(below).method_26204());
        } finally {
            // The chunk is released even when an assertion fails, so it does not stay loaded for
            // later tests.
            nether.method_17988(farPortal.method_10263() >> 4, 0, false);
            ConfigManager.apply(TestGame.server(), saved);
        }
    }

    @Test
    void spreadSkipsPastUpToFourContainers() {
        class_3218 world = TestGame.overworld();
        BrineBexConfig saved = ConfigManager.active().copy();
        class_2338 source = new class_2338(X + 100, 90, 0);
        try {
            // A high spread rate, so 300 ticks are enough to cross the barrel rows.
            configure(c -> { c.betterSpread = true; c.spreadRate = 3000; });
            // The barrels from around() give each row its first barrel at offset 1, so the west
            // row has three barrels and the east row five.
            around(world, source, class_2246.field_16328);
            world.method_8652(source, ModBlocks.EBONSTONE.method_9564(), 2);
            // West: three barrels, then stone. East: five barrels, then stone.
            world.method_8652(source.method_10069(-2, 0, 0), class_2246.field_16328.method_9564(), 2);
            world.method_8652(source.method_10069(-3, 0, 0), class_2246.field_16328.method_9564(), 2);
            world.method_8652(source.method_10069(-4, 0, 0), class_2246.field_10340.method_9564(), 2);
            for (int i = 2; i <= 5; i++) {
                world.method_8652(source.method_10069(i, 0, 0), class_2246.field_16328.method_9564(), 2);
            }
            world.method_8652(source.method_10069(6, 0, 0), class_2246.field_10340.method_9564(), 2);

            randomTicks(world, source, 300);
            // The west stone, behind three barrels, turned to ebonstone.
            assertSame(ModBlocks.EBONSTONE, world.method_8320(source.method_10069(-4, 0, 0)).method_26204());
            assertSame(class_2246.field_10340, world.method_8320(source.method_10069(6, 0, 0)).method_26204(), "more than four containers stop it");
            // The barrels that the spread passes over stay barrels.
            assertSame(class_2246.field_16328, world.method_8320(source.method_10069(1, 0, 0)).method_26204());
        } finally {
            ConfigManager.apply(TestGame.server(), saved);
        }
    }

    @Test
    void containersAndSeedsNearPlayersCarryTheirEvil() {
        class_3218 world = TestGame.overworld();
        BrineBexConfig saved = ConfigManager.active().copy();
        int x = X + 300;
        // Both barrels sit at y 61, buried under the surface at 64.
        class_2338 seedBarrel = new class_2338(x, 61, 8);
        class_2338 stoneBarrel = new class_2338(x + 48, 61, 8);
        class_3222 player = class_3222.create(TestGame.server(), world, "Sweep", x + 0.5, 64, 0.5);
        // The dropped seeds lie about 12 blocks from the player, within the area swept around
        // players.
        class_1542 seeds = new class_1542(world, x + 0.5, 64, -11.5, new class_1799(ModItems.CRIMSON_SEEDS));
        try {
            configure(c -> c.betterSpread = true);
            world.method_8652(seedBarrel, class_2246.field_16328.method_9564(), 3);
            ((class_1263) world.method_8321(seedBarrel)).method_5447(4, new class_1799(ModItems.CORRUPT_SEEDS, 3));
            // A barrel of stone inside a hallow chunk (both barrels are buried in the ground).
            EvilBiomeManager.forceEvil(world, new class_1923(stoneBarrel.method_10263() >> 4, 0), WorldEvil.HALLOW);
            // The barrel is placed after its chunk is forced to hallow, so it stands in an evil
            // biome from the start.
            world.method_8652(stoneBarrel, class_2246.field_16328.method_9564(), 3);
            class_1263 stones = (class_1263) world.method_8321(stoneBarrel);
            // Slot 0 holds arrows, which are not a block, and slots 1 and 2 hold block stacks of
            // 10 and 7.
            stones.method_5447(0, new class_1799(class_1802.field_8107, 5));
            stones.method_5447(1, new class_1799(class_1802.field_20391, 10));
            stones.method_5447(2, new class_1799(class_1802.field_20391, 7));
            // The player and the seeds are added only after the barrels are ready, so the sweep
            // never sees a half-built setup.
            world.method_8649(player);
            world.method_8649(seeds);

            // Two rounds of the sweep window (8 of its 81 chunks a sweep, a sweep every 20 ticks): the barrel's chunk is
            // swept at least twice, so three unlucky draws in one sweep do not decide the test.
            TestGame.tick(480);
            assertTrue(count(world, seedBarrel, ModBlocks.CORRUPT_GRASS) + count(world, seedBarrel, ModBlocks.EBONDIRT) > 0, "seeds in a barrel");
            class_2338 seedsAt = seeds.method_24515();
            assertTrue(count(world, seedsAt, ModBlocks.CRIMSON_GRASS) + count(world, seedsAt, ModBlocks.CRIMDIRT) > 0, "dropped seeds");
            assertSame(class_1802.field_8107, stones.method_5438(0).method_7909(), "only block stacks turn");
            assertSame(ModBlocks.PEARLSTONE.method_8389(), stones.method_5438(1).method_7909());
            assertSame(ModBlocks.PEARLSTONE.method_8389(), stones.method_5438(2).method_7909());
            // A turned stack keeps its count: 7 in, 7 pearlstone out.
            assertEquals(7, stones.method_5438(2).method_7947());
        } finally {
            player.method_31472();
            seeds.method_31472();
            // The player and seeds are discarded and the config restored even if an assertion
            // fails.
            ConfigManager.apply(TestGame.server(), saved);
        }
    }

    private static int count(class_3218 world, class_2338 centre, class_2248 block) {
        int n = 0;
        // Checks the 5 by 5 by 5 cube around centre, 125 positions in all.
        for (class_2338 p : class_2338.method_10097(centre.method_10069(-2, -2, -2), centre.method_10069(2, 2, 2))) {
            if (world.method_8320(p).method_27852(block)) n++;
        }
        return n;
    }
}
