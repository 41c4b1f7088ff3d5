package com.brinebex.entity.ai;

import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_3532;

/**
 * Idle wandering: picks a loose waypoint near the entity's current position and
 * steers toward it, re-rolling the waypoint once it is reached or its hold time
 * runs out.
 */
public final class IdleRoam {

    private static final double RANGE = 14;        // spread of the waypoint offset around the current position
    private static final double VERTICAL = 0.35;   // vertical fraction of the horizontal spread
    private static final int HOLD_MIN = 50, HOLD_MAX = 130; // ticks before re-rolling the waypoint
    private static final double PULL = 0.035;      // per-tick velocity pull toward the waypoint
    private static final double DAMPING = 0.86;    // per-tick velocity damping
    private static final double REACHED = 4;       // squared dist at which the waypoint is reached

    private class_243 point;
    private int hold;

    /** The current wander waypoint, re-rolled near the boss's own position. */
    public class_243 point(class_1309 boss) {
        // The null check short-circuits the decrement, so hold counts down only once a waypoint
        // exists. REACHED is compared with squared distance, so the waypoint counts as reached
        // within 2 blocks.
        if (point == null || --hold <= 0 || boss.method_19538().method_1025(point) < REACHED) {
            // Each offset is centred on the current position. With draws in [0,1) that is within
            // ±7 horizontally and ±2.45 vertically.
            point = boss.method_19538().method_1031(
                (boss.method_59922().method_43058() - 0.5) * RANGE,
                (boss.method_59922().method_43058() - 0.5) * RANGE * VERTICAL,
                (boss.method_59922().method_43058() - 0.5) * RANGE);
            // Hold is HOLD_MIN plus a random amount bounded by HOLD_MAX - HOLD_MIN = 80.
            hold = HOLD_MIN + boss.method_59922().method_43048(HOLD_MAX - HOLD_MIN);
        }
        return point;
    }

    /**
     * Steer the boss one idle-roam tick toward its waypoint: pull the velocity at it
     * and turn the visible body to face the waypoint.
     *
     * @param flying if true, also steer vertical velocity; otherwise the current Y velocity is kept
     */
    public void tick(class_1309 boss, boolean flying) {
        class_243 toward = point(boss).method_1020(boss.method_19538());
        // Within 0.01 blocks of the waypoint, normalizing the tiny vector is skipped, and both
        // velocity and facing are left as they are.
        if (toward.method_1027() < 1.0e-4) return;

        // Gentle nudge toward the waypoint, on top of damped inertia — momentum, not a snap,
        // so it curves instead of popping between target changes.
        class_243 pull = toward.method_1029().method_1021(PULL);
        class_243 damped = boss.method_18798().method_1021(DAMPING);
        // When not flying, the Y velocity is kept raw: it is neither damped nor pulled.
        boss.method_18799(flying ? damped.method_1019(pull)
            : new class_243(damped.field_1352 + pull.field_1352, boss.method_18798().field_1351,
                        damped.field_1350 + pull.field_1350));
        boss.field_6007 = true;

        face(boss, toward);
    }

    /** Turn the boss's visible body to face the given direction (Minecraft yaw). */
    public static void face(class_1309 boss, class_243 direction) {
        // radians to degrees
        float yaw = (float) (class_3532.method_15349(direction.field_1350, direction.field_1352) * 57.2957763671875) - 90f;
        boss.method_36456(yaw);
        // The same yaw goes to all three fields so they agree after the turn.
        boss.field_6283 = yaw;
        boss.field_6241 = yaw;
    }

    /** Forget the waypoint. */
    public void reset() {
        point = null;
        // A null point forces a fresh roll on the next call whatever hold is.
        hold = 0;
    }
}
