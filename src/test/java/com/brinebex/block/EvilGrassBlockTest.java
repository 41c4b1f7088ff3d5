/*
 * Exercises evil grass by calling its random tick directly, hundreds or thousands of times,
 * instead of waiting for the world's own ticks. The tests check four things: covered crimson grass
 * turns to crimdirt and spreads only to exposed crimdirt; corrupt grass sprouts only in a chunk
 * forced into the Corruption, and stops there at the per-chunk limit that EvilWorldState counts;
 * it grows a vine toward a nearby log wall; and converted ground and trees still count as dirt and
 * logs. Blocks are set with flag 2, which sends no neighbour updates, so only the ticks change
 * them.
 */
package com.brinebex.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.WorldEvil;
import com.brinebex.convert.EvilConverter;
import com.brinebex.registry.ModBlocks;
import com.brinebex.world.EvilBiomeManager;
import com.brinebex.world.EvilWorldState;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2397;
import net.minecraft.class_2541;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

/**
 * Evil grass: covered, it turns into its evil's dirt; uncovered, it turns exposed evil dirt
 * beside it into grass; it sprouts plants only inside its own evil's biome, at most ten per chunk.
 */
class EvilGrassBlockTest {
    /**
     * 3500 >> 4 is chunk 218, so the sprout tests use chunks 222, 224 and 226.
     */
    private static final int X = 3500;

    /**
     * Uses the world's own random, so outcomes vary between runs, and callers loop until a rare
     * outcome is all but certain.
     */
    private static void randomTick(class_3218 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        state.method_26199(world, pos, world.method_8409());
    }

