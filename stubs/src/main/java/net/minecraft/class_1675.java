/*
 * Finds a projectile's hit along one tick of motion in the way Minecraft's ProjectileUtil does,
 * with one difference in the entity test below.
 */
package net.minecraft;

/* Stand-in for Minecraft's ProjectileUtil (intermediary class_1675): the hit along an entity's motion this tick. */

import java.util.function.Predicate;

public final class class_1675 {
    private class_1675() {
    }

    /**
     * From the entity's position along its velocity: the first solid block (the world's raycast) or the
     * nearest matching entity whose box (grown by 0.3) the segment crosses, whichever comes first; a missed
     * BlockHitResult at the end otherwise.
     */
    public static class_239 method_49997(class_1297 entity, Predicate<class_1297> predicate) {
        class_243 start = entity.method_19538();
        class_243 velocity = entity.method_18798();
        class_243 end = start.method_1019(velocity);
        class_1937 world = entity.method_37908();

        class_3965 blockHit = world.method_17742(new class_3959(start, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, entity));
        if (blockHit.method_17783() == class_239.class_240.field_1333) {
            blockHit = null;
        }
        double limit = blockHit != null ? start.method_1025(blockHit.method_17784()) : Double.MAX_VALUE;

        class_238 area = stretch(entity.method_5829(), velocity).method_1014(1.0);
        class_1297 bestEntity = null;
        class_243 bestPos = null;
        double best = limit;
        for (class_1297 other : world.method_8333(entity, area, predicate)) {
            class_238 box = other.method_5829().method_1014(0.3);
            Double t = segmentBox(start, end, box);
            if (t != null) {
                class_243 at = start.method_1019(velocity.method_1021(t));
                double d = start.method_1025(at);
                if (d < best) {
                    best = d;
                    bestEntity = other;
                    bestPos = at;
                }
            }
        }
        if (bestEntity != null) {
            return new class_3966(bestEntity, bestPos);
        }
        if (blockHit != null) {
            return blockHit;
        }
        return class_3965.method_17778(end, directionOf(velocity), class_2338.method_49638(end));
    }

    private static class_238 stretch(class_238 b, class_243 v) {
        return new class_238(
                Math.min(b.field_1323, b.field_1323 + v.field_1352), Math.min(b.field_1322, b.field_1322 + v.field_1351),
                Math.min(b.field_1321, b.field_1321 + v.field_1350), Math.max(b.field_1320, b.field_1320 + v.field_1352),
                Math.max(b.field_1325, b.field_1325 + v.field_1351), Math.max(b.field_1324, b.field_1324 + v.field_1350));
    }

    /** Slab test: the segment fraction (0..1) where it enters the box, or null. */
    private static Double segmentBox(class_243 from, class_243 to, class_238 box) {
        double[] o = {from.field_1352, from.field_1351, from.field_1350};
        double[] d = {to.field_1352 - from.field_1352, to.field_1351 - from.field_1351, to.field_1350 - from.field_1350};
        double[] min = {box.field_1323, box.field_1322, box.field_1321};
        double[] max = {box.field_1320, box.field_1325, box.field_1324};
        // Starting tMin at 0 makes a segment that begins inside a box hit it at fraction 0.
        // Minecraft's Box.raycast finds no hit in that case, so this stub can hit an entity that
        // the projectile already overlaps.
        double tMin = 0.0;
        double tMax = 1.0;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0e-9) {
                if (o[i] < min[i] || o[i] > max[i]) return null;
            } else {
                double t1 = (min[i] - o[i]) / d[i];
                double t2 = (max[i] - o[i]) / d[i];
                tMin = Math.max(tMin, Math.min(t1, t2));
                tMax = Math.min(tMax, Math.max(t1, t2));
                if (tMin > tMax) return null;
            }
        }
        return tMin;
    }

    private static class_2350 directionOf(class_243 v) {
        double ax = Math.abs(v.field_1352);
        double ay = Math.abs(v.field_1351);
        double az = Math.abs(v.field_1350);
        if (ax >= ay && ax >= az) return v.field_1352 >= 0 ? class_2350.field_11034 : class_2350.field_11039;
        if (ay >= az) return v.field_1351 >= 0 ? class_2350.field_11036 : class_2350.field_11033;
        return v.field_1350 >= 0 ? class_2350.field_11035 : class_2350.field_11043;
    }
}
