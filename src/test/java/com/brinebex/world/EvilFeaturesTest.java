/*
 * Drives the per-tick chunk pass in the shared overworld and checks it by reading two things:
 * EvilWorldState's forced-chunk set and the world's own forced set. Each test first copies the
 * active config. It then changes settings through configure, ticks the server, and restores the
 * saved copy in a finally block, so later tests start from the same settings. Evil chunks are
 * placed at chunk offsets from X. The throttle test also registers a server-tick listener that
 * sleeps each tick while lagging is set, which slows the server on purpose.
 */
package com.brinebex.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.brinebex.TestGame;
import com.brinebex.WorldEvil;
import com.brinebex.config.BrineBexConfig;
import com.brinebex.config.ConfigManager;
import com.brinebex.registry.ModBlocks;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/**
 * EvilFeatures' pass at the end of each world tick: forced-chunk tickets on the frontier of evil
 * chunks and the spread into them, the chunk cap with its rotating window, the lag auto-throttle,
 * the release of every ticket when offline spread is off, and the astral beacon raised over a
 * fully astral 3x3 of chunks.
 */
class EvilFeaturesTest {
    /**
     * X = 6200 lies in chunk 387 (6200 >> 4), so the first test's evil chunk is 387 and its east
     * frontier chunk is 388.
     */
    private static final int X = 6200;
    /** The lag threshold the throttle test sets, in milliseconds per tick. */
    private static final int THRESHOLD = 40;
    /** Set while a test wants the server to run slow (a listener then sleeps each tick). */
    private static volatile boolean lagging;
    /**
     * Guards the lag listener's registration. The listener is never removed, so it is registered
     * only once per JVM and does nothing while lagging is false.
     */
    private static boolean lagListener;

    /**
     * Edits a copy and applies that copy, so the active config object is never changed in place;
     * each test restores its own saved copy afterwards.
     */
    private static void configure(Consumer<BrineBexConfig> change) {
        BrineBexConfig config = ConfigManager.active().copy();
        change.accept(config);
        ConfigManager.apply(TestGame.server(), config);
    }

    /** A 3x3 block of corruption chunks from chunk (cx, 0): twelve frontier chunks around it. */
    private static void evilBlock(class_3218 world, int cx) {
        for (int dx = 0; dx < 3; dx++) {
            for (int dz = 0; dz < 3; dz++) {
                EvilBiomeManager.forceEvil(world, new class_1923(cx + dx, dz), WorldEvil.CORRUPTION);
            }
        }
    }

    /**
     * Copies the keys into a new set, so a snapshot taken now is not changed by later passes and
     * can be compared with a later one.
     */
    private static LongOpenHashSet held(class_3218 world) {
        return new LongOpenHashSet(EvilWorldState.get(world).getForcedChunks());
    }

