/*
 * Exercises the mod's spreading blocks by calling their random tick directly or by letting the
 * world tick, with spreadRate changed through ConfigManager. Every test that changes the rate
 * first copies the active config and re-applies that copy in finally. Helpers fill the 3×3×3 cube
 * around a centre, count converted neighbours in that cube and apply a changed config. Each test
 * uses its own X offset, so cubes and chunks from different tests never touch. The last test
 * places Pearlsand in the air and checks that it ends up on the block at y 64.
 */
package com.brinebex.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.config.BrineBexConfig;
import com.brinebex.config.ConfigManager;
import com.brinebex.registry.ModBlocks;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2397;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

/**
 * Spreading blocks: their random ticks convert the blocks around them, spreadRate / 300 attempts
 * per tick; leaves that decay in their own tick spread nothing; evil sand falls like sand.
 */
class SpreadingBlocksTest {
    private static final int X = 3300;

    /**
     * Runs one random tick on the block state at pos with the world's own random source, so how
     * many neighbours turn depends on that source's draws.
     */
    private static void randomTick(class_3218 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        state.method_26199(world, pos, world.method_8409());
    }

    /**
     * Sets all 27 positions of the cube, centre included, and callers then overwrite the centre
     * with the spreading block.
     */
    private static void fill(class_3218 world, class_2338 centre, class_2248 block) {
        for (class_2338 p : class_2338.method_10097(centre.method_10069(-1, -1, -1), centre.method_10069(1, 1, 1))) {
            world.method_8652(p, block.method_9564(), 2);
        }
    }

    /**
     * Counts the 26 neighbours that hold the block; the centre is skipped so the spreader itself
     * never adds to the count.
     */
    private static int countAround(class_3218 world, class_2338 centre, class_2248 block) {
        int n = 0;
        for (class_2338 p : class_2338.method_10097(centre.method_10069(-1, -1, -1), centre.method_10069(1, 1, 1))) {
            if (!p.equals(centre) && world.method_8320(p).method_27852(block)) n++;
        }
        return n;
    }

    /**
     * Changes a copy rather than the active config, and the caller keeps its own saved copy to
     * re-apply afterwards.
     */
    private static void spreadRate(int rate) {
        BrineBexConfig config = ConfigManager.active().copy();
        config.spreadRate = rate;
        ConfigManager.apply(TestGame.server(), config);
    }

    @Test
    void theWorldsRandomTicksSpreadALayerOfEbonstone() {
        class_3218 world = TestGame.overworld();
        BrineBexConfig saved = ConfigManager.active().copy();
        // Chunk index of X: the layer covers that chunk's 16×16 columns at y 63, with z 0 to 15
        // lying in the chunk whose z index is 0.
        int cx = X >> 4;
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                world.method_8652(new class_2338((cx << 4) + x, 63, z), ModBlocks.EBONSTONE.method_9564(), 2);
            }
        }
        // The flag set to true here is set back to false in the finally, together with restoring
        // the config, whatever the outcome.
        world.method_17988(cx, 0, true);
        try {
            // Ten attempts per spreading tick, so the result rests on no few lucky draws.
            spreadRate(3000);
            // With a rate of 3000, each spreading tick makes 3000 / 300 = 10 attempts during these
            // 300 ticks of the world's own ticking.
            TestGame.tick(300);
        } finally {
            world.method_17988(cx, 0, false);
            ConfigManager.apply(TestGame.server(), saved);
        }
        // Counts Ebondirt under the layer at y 62, and a single converted block is enough to pass.
        int dirt = 0;
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                if (world.method_8320(new class_2338((cx << 4) + x, 62, z)).method_27852(ModBlocks.EBONDIRT)) dirt++;
            }
        }
        assertTrue(dirt > 0, "the dirt under the layer stayed");
    }

    @Test
    void eachRandomTickMakesSpreadRateOver300Attempts() {
        class_3218 world = TestGame.overworld();
        BrineBexConfig saved = ConfigManager.active().copy();
        // The centres are 4 apart, so their cubes, each reaching one block either side, never
        // overlap.
        class_2338 slow = new class_2338(X + 40, 30, 0);
        class_2338 fast = new class_2338(X + 44, 30, 0);
        try {
            // At a rate of 100, 100 / 300 is a third of an attempt, so each of the 30 ticks below
            // may add at most one Ebonstone neighbour.
            spreadRate(100);
            fill(world, slow, class_2246.field_10340);
            world.method_8652(slow, ModBlocks.EBONSTONE.method_9564(), 2);
            for (int i = 0; i < 30; i++) {
                int before = countAround(world, slow, ModBlocks.EBONSTONE);
                randomTick(world, slow);
                assertTrue(countAround(world, slow, ModBlocks.EBONSTONE) - before <= 1, "a third of an attempt per tick");
            }
            // At 6400, 6400 / 300 ≈ 21.3 attempts in one tick, and the test only requires at least
            // 5 of the 26 stone neighbours to turn into Crimstone.
            spreadRate(6400);
            fill(world, fast, class_2246.field_10340);
            world.method_8652(fast, ModBlocks.CRIMSTONE.method_9564(), 2);
            randomTick(world, fast);
            assertTrue(countAround(world, fast, ModBlocks.CRIMSTONE) >= 5, "21 attempts in one tick");
        } finally {
            ConfigManager.apply(TestGame.server(), saved);
        }
    }

    @Test
    void leavesThatDecayInTheirTickSpreadNothing() {
        class_3218 world = TestGame.overworld();
        BrineBexConfig saved = ConfigManager.active().copy();
        // Each leaf block sits in its own stone cube: one is given the value 7 and must vanish in
        // its tick, the other gets the true flag and must stay and spread.
        class_2338 decaying = new class_2338(X + 60, 30, 0);
        class_2338 kept = new class_2338(X + 64, 30, 0);
        try {
            spreadRate(6400);
            fill(world, decaying, class_2246.field_10340);
            fill(world, kept, class_2246.field_10340);
            world.method_8652(decaying, ModBlocks.EBONLEAVES.method_9564().method_11657(class_2397.field_11199, 7), 16);
            world.method_8652(kept, ModBlocks.EBONLEAVES.method_9564().method_11657(class_2397.field_11200, true), 16);
            // Both ticks run at rate 6400, so the difference in outcome comes only from whether
            // the leaves are removed during their tick.
            randomTick(world, decaying);
            randomTick(world, kept);
            assertTrue(world.method_8320(decaying).method_26215(), "far from any log, the leaves decay");
            // No Ebonstone appears around the removed leaves: a tick that removes them converts
            // nothing.
            assertEquals(0, countAround(world, decaying, ModBlocks.EBONSTONE));
            assertTrue(countAround(world, kept, ModBlocks.EBONSTONE) > 0);
        } finally {
            ConfigManager.apply(TestGame.server(), saved);
        }
    }

    @Test
    void evilSandFallsLikeSand() {
        class_3218 world = TestGame.overworld();
        class_2338 high = new class_2338(X + 80, 75, 0);
        // Placed at y 75; three ticks later that spot is empty and Pearlsand sits at y 64.
        world.method_8652(high, ModBlocks.PEARLSAND.method_9564(), 3);
        TestGame.tick(3);
        assertTrue(world.method_8320(high).method_26215());
        assertSame(ModBlocks.PEARLSAND, world.method_8320(new class_2338(X + 80, 64, 0)).method_26204());
    }
}
