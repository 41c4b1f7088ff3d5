package com.brinebex.world;

import com.brinebex.registry.ModBlocks;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2465;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/**
 * A buried fossil: a straight spine of bone blocks with ribs on both
 * sides, some bones replaced by crimtane ore.
 */
final class CrimsonFossil {

    private static final int MIN_DEPTH = 12;
    private static final int EXTRA_DEPTH = 26;   // total 12-37 below the surface
    private static final int MIN_SPINE = 6;
    private static final int EXTRA_SPINE = 7;    // spine spans 6-12 blocks
    private static final int RIB_SPACING = 2;
    private static final int MIN_RIB = 2;
    private static final int EXTRA_RIB = 3;      // rib depth 2-4
    /** One in this many bones is placed as crimtane ore. */
    private static final int ORE_ODDS = 14;
    /** One in this many ribs is left out. */
    private static final int MISSING_RIB_ODDS = 5;

    static boolean generate(class_3218 world, int chunkX, int chunkZ, class_5819 random) {
        // The start is 3-12 blocks into the chunk. The spine (up to 12 long) and its ribs can
        // reach into neighbouring chunks.
        int x = (chunkX << 4) + 3 + random.method_43048(10);
        int z = (chunkZ << 4) + 3 + random.method_43048(10);
        class_2338 surface = EvilCarver.surfaceAt(world, x, z);
        if (surface == null) return false;

        // For example, surface y 70 puts the spine between y 58 and 33.
        int y = surface.method_10264() - (MIN_DEPTH + random.method_43048(EXTRA_DEPTH));
        if (y < world.method_31607() + 8) return false;

        class_2350.class_2351 axis = random.method_43056()
                ? class_2350.class_2351.field_11048 : class_2350.class_2351.field_11051;
        int length = MIN_SPINE + random.method_43048(EXTRA_SPINE);
        int placed = 0;

        for (int i = 0; i < length; i++) {
            int sx = axis == class_2350.class_2351.field_11048 ? x + i : x;
            int sz = axis == class_2350.class_2351.field_11051 ? z + i : z;
            // Inner spine blocks randomly dip by one.
            int sag = i > 0 && i < length - 1 && random.method_43048(4) == 0 ? -1 : 0;
            class_2338 spine = new class_2338(sx, y + sag, sz);
            placed += place(world, spine, boneAlong(axis), random) ? 1 : 0;

            // Ribs branch off both sides at every other inner spine block.
            if (i % RIB_SPACING != 0 || i == 0 || i == length - 1) continue;
            // There is one length per spine block, shared by both sides.
            int ribLength = MIN_RIB + random.method_43048(EXTRA_RIB);
            for (int side = -1; side <= 1; side += 2) {
                if (random.method_43048(MISSING_RIB_ODDS) == 0) continue; // some ribs are missing
                for (int r = 1; r <= ribLength; r++) {
                    int rx = axis == class_2350.class_2351.field_11048 ? sx : sx + side * r;
                    int rz = axis == class_2350.class_2351.field_11051 ? sz : sz + side * r;
                    // Ribs climb one block per step and the last two share a height. For example,
                    // length 3 gives +1, +2, +2, with the last two blocks upright.
                    int ry = y + sag + Math.min(r, ribLength - 1); // tips curl up
                    class_2680 bone = r >= ribLength - 1
                            ? boneAlong(class_2350.class_2351.field_11052)
                            : boneAlong(axis == class_2350.class_2351.field_11048
                                    ? class_2350.class_2351.field_11051 : class_2350.class_2351.field_11048);
                    placed += place(world, new class_2338(rx, ry, rz), bone, random) ? 1 : 0;
                }
            }
        }
        // Returns true if at least one bone or ore block went in.
        return placed > 0;
    }

    private static class_2680 boneAlong(class_2350.class_2351 axis) {
        return class_2246.field_10166
                .method_9564().method_11657(class_2465.field_11459, axis);
    }

    private static boolean place(class_3218 world, class_2338 pos, class_2680 bone, class_5819 random) {
        if (world.method_31606(pos)) return false;
        class_2680 existing = world.method_8320(pos);
        // Only non-air blocks without fluid are replaced.
        if (existing.method_26215() || !existing.method_26227().method_15769()) return false;
        if (EvilCarver.isProtected(world, pos, existing)) return false;
        // Some bones become ore.
        class_2680 toPlace = random.method_43048(ORE_ODDS) == 0
                ? ModBlocks.CRIMTANE_ORE.method_9564() : bone;
        // Flag 2 sends the change to clients without neighbour block updates.
        world.method_8652(pos, toPlace, 2);
        return true;
    }

    private CrimsonFossil() {}
}
