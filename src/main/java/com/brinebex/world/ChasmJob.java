package com.brinebex.world;

import com.brinebex.WorldEvil;
import com.brinebex.registry.ModBlocks;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/**
 * A Corruption chasm: a shaft plunges tens of blocks down from the
 * origin, meanders, and — part of the time — opens into a cavern with
 * altars along it. One shaft cross-section per stage.
 *
 * <p>Everything derives from the job's seed, so generation is
 * deterministic and the plan is the same at every stage.
 *
 * <p>Stage layout: stages {@code [0, depth)} carve the shaft; the cavern
 * (if any) is carved one step per stage along its walk after that.
 */
final class ChasmJob {

    static boolean advance(class_3218 world, FeatureJob job) {
        WorldEvil evil = WorldEvil.CORRUPTION;
        // The generator is re-created from job.seed on every call, so each stage sees the same
        // plan. The draws below must keep their order. caveLen and the values after it are drawn
        // even without a cave, so later values stay aligned.
        class_5819 geo = class_5819.method_43049(job.seed);

        int depth = 35 + geo.method_43048(21);               // 35-55
        int radiusX = 3 + geo.method_43048(3);               // 3-5
        int radiusZ = 3 + geo.method_43048(3);
        boolean hasCave = geo.method_43056();
        int caveLen = 40 + geo.method_43048(26);              // 40-65
        double caveAngle = geo.method_43058() * Math.PI * 2;
        int caveRadius = 3 + geo.method_43048(2);             // 3-4

        // This keeps the shaft bottom at least 12 above the world's minimum y. For example, origin
        // y -30 with minimum -64 caps depth at 22.
        depth = Math.min(depth, job.origin.method_10264()
                - (world.method_31607() + 12));
        // If the shaft is too shallow, the job finishes at once with nothing carved.
        if (depth < 8) return true;

        // For example, caveLen 40 gives 20 steps. A job with a cave runs depth + caveSteps + 1
        // stages; one without runs depth + 1.
        int caveSteps = hasCave ? caveLen / 2 : 0;
        int stage = job.stage;

        // --- the shaft ---
        if (stage < depth) {
            int[] offset = shaftOffset(job.seed, stage);
            // Stage 0 is one below the origin, so the last layer sits at origin y - depth, the
            // same y as bottom.
            int y = job.origin.method_10264() - 1 - stage;
            EvilCarver.carveDisc(world,
                    job.origin.method_10263() + offset[0], y,
                    job.origin.method_10260() + offset[1], radiusX, radiusZ, evil);
            if (stage == 0) {
                // A wider mouth at the origin level.
                EvilCarver.carveDisc(world, job.origin.method_10263(),
                        job.origin.method_10264(), job.origin.method_10260(),
                        radiusX + 1, radiusZ + 1, evil);
            }
            return false;
        }

        // --- at the bottom: open the cavern or finish ---
        int[] offset = shaftOffset(job.seed, depth - 1);
        class_2338 bottom = new class_2338(
                job.origin.method_10263() + offset[0],
                job.origin.method_10264() - depth,
                job.origin.method_10260() + offset[1]);
        if (!hasCave) {
            EvilCarver.carveSphere(world, bottom, Math.max(radiusX, radiusZ) + 1, evil);
            return true;
        }

        int t = stage - depth;
        if (t >= caveSteps) {
            // The far end and the altar chamber.
            class_2338 end = caveCenter(world, bottom, caveAngle, job.seed, caveSteps - 1);
            EvilCarver.carveSphere(world, end, caveRadius + 2, evil);
            EvilCarver.placeAltarNear(world, end, evil, caveRadius + 5);
            return true;
        }

        class_2338 center = caveCenter(world, bottom, caveAngle, job.seed, t);
        EvilCarver.carveSphere(world, center, caveRadius, evil);
        // Occasional detail: an altar and a shadow orb pocket.
        class_5819 deco = class_5819.method_43049(job.seed + 5000L + t);
        if (deco.method_43048(6) == 0) {
            EvilCarver.placeAltarNear(world, center, evil, caveRadius + 4);
        }
        if (deco.method_43048(8) == 0) {
            // The pocket lies perpendicular to the cavern's heading, caveRadius + 4 out, and
            // between one block below and one above.
            double side = caveAngle + Math.PI / 2 * (deco.method_43056() ? 1 : -1);
            class_2338 pocket = center.method_10069(
                    (int) Math.round(Math.cos(side) * (caveRadius + 4)),
                    deco.method_43048(3) - 1,
                    (int) Math.round(Math.sin(side) * (caveRadius + 4)));
            if (!world.method_31606(pocket)) {
                EvilCarver.carveSphere(world, pocket, 3, evil);
                // The orb is set after the sphere is carved, so the carve cannot overwrite it.
                world.method_8652(pocket, ModBlocks.SHADOW_ORB.method_9564(), 2);
            }
        }
        return false;
    }

    // -- Deterministic paths ----------------------------------------------

    /** Horizontal drift {x, z} of the shaft at {@code layer}, a +/-1 step every 4th layer. */
    private static int[] shaftOffset(long seed, int layer) {
        // The wobble is replayed from layer 0 on each call, so a layer's offset does not depend on
        // earlier stages having run.
        class_5819 wobble = class_5819.method_43049(seed + 1L);
        int ox = 0, oz = 0;
        for (int i = 0; i <= layer; i++) {
            int dx = wobble.method_43048(3) - 1;
            int dz = wobble.method_43048(3) - 1;
            // Both draws happen every layer, but only every 4th layer applies them. For example,
            // layer 10 moves at steps 3 and 7, at most +/-2 per axis.
            if (i % 4 == 3) { ox += dx; oz += dz; }
        }
        return new int[]{ox, oz};
    }

    /** Cavern centre at cavern-step {@code t}, drifting outward and wobbling in height. */
    private static class_2338 caveCenter(class_3218 world, class_2338 bottom,
                                         double angle, long seed, int t) {
        class_5819 walk = class_5819.method_43049(seed + 2L);
        int yOffset = 0;
        for (int i = 0; i <= t; i++) {
            int dy = walk.method_43048(3) - 1;
            // The height changes every third step and is clamped to +/-6 around bottom.
            if (i % 3 == 2) yOffset = Math.max(-6, Math.min(6, yOffset + dy));
        }
        // Step t lies t*2+3 blocks out along the angle: 3 at t = 0, 5 at t = 1.
        int x = bottom.method_10263() + (int) Math.round(Math.cos(angle) * (t * 2 + 3));
        int z = bottom.method_10260() + (int) Math.round(Math.sin(angle) * (t * 2 + 3));
        // This never goes below 8 above the world's minimum y.
        int y = Math.max(world.method_31607() + 8, bottom.method_10264() + yOffset);
        return new class_2338(x, y, z);
    }

    private ChasmJob() {}
}
