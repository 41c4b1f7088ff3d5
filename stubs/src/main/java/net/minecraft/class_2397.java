/*
 * Vanilla keeps the distance fresh through scheduled ticks queued on neighbour changes; leaves
 * here only see a new distance when a random tick comes.
 */
package net.minecraft;

/* Stand-in for Minecraft's LeavesBlock (intermediary class_2397): leaves that decay when no log is within six blocks. */

public class class_2397 extends class_2248 {
    /** DISTANCE */
    public static final class_2758 field_11199 = class_2741.field_12541;
    /** PERSISTENT */
    public static final class_2746 field_11200 = class_2741.field_12514;

    public class_2397(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(field_11199, 7)
                .method_11657(field_11200, false)
                .method_11657(class_2741.field_12508, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11199, field_11200, class_2741.field_12508);
    }

    /** getPlacementState: placed leaves are persistent, and waterlogged in water */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        boolean water = ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910;
        // Vanilla also runs the log-distance update here; this stub keeps the default 7, which
        // cannot cause decay because the state is persistent.
        return method_9564().method_11657(field_11200, true).method_11657(class_2741.field_12508, water);
    }

    @Override
    protected boolean method_9542(class_2680 state) {
        return state.method_11654(field_11199) == 7 && !state.method_11654(field_11200);
    }

    /**
     * randomTick: the host sends no neighbour updates, so the distance to the nearest log is worked
     * out here first; leaves still seven away and not persistent then decay.
     */
    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        class_2680 updated = updateDistanceFromLogs(state, world, pos);
        if (updated.method_11654(field_11199) == 7 && !updated.method_11654(field_11200)) {
            world.method_22352(pos, true);
        } else if (updated != state) {
            world.method_8652(pos, updated, 3);
        }
    }

    private static class_2680 updateDistanceFromLogs(class_2680 state, class_1922 world, class_2338 pos) {
        int distance = 7;
        for (class_2350 direction : class_2350.values()) {
            class_2680 neighbor = world.method_8320(pos.method_10093(direction));
            int neighborDistance;
            if (neighbor.method_26164(class_3481.field_15475)) {
                neighborDistance = 0;
            } else if (neighbor.method_28498(field_11199)) {
                neighborDistance = neighbor.method_11654(field_11199);
            } else {
                neighborDistance = 7;
            }
            distance = Math.min(distance, neighborDistance + 1);
            if (distance == 1) {
                break;
            }
        }
        return state.method_11657(field_11199, distance);
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        return state.method_11654(class_2741.field_12508) ? class_3612.field_15910.method_15785() : super.method_9545(state);
    }
}
