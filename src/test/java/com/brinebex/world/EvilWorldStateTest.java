/*
 * Round-trips EvilWorldState through its NBT form in the live overworld, then drives queued
 * feature jobs through real ticks. saveAndLoad writes the current state and reads a new state from
 * that NBT. It then stores the new state under the same name, so every later get call returns the
 * loaded one. Each test removes the chunks and jobs it added in a finally block, because the world
 * and its state are shared with other tests.
 */
package com.brinebex.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.WorldEvil;
import com.brinebex.registry.ModBlocks;

import java.util.List;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

/**
 * EvilWorldState, the per-world saved state: a save and load through NBT keeps the evil chunks,
 * the infection counts and counted columns, the one-shot flags, the remembered biomes and the
 * queued feature jobs in order with their stages; a queued job goes on stage by stage as the
 * world ticks.
 */
class EvilWorldStateTest {
    /**
     * X = 4000 is the first block of chunk 250, so X + 15 and X + 32 + 9 are local columns 15 and
     * 9 of chunks 250 and 252.
     */
    private static final int X = 4000;

    /** What the game does on a save and a restart: write the state's NBT, read it back in its place. */
    private static EvilWorldState saveAndLoad(class_3218 world) {
        class_2487 nbt = EvilWorldState.get(world).method_75(new class_2487(), world.method_30349());
        EvilWorldState loaded = EvilWorldState.fromNbt(nbt, world.method_30349());
        // Stored under the name get reads from, so the assertSame below holds only if the loaded
        // state replaced the old one.
        world.method_17983().method_123("brinebex_evil", loaded);
        return loaded;
    }

    @Test
    void saveAndLoadKeepsChunksCountsFlagsAndJobsInOrder() {
        class_3218 world = TestGame.overworld();
        EvilWorldState state = EvilWorldState.get(world);
        int cx = X >> 4;
        long counted = class_1923.method_8331(cx, 0);
        long hallow = class_1923.method_8331(cx + 1, 0);
        long astral = class_1923.method_8331(cx + 2, 0);
        // Column 255 of the chunk is stored as a negative byte.
        state.incrementColumnCount(counted, X + 15, 15);
        // Two distinct columns, (15, 15) and (1, 2), so the chunk's count is 2 before the save.
        state.incrementColumnCount(counted, X + 1, 2);
        state.markEvil(hallow, WorldEvil.HALLOW);
        state.markEvil(astral, WorldEvil.ASTRAL);
        state.rememberOriginalBiome(hallow, "minecraft:desert");
        state.incrementPurifiedColumn(astral, X + 32 + 9, 9);
        state.markFeatured(hallow);
        state.markCrimsonMouth(cx + 3, 0);
        state.markHallowRavine(cx + 4, 0);
        state.markOrbed(astral);
        state.markFossiled(astral);
        state.markTowered(astral);
        assertTrue(state.tryClaimThornTreeRegion(cx + 6, 0));
        // These flags are world-wide and other tests may set them, so their current values are
        // captured and only compared after the load.
        boolean beacon = state.isAstralBeaconBuilt();
        boolean deus = state.isAstrumDeusDefeated();
        // Each field is given a distinct value, including a negative seed, so that a swapped or
        // dropped field would show.
        FeatureJob chasm = new FeatureJob(FeatureJob.Kind.CHASM, new class_2338(X + 5000, 64, 900), 77L, 5);
        FeatureJob ravine = new FeatureJob(FeatureJob.Kind.HALLOW_RAVINE, new class_2338(X + 4000, 64, 900), -3L, 2);
        state.addJob(chasm);
        state.addJob(ravine);
        try {
            EvilWorldState loaded = saveAndLoad(world);
            assertSame(loaded, EvilWorldState.get(world));

            assertTrue(java.util.Arrays.stream(loaded.getInfectedChunkKeys()).anyMatch(k -> k == counted));
            // Counted columns came back: repeating one does not count again, a new one does.
            assertEquals(2, loaded.incrementColumnCount(counted, X + 15, 15));
            // Column (15, 15) was counted before the save, so repeating it left the count at 2;
            // the new column (3, 3) raises it to 3.
            assertEquals(3, loaded.incrementColumnCount(counted, X + 3, 3));
            assertSame(WorldEvil.HALLOW, loaded.getChunkEvil(hallow));
            assertSame(WorldEvil.ASTRAL, loaded.getChunkEvil(astral));
            assertEquals("minecraft:desert", loaded.getOriginalBiome(hallow));
            // The purified column was counted before the save, so repeating it returns 1, not 2.
            assertEquals(1, loaded.incrementPurifiedColumn(astral, X + 32 + 9, 9));
            assertTrue(loaded.isFeatured(hallow) && loaded.isOrbed(astral) && loaded.isFossiled(astral) && loaded.isTowered(astral));
            assertTrue(loaded.hasMouthWithin(cx + 3, 0, 0) && loaded.hasRavineWithin(cx + 4, 0, 0));
            // Chunks cx + 6 and cx + 7 share a thorn-tree region, so the second claim must fail.
            assertFalse(loaded.tryClaimThornTreeRegion(cx + 7, 0), "the region claimed before the save stays claimed");
            assertEquals(beacon, loaded.isAstralBeaconBuilt());
            assertEquals(deus, loaded.isAstrumDeusDefeated());

            List<FeatureJob> jobs = loaded.getJobs();
            int i = indexOf(jobs, chasm.origin);
            int j = indexOf(jobs, ravine.origin);
            // Other tests may leave jobs queued, so only the relative order is checked: the ravine
            // directly after the chasm.
            assertTrue(i >= 0 && j == i + 1, "jobs kept in order");
            assertEquals(FeatureJob.Kind.CHASM, jobs.get(i).kind);
            assertEquals(77L, jobs.get(i).seed);
            assertEquals(5, jobs.get(i).stage);
            assertEquals(FeatureJob.Kind.HALLOW_RAVINE, jobs.get(j).kind);
            assertEquals(-3L, jobs.get(j).seed);
            assertEquals(2, jobs.get(j).stage);
        } finally {
            // saveAndLoad put the loaded state in place, so clean-up works on that one.
            EvilWorldState live = EvilWorldState.get(world);
            live.getJobs().removeIf(job -> job.origin.equals(chasm.origin) || job.origin.equals(ravine.origin));
            live.clearEvil(counted);
            live.clearEvil(hallow);
            live.clearEvil(astral);
        }
    }