    @Test
    void coveredGrassBecomesDirtAndUncoveredGrassTakesOverExposedDirt() {
        class_3218 world = TestGame.overworld();
        class_2338 covered = new class_2338(X, 63, 0);
        world.method_8652(covered, ModBlocks.CRIMSON_GRASS.method_9564(), 2);
        // Stone right above makes the grass covered. A single tick must already turn it to
        // crimdirt, so this change does not depend on chance.
        world.method_8652(covered.method_10084(), class_2246.field_10340.method_9564(), 2);
        randomTick(world, covered);
        assertSame(ModBlocks.CRIMDIRT, world.method_8320(covered).method_26204());

        class_2338 grass = new class_2338(X + 10, 63, 0);
        world.method_8652(grass, ModBlocks.CRIMSON_GRASS.method_9564(), 2);
        // Eight crimdirt blocks ring the grass. The east column (dx = 1) stays open to the sky,
        // while the west column gets stone on top next.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                if (dx == 0 && dz == 0) continue;
                world.method_8652(grass.method_10069(dx, 0, dz), ModBlocks.CRIMDIRT.method_9564(), 2);
            }
        }
        // The west side stays covered.
        for (int dz = -1; dz <= 1; dz++) {
            world.method_8652(grass.method_10069(-1, 1, dz), class_2246.field_10340.method_9564(), 2);
        }
        // 400 ticks make it near certain that at least one of the three east blocks turns, which
        // is all the test needs.
        for (int i = 0; i < 400; i++) randomTick(world, grass);
        int eastGrass = 0;
        for (int dz = -1; dz <= 1; dz++) {
            assertSame(ModBlocks.CRIMDIRT, world.method_8320(grass.method_10069(-1, 0, dz)).method_26204(), "covered dirt stays dirt");
            if (world.method_8320(grass.method_10069(1, 0, dz)).method_27852(ModBlocks.CRIMSON_GRASS)) eastGrass++;
        }
        assertTrue(eastGrass > 0, "exposed dirt became grass");
    }

    @Test
    void sproutsOnlyInItsOwnBiomeAndTenPerChunk() {
        class_3218 world = TestGame.overworld();
        EvilWorldState state = EvilWorldState.get(world);
        // Chunk 222 keeps the world's own biome; chunk 224 is forced into the Corruption.
        int plains = (X >> 4) + 4;
        int corrupt = (X >> 4) + 6;
        EvilBiomeManager.forceEvil(world, new class_1923(corrupt, 0), WorldEvil.CORRUPTION);
        for (int chunk : new int[] {plains, corrupt}) {
            for (int i = 0; i < 64; i++) {
                // i & 15 gives the x position in the chunk and (i >> 4) * 4 gives z 0, 4, 8 or 12,
                // so the 64 blocks stay inside chunk z 0.
                world.method_8652(new class_2338((chunk << 4) + (i & 15), 63, (i >> 4) * 4), ModBlocks.CORRUPT_GRASS.method_9564(), 2);
            }
            for (int n = 0; n < 3000; n++) {
                // n & 63 cycles through the 64 blocks, about 47 ticks each over 3000, which is
                // plenty to reach the ten-sprout cap.
                int i = n & 63;
                randomTick(world, new class_2338((chunk << 4) + (i & 15), 63, (i >> 4) * 4));
            }
        }
        assertEquals(0, tops(world, plains), "no sprouts outside the corruption");
        assertEquals(0, state.getSproutCount(class_1923.method_8331(plains, 0)));
        // Both the saved counter and the blocks actually standing above the grass must equal the
        // cap.
        assertEquals(EvilGrassBlock.MAX_SPROUTS_PER_CHUNK, state.getSproutCount(class_1923.method_8331(corrupt, 0)));
        assertEquals(EvilGrassBlock.MAX_SPROUTS_PER_CHUNK, tops(world, corrupt));
    }

    @Test
    void growsVinesOnALogWallBesideIt() {
        class_3218 world = TestGame.overworld();
        class_2338 grass = new class_2338(X + 40, 63, 8);
        world.method_8652(grass, ModBlocks.CORRUPT_GRASS.method_9564(), 2);
        // Logs stand two blocks east at heights 1 to 3, leaving a one-block gap where the vine is
        // expected at height 1 with the checked side set.
        for (int dy = 1; dy <= 3; dy++) world.method_8652(grass.method_10069(2, dy, 0), class_2246.field_10431.method_9564(), 2);
        for (int i = 0; i < 300; i++) randomTick(world, grass);
        class_2680 vine = world.method_8320(grass.method_10069(1, 1, 0));
        assertTrue(vine.method_27852(class_2246.field_10597) && vine.method_11654(class_2541.field_11702), vine.toString());
    }

    @Test
    void convertedGroundAndTreesCountAsDirtAndLogs() {
        class_3218 world = TestGame.overworld();
        // Hallowed grass sprouts vanilla plants, which need dirt under them.
        int hallow = (X >> 4) + 8;
        EvilBiomeManager.forceEvil(world, new class_1923(hallow, 0), WorldEvil.HALLOW);
        for (int i = 0; i < 64; i++) world.method_8652(new class_2338((hallow << 4) + (i & 15), 63, (i >> 4) * 4), ModBlocks.HALLOWED_GRASS.method_9564(), 2);
        // (n >> 4 & 3) repeats the four rows as n grows, so this walks the same 64 blocks as i
        // would.
        for (int n = 0; n < 3000; n++) randomTick(world, new class_2338((hallow << 4) + (n & 15), 63, (n >> 4 & 3) * 4));
        int plants = 0;
        for (int i = 0; i < 64; i++) {
            // At least one short grass must appear; it stands only on dirt, so this shows that
            // hallowed grass counts as dirt.
            if (world.method_8320(new class_2338((hallow << 4) + (i & 15), 64, (i >> 4) * 4)).method_27852(class_2246.field_10479)) plants++;
        }
        assertTrue(plants > 0, "no short grass sprouted");
        // A converted oak's leaves still find their log.
        class_2338 log = new class_2338(X + 60, 70, 40);
        world.method_8652(log, class_2246.field_10431.method_9564(), 2);
        // The leaves are set one step from the log. After both are converted, a random tick must
        // leave them as ebonleaves, which shows that the converted log still counts as a log.
        world.method_8652(log.method_10084(), class_2246.field_10503.method_9564().method_11657(class_2397.field_11199, 1), 2);
        assertTrue(EvilConverter.convert(world, log, WorldEvil.CORRUPTION) && EvilConverter.convert(world, log.method_10084(), WorldEvil.CORRUPTION));
        randomTick(world, log.method_10084());
        assertSame(ModBlocks.EBONLEAVES, world.method_8320(log.method_10084()).method_26204());
    }

    /** Non-air blocks right above the chunk's grass rows. */
    private static int tops(class_3218 world, int chunk) {
        // Checks y 64, right above the same 64 grass positions at y 63.
        int n = 0;
        for (int i = 0; i < 64; i++) {
            if (!world.method_8320(new class_2338((chunk << 4) + (i & 15), 64, (i >> 4) * 4)).method_26215()) n++;
        }
        return n;
    }
}