    @Test
    void frontierChunksGetTicketsAndEvilSpreadsIntoThem() {
        class_3218 world = TestGame.overworld();
        BrineBexConfig saved = ConfigManager.active().copy();
        int cx = X >> 4;
        try {
            // A forcedChunkLimit of 0 means no cap (effectiveLimit returns 0 in that state below),
            // and turning autoThrottle off keeps the limit fixed during the 300 ticks.
            configure(c -> { c.offlineSpread = true; c.autoThrottle = false; c.forcedChunkLimit = 0; c.chunksPerCycle = 32; });
            EvilBiomeManager.forceEvil(world, new class_1923(cx, 0), WorldEvil.CORRUPTION);
            TestGame.tick(300);
            EvilWorldState state = EvilWorldState.get(world);
            long east = class_1923.method_8331(cx + 1, 0);
            // A frontier ticket must appear both in the mod's state and in the world's set from
            // method_17984.
            assertTrue(state.isForcedChunk(east) && world.method_17984().contains(east));
            assertTrue(state.isForcedChunk(class_1923.method_8331(cx, -1)));
            assertFalse(state.isForcedChunk(class_1923.method_8331(cx, 0)), "the evil chunk itself needs no ticket");
            int converted = 0;
            // Scans layer 63 of chunk 388, x 6208 to 6223 and z 0 to 15; one CORRUPT_GRASS block
            // is enough to show spread.
            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    if (world.method_8320(new class_2338(((cx + 1) << 4) + x, 63, z)).method_27852(ModBlocks.CORRUPT_GRASS)) converted++;
                }
            }
            assertTrue(converted > 0, "no spread into the frontier chunk");
        } finally {
            ConfigManager.apply(TestGame.server(), saved);
        }
    }

    @Test
    void capKeepsARotatingWindowAndDisablingReleasesInBatches() {
        class_3218 world = TestGame.overworld();
        BrineBexConfig saved = ConfigManager.active().copy();
        try {
            configure(c -> { c.offlineSpread = true; c.autoThrottle = false; c.forcedChunkLimit = 0; c.chunksPerCycle = 32; });
            evilBlock(world, (X >> 4) + 10);
            TestGame.tick(120);
            int all = held(world).size();
            // With no cap, the 3x3 block's twelve edge-sharing frontier chunks are the least that
            // must be held.
            assertTrue(all >= 12, all + " tickets");

            // Offline spread off: tickets go, at most max(8, 8 * chunksPerCycle) per pass.
            configure(c -> { c.offlineSpread = false; c.chunksPerCycle = 1; });
            TestGame.tick(20);
            // With chunksPerCycle 1 the batch is max(8, 8) = 8, and 20 ticks give one release
            // pass, so exactly 8 tickets go.
            assertEquals(all - 8, held(world).size());
            // The wait covers the rest: with all = 12, four remain, and 20 * (12 / 8 + 1) = 40
            // ticks allow two more passes.
            TestGame.tick(20 * (all / 8 + 1));
            assertEquals(0, held(world).size());
            // Chunk 387 + 13 = 400 is the east frontier of the block at 397..399; the world's
            // forced flag must be dropped, not only the state's.
            assertFalse(world.method_17984().contains(class_1923.method_8331((X >> 4) + 13, 0)));

            // A cap of 8: only a window of 8 is held, and the window moves on every 6 slow cycles.
            configure(c -> { c.offlineSpread = true; c.forcedChunkLimit = 8; c.chunksPerCycle = 32; });
            TestGame.tick(120);
            LongOpenHashSet window = held(world);
            assertEquals(8, window.size());
            TestGame.tick(600);
            assertEquals(8, held(world).size());
            // After 600 ticks the window must have moved, so the held set differs from the
            // snapshot while its size stays 8.
            assertNotEquals(window, held(world));
        } finally {
            ConfigManager.apply(TestGame.server(), saved);
        }
    }

    @Test
    void aConfigChangeKeepsTheTicketsAndTheCapIsInForceWhileTheServerKeepsUp() {
        class_3218 world = TestGame.overworld();
        BrineBexConfig saved = ConfigManager.active().copy();
        try {
            // A 100 ms threshold leaves the server well within it, so autoThrottle is on but
            // should not lower the configured limit.
            configure(c -> { c.offlineSpread = true; c.autoThrottle = true; c.lagThresholdMillis = 100; c.forcedChunkLimit = 0; c.chunksPerCycle = 32; });
            evilBlock(world, (X >> 4) + 30);
            TestGame.tick(120);
            LongOpenHashSet before = held(world);
            // An empty change still goes through ConfigManager.apply, which must not release
            // tickets already held.
            configure(c -> {});
            TestGame.tick(20);
            assertTrue(held(world).containsAll(before), "a no-op change released tickets");

            configure(c -> c.forcedChunkLimit = 8);
            // Read straight after apply, before any tick; with no lag the configured 8 stands.
            assertEquals(8, EvilFeatures.effectiveLimit(world));
            TestGame.tick(20);
            assertEquals(8, held(world).size());
        } finally {
            ConfigManager.apply(TestGame.server(), saved);
        }
    }

    @Test
    void autoThrottleBacksOffWhileTheServerLagsAndRecovers() throws Exception {
        class_3218 world = TestGame.overworld();
        MinecraftServer server = TestGame.server();
        BrineBexConfig saved = ConfigManager.active().copy();
        if (!lagListener) {
            lagListener = true;
            // Sleeps THRESHOLD + 20 = 60 ms at the start of each server tick while lagging is set,
            // which pushes the tick time past the 40 ms threshold.
            ServerTickEvents.START_SERVER_TICK.register(s -> {
                if (lagging) {
                    try {
                        Thread.sleep(THRESHOLD + 20);
                    } catch (InterruptedException e) {
                        // Keeps the interrupt flag set instead of losing it.
                        Thread.currentThread().interrupt();
                    }
                }
            });
        }
        try {
            configure(c -> { c.offlineSpread = true; c.autoThrottle = true; c.forcedChunkLimit = 0; c.chunksPerCycle = 32; c.lagThresholdMillis = THRESHOLD; });
            evilBlock(world, (X >> 4) + 10);
            TestGame.tick(120);
            assertEquals(0, EvilFeatures.effectiveLimit(world), "no cap while the server keeps up");

            lagging = true;
            int before = -1;
            for (int i = 0; i < 1000 && before < 0; i++) {
                // Samples the held count only on a tick where world time % 100 == 99 and
                // method_54832 exceeds THRESHOLD. The loop stops at the first sample or after 1000
                // ticks.
                if (world.method_8510() % 100 == 99 && server.method_54832() > THRESHOLD) before = held(world).size();
                TestGame.tick(1);
            }
            lagging = false;
            assertTrue(before >= 12, "held " + before);
            // Three quarters of what was held, with a floor of 8: before = 12 gives max(8, 9) = 9,
            // and before = 20 gives 15.
            int throttled = Math.max(8, before * 3 / 4);
            assertEquals(throttled, EvilFeatures.effectiveLimit(world));
            TestGame.tick(20);
            assertTrue(held(world).size() <= throttled);

            // Back under 70% of the threshold, the cap grows; past what is held it is dropped.
            TestGame.tick(300);
            assertEquals(0, EvilFeatures.effectiveLimit(world));
        } finally {
            // Cleared again here so that a failed assertion cannot leave the listener sleeping in
            // later tests.
            lagging = false;
            ConfigManager.apply(TestGame.server(), saved);
        }
    }

    @Test
    void aFullyAstralThreeByThreeRaisesTheOneBeacon() {
        class_3218 world = TestGame.overworld();
        EvilWorldState state = EvilWorldState.get(world);
        // The world is shared and only one beacon is ever raised, so the test is skipped once any
        // earlier run has built it.
        assumeFalse(state.isAstralBeaconBuilt(), "this world already has its beacon");
        // 6800 >> 4 = 425, so the 3x3 covers chunks 424..426 by -1..1.
        int cx = 6800 >> 4;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                EvilBiomeManager.forceEvil(world, new class_1923(cx + dx, dz), WorldEvil.ASTRAL);
            }
        }
        // Centre column of chunk (425, 0): block (6808, 67, 8).
        class_2338 beacon = new class_2338((cx << 4) + 8, 67, 8);
        // x 6820.5 is in chunk 426, inside the astral 3x3.
        class_3222 player = class_3222.create(TestGame.server(), world, "Astral", (cx << 4) + 20.5, 64, 20.5);
        // The astral mobs that spawn around the player do it no harm.
        player.method_5684(true);
        world.method_8649(player);
        try {
            // Up to 40 waits of 20 ticks, 800 ticks in all, ending as soon as the beacon appears.
            for (int i = 0; i < 40 && !world.method_8320(beacon).method_27852(ModBlocks.ASTRAL_BEACON); i++) {
                TestGame.tick(20);
            }
            assertSame(ModBlocks.ASTRAL_BEACON, world.method_8320(beacon).method_26204());
            assertTrue(state.isAstralBeaconBuilt());
            String risen = class_2561.method_43471("brinebex.astral.beacon_risen").getString();
            assertTrue(player.getReceivedMessages().stream().anyMatch(m -> m.getString().equals(risen)));
            // Never a second one.
            for (int dx = -1; dx <= 1; dx++) {
                // This second astral 3x3 on chunk rows 3..5 has its centre at block z 4 * 16 + 8 =
                // 72, the spot checked below.
                for (int dz = 3; dz <= 5; dz++) {
                    EvilBiomeManager.forceEvil(world, new class_1923(cx + dx, dz), WorldEvil.ASTRAL);
                }
            }
            TestGame.tick(220);
            // No beacon job may even be queued for the second 3x3, not merely left unbuilt.
            assertTrue(state.getJobs().stream().noneMatch(j -> j.kind == FeatureJob.Kind.ASTRAL_BEACON));
            assertFalse(world.method_8320(new class_2338((cx << 4) + 8, 67, 72)).method_27852(ModBlocks.ASTRAL_BEACON));
        } finally {
            // Runs even when an assertion fails, so the player does not stay in the shared world.
            player.method_31472();
        }
    }
}