    @Test
    void aQueuedJobAdvancesOneStagePerPassWhereItsAreaIsLoaded() {
        class_3218 world = TestGame.overworld();
        class_2338 origin = new class_2338(X + 200, 63, 8);
        // Chunk 325 is 63 chunks east of the origin's chunk 262, outside the 11x11 area forced
        // around it.
        class_2338 waiting = new class_2338(X + 1200, 63, 8);
        EvilWorldState.get(world).addJob(new FeatureJob(FeatureJob.Kind.ASTRAL_BEACON, origin, 1L, 0));
        EvilWorldState.get(world).addJob(new FeatureJob(FeatureJob.Kind.ASTRAL_BEACON, waiting, 2L, 0));
        EvilWorldState state = EvilWorldState.get(world);
        forceArea(world, origin, true);
        try {
            // Each 20-tick wait moves the job one stage: platform, then arms, then the beacon.
            TestGame.tick(20);
            assertEquals(1, job(state, origin).stage);
            assertSame(ModBlocks.ASTRAL_STONE, world.method_8320(origin.method_10069(1, 3, -1)).method_26204(), "platform");
            assertTrue(world.method_8320(origin.method_10069(2, 3, 0)).method_26215(), "no arms yet");

            TestGame.tick(20);
            assertEquals(2, job(state, origin).stage);
            assertSame(ModBlocks.ASTRAL_ORE, world.method_8320(origin.method_10069(2, 3, 0)).method_26204(), "arms");

            TestGame.tick(20);
            assertSame(ModBlocks.ASTRAL_BEACON, world.method_8320(origin.method_10086(4)).method_26204());
            assertNull(job(state, origin), "a finished job is dropped");
            // A job whose surroundings are not loaded keeps its stage.
            assertEquals(0, job(state, waiting).stage);
        } finally {
            forceArea(world, origin, false);
            EvilWorldState.get(world).getJobs().removeIf(job -> job.origin.equals(origin) || job.origin.equals(waiting));
        }
    }

    /** Forces (or releases) the 11x11 chunks a job needs loaded around {@code origin}. */
    static void forceArea(class_3218 world, class_2338 origin, boolean forced) {
        // Five chunks each way on both axes: 11 x 11 = 121 chunks.
        for (int dx = -5; dx <= 5; dx++) {
            for (int dz = -5; dz <= 5; dz++) {
                world.method_17988((origin.method_10263() >> 4) + dx, (origin.method_10260() >> 4) + dz, forced);
            }
        }
    }

    private static FeatureJob job(EvilWorldState state, class_2338 origin) {
        int i = indexOf(state.getJobs(), origin);
        return i < 0 ? null : state.getJobs().get(i);
    }

    /**
     * Linear search by origin equality; returns the first match, or -1.
     */
    private static int indexOf(List<FeatureJob> jobs, class_2338 origin) {
        for (int i = 0; i < jobs.size(); i++) {
            if (jobs.get(i).origin.equals(origin)) return i;
        }
        return -1;
    }
}
