package com.brinebex.world;

import com.brinebex.WorldEvil;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/**
 * The chunked, persisted walk of one hallow ravine.
 *
 * <p>One stage carves one short segment of the ravine plus one crystal burst.
 * The path is a seeded heading with a small per-segment drift; the slice depth
 * and width follow a sine profile, deepest and widest mid-way along the ravine.
 */
final class HallowRavineJob {

    private static final int STEP = 2;          // blocks of curve per segment
    private static final int CRYSTAL_ATTEMPTS = 26;

    /** Carves the next segment. Returns true when ravine and crystals are done. */
    static boolean advance(class_3218 world, FeatureJob job) {
        WorldEvil evil = WorldEvil.HALLOW;
        // Reseeded from job.seed on every call, so length, drop, radius, heading and drift are
        // identical on each stage and after a restart. The draw order fixes these values, so an
        // added or reordered draw changes ravines of saved jobs.
        class_5819 rng = class_5819.method_43049(job.seed);
        int length = 44 + rng.method_43048(28);           // 44..71 blocks of chasm
        int maxDrop = 20 + rng.method_43048(15);          // 20..34 blocks down
        int radius = 2 + rng.method_43048(3);             // 2..4 blocks half-width
        double heading = rng.method_43058() * Math.PI * 2.0;
        double drift = (rng.method_43058() - 0.5) * 0.03; // gentle turn per segment

        // Stay at least 10 blocks above the world's bottom.
        int drop = Math.min(maxDrop, job.origin.method_10264() - (world.method_31607() + 10));
        // With less than 8 blocks of room the job finishes without carving, e.g. an origin 15
        // above the bottom gives drop 5.
        if (drop < 8) return true;

        // 44..71 blocks at STEP 2 gives 22..35 segments.
        int totalSteps = Math.max(1, length / STEP);
        int stage = job.stage;
        if (stage >= totalSteps) return true;

        // Sine profile along the length: shallow and narrow at both ends,
        // deepest and widest in the middle.
        double profile = (stage + 0.5) / totalSteps;
        // Sampling at the segment midpoint keeps shape above 0. With 22 segments and drop 20,
        // stage 0 gives shape about 0.07 and depth 8, and stage 11 gives about 1.0 and depth 20.
        double shape = Math.sin(Math.PI * profile);
        int depth = Math.max(4, (int) Math.round(drop * (0.35 + 0.65 * shape)));
        double breadth = Math.max(1.0, radius * (0.3 + 0.7 * shape));

        // The position is recomputed from the origin each stage rather than accumulated, so stage
        // is the only progress that needs saving.
        double angle = heading + drift * stage;
        int cx = job.origin.method_10263() + (int) Math.round(Math.cos(angle) * stage * STEP);
        int cz = job.origin.method_10260() + (int) Math.round(Math.sin(angle) * stage * STEP);
        // Per-stage seed: crystals repeat identically if a stage reruns, yet differ between
        // segments.
        class_5819 local = class_5819.method_43049(job.seed + 7000 + stage);

        for (int y = 0; y < depth; y++) {
            int by = job.origin.method_10264() - y;
            if (world.method_31606(new class_2338(cx, by, cz))) continue; // outside the world's height
            double taper = 1.0 - 0.6 * ((double) y / depth);               // narrows downward
            // Breadth 4 on the bottom slice (taper near 0.4) gives radius 2; never below 1.
            int br = Math.max(1, (int) Math.round(breadth * taper));
            EvilCarver.carveDisc(world, cx, by, cz, br, br, evil);
        }

        // One crystal burst at mid-depth per segment.
        class_2338 crystalCenter = new class_2338(cx, job.origin.method_10264() - depth / 2, cz);
        EvilCarver.growCrystals(world, crystalCenter, Math.max(2, (int) breadth + 2), CRYSTAL_ATTEMPTS, local);
        // True once the last segment, stage totalSteps-1, has been carved.
        return stage + 1 >= totalSteps;
    }

    private HallowRavineJob() {
    }
}
