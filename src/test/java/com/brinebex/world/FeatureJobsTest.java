/*
 * Calls each feature job's advance method directly in the shared overworld, without the tick pass,
 * and inspects the blocks it leaves. runToEnd counts stages until the builder returns true. It
 * fails the test after 500 stages, so a builder that never finishes cannot hang the run. count
 * tallies one block type in an inclusive box around a point.
 */
package com.brinebex.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.registry.ModBlocks;

import java.util.function.BiPredicate;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

/**
 * The feature jobs' builders, driven stage by stage as EvilFeatures drives them (advance, then
 * stage + 1, until the builder reports done): chasm, crimson mouth, hallow ravine, astral beacon.
 */
class FeatureJobsTest {
    private static final int X = 4400;

    /** Runs the job to its end the way EvilFeatures' pass does; the number of stages it took. */
    private static int runToEnd(class_3218 world, FeatureJob job, BiPredicate<class_3218, FeatureJob> advance) {
        int stages = 0;
        boolean done = false;
        while (!done) {
            done = advance.test(world, job);
            // The stage is raised even after the final call, and that final call is counted, so a
            // job done on its first call reports 1.
            job.stage++;
            stages++;
            assertTrue(stages < 500, "the job never finished");
        }
        return stages;
    }

    private static int count(class_3218 world, class_2338 centre, int reach, int down, int up, class_2248 block) {
        int n = 0;
        // The box is inclusive: reach r, down d and up u give (2r + 1)^2 * (d + u + 1) positions,
        // for example 41 * 41 * 41 for reach 20 and down 40.
        for (class_2338 p : class_2338.method_10097(centre.method_10069(-reach, -down, -reach), centre.method_10069(reach, up, reach))) {
            if (world.method_8320(p).method_27852(block)) n++;
        }
        return n;
    }

    @Test
    void chasmSinksAShaftLayerByLayerWithACorruptRim() {
        class_3218 world = TestGame.overworld();
        class_2338 origin = new class_2338(X, 64, 0);
        FeatureJob job = new FeatureJob(FeatureJob.Kind.CHASM, origin, 42L, 0);
        assertFalse(ChasmJob.advance(world, job));
        assertTrue(world.method_8320(origin.method_10074()).method_26215(), "stage 0 opens the first layer");
        assertTrue(world.method_8320(origin.method_10087(2)).method_27852(class_2246.field_10566), "the next layer waits");
        // Stage 0 was run by hand above, so runToEnd starts at stage 1 and the total adds that
        // first call.
        job.stage++;
        int stages = 1 + runToEnd(world, job, ChasmJob::advance);
        // 35-55 shaft layers, then the end (or a 20-32 step cavern and its end).
        assertTrue(stages >= 36 && stages <= 55 + 32 + 1, stages + " stages");
        // The lower bound of 36 is 35 layers plus the final call; 55 + 32 + 1 = 88 allows the
        // longest shaft, cavern and end.
        assertTrue(count(world, origin, 20, 40, 0, ModBlocks.EBONSTONE) > 100, "stone rim became ebonstone");
        assertTrue(count(world, origin.method_10087(35), 14, 0, 0, class_2246.field_10124) > 0, "the shaft reaches 35 down");

        // Too little room above the world's floor: done at once, nothing carved.
        class_2338 deep = new class_2338(X + 60, -45, 0);
        // At y -45 the first call already returns true.
        assertTrue(ChasmJob.advance(world, new FeatureJob(FeatureJob.Kind.CHASM, deep, 42L, 0)));
        assertFalse(world.method_8320(deep.method_10074()).method_26215());
    }

    @Test
    void crimsonMouthBuildsADomeAndAHeartAtTheEndOfEveryTunnel() {
        class_3218 world = TestGame.overworld();
        class_2338 origin = new class_2338(X + 150, 64, 0);
        FeatureJob job = new FeatureJob(FeatureJob.Kind.CRIMSON_MOUTH, origin, 7L, 0);
        runToEnd(world, job, CrimsonMouthJob::advance);
        int hearts = count(world, origin, 45, 70, 0, ModBlocks.CRIMSON_HEART);
        assertTrue(hearts >= 2 && hearts <= 3, hearts + " hearts");
        int shell = count(world, origin, 14, 0, 12, ModBlocks.CRIMSTONE) + count(world, origin, 14, 0, 12, ModBlocks.FLESH_BLOCK);
        assertTrue(shell > 100, "dome shell of " + shell);
        assertTrue(count(world, origin, 10, 50, 0, ModBlocks.CRIMSON_ALTAR) >= 1, "an altar in the maw chamber");
    }

    @Test
    void hallowRavineCarvesSegmentsWithCrystalsAndSkipsShallowGround() {
        class_3218 world = TestGame.overworld();
        class_2338 origin = new class_2338(X + 320, 64, 0);
        FeatureJob job = new FeatureJob(FeatureJob.Kind.HALLOW_RAVINE, origin, 11L, 0);
        int stages = runToEnd(world, job, HallowRavineJob::advance);
        assertTrue(stages >= 22 && stages <= 35, stages + " segments");
        assertTrue(world.method_8320(origin.method_10074()).method_26215(), "the first segment is open");
        assertTrue(count(world, origin, 75, 40, 0, ModBlocks.PEARLSTONE) > 100, "pearlstone walls");
        assertTrue(count(world, origin, 75, 40, 0, ModBlocks.CRYSTAL_SHARD) + count(world, origin, 75, 40, 0, ModBlocks.GELATIN_CRYSTAL) > 0, "crystals");

        class_2338 shallow = new class_2338(X + 420, -50, 0);
        // At y -50 the ground is too shallow: the first call ends the job and the block below
        // stays solid.
        assertTrue(HallowRavineJob.advance(world, new FeatureJob(FeatureJob.Kind.HALLOW_RAVINE, shallow, 11L, 0)));
        assertFalse(world.method_8320(shallow.method_10074()).method_26215());
    }
}
