package com.brinebex.boss;

import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;

/**
 * Places a boss trophy block near a position: on the first floor below it, else
 * the first floor above it, else on top of the heightmap column.
 */
public final class BossTrophy {
    private BossTrophy() {}

    /** How many blocks to search downward or upward for a floor. */
    private static final int SEARCH = 48;

    /** Places the trophy with a particle flourish; false when no spot was found. */
    public static boolean place(class_3218 world, class_2338 origin, class_2680 state, class_2394 flourish) {
        // Spots are tried in this order: the floor below, then the floor above, then the heightmap
        // top.
        class_2338 at = BossTrophy.fall(world, origin);

        if (at == null) {
            at = BossTrophy.climb(world, origin);
        }

        if (at == null) {
            at = BossTrophy.surface(world, origin);
        }

        if (at == null) {
            return false;
        }

        world.method_8501(at, state);

        // Centres 60 particles in the block, spread 0.6 on each axis at speed 0.12.
        world.method_65096(flourish, at.method_10263() + 0.5, at.method_10264() + 0.5, at.method_10260() + 0.5, 60,
                0.6, 0.6, 0.6, 0.12);

        return true;
    }

    /** Walks down to the first open block that stands on a solid one. */
    private static class_2338 fall(class_3218 world, class_2338 from) {
        class_2338 at = from;

        for (int i = 0; i < BossTrophy.SEARCH; i++) {
            // The search stops just above the world minimum, so the block checked underneath is
            // never below it.
            if (at.method_10264() <= world.method_31607() + 1) {
                return null;
            }

            // A floor is an open block resting on a block that is not open.
            if (BossTrophy.open(world, at) && !BossTrophy.open(world, at.method_10074())) {
                return at;
            }

            at = at.method_10074();
        }

        return null;
    }

    private static class_2338 climb(class_3218 world, class_2338 from) {
        class_2338 at = from;

        for (int i = 0; i < BossTrophy.SEARCH; i++) {
            // The search stops one block below the world maximum.
            if (at.method_10264() >= world.method_31600() - 1) {
                return null;
            }

            // This uses the same floor test as fall(), applied while moving upward.
            if (BossTrophy.open(world, at) && !BossTrophy.open(world, at.method_10074())) {
                return at;
            }

            at = at.method_10084();
        }

        return null;
    }

    /** Last resort: the top of the heightmap column. */
    private static class_2338 surface(class_3218 world, class_2338 from) {
        class_2338 at = new class_2338(from.method_10263(),
                world.method_8624(class_2902.class_2903.field_13203, from.method_10263(), from.method_10260()),
                from.method_10260());

        // The spot is rejected when it is at or below the world minimum, or when it is not open.
        return (at.method_10264() > world.method_31607() && BossTrophy.open(world, at)) ? at : null;
    }

    private static boolean open(class_3218 world, class_2338 pos) {
        return world.method_8320(pos).method_45474();
    }
}
