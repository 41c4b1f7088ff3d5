package com.brinebex.entity.ai;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.jetbrains.annotations.Nullable;

/**
 * Throttled hunt-target resolver. Players are checked every call; otherwise a
 * non-player quarry is cached and only re-validated, and a new scan runs at most
 * once every 20 ticks while there is no quarry.
 */
public final class EvilHunt {

    private static final int RESCAN_INTERVAL = 20;  // ticks between scans
    private static final double SCAN_RANGE = 64;
    private static final double FORGET_RANGE = 160; // stop tracking anything further than this

    @Nullable private class_1309 quarry;
    private int cooldown;

    /** The best target within {@code range}, or {@code null}. */
    @Nullable
    public class_1309 target(class_1297 hunter, double range) {
        // Players take absolute priority.
        class_1657 player = EvilTargeting.huntTarget(hunter.method_37908(), hunter, range);
        if (player != null) {
            // A player takes over, so the cached quarry is dropped. After the player leaves range,
            // a new quarry needs a fresh scan once the cooldown allows.
            quarry = null;
            return player;
        }

        if (quarry != null && !stillValid(hunter)) {
            quarry = null;
        }

        if (quarry != null) {
            // A quarry out of range but within FORGET_RANGE stays cached without being returned,
            // so it can come back into range without a rescan.
            return quarry.method_5858(hunter) <= range * range ? quarry : null;
        }

        // No quarry — only rescan occasionally.
        if (--cooldown > 0) {
            return null;
        }
        cooldown = RESCAN_INTERVAL;

        // Capped so a large range never widens the entity query; with range 100 only 64 is
        // scanned.
        quarry = nearest(hunter, Math.min(range, SCAN_RANGE));
        return quarry != null && quarry.method_5858(hunter) <= range * range ? quarry : null;
    }

    /** Validity check for the cached quarry — no scanning. */
    private boolean stillValid(class_1297 hunter) {
        if (quarry.method_37908() != hunter.method_37908()) return false;
        if (!EvilTargeting.isHuntable(quarry, hunter)) return false;
        // Drop distant quarry, while leaving headroom past SCAN_RANGE for an actively chased target.
        return quarry.method_5858(hunter) <= FORGET_RANGE * FORGET_RANGE;
    }

    @Nullable
    private static class_1309 nearest(class_1297 hunter, double range) {
        class_1309 best = null;
        double bestDistance = range * range;
        for (class_1309 e : hunter.method_37908().method_8390(
                class_1309.class,
                hunter.method_5829().method_1014(range),
                victim -> EvilTargeting.isHuntable(victim, hunter))) {
            double d = e.method_5858(hunter);
            // Using <= lets an entity exactly at the scan edge qualify, and among equal distances
            // the later one wins.
            if (d <= bestDistance) {
                bestDistance = d;
                best = e;
            }
        }
        return best;
    }

    /** Drop the cached target. */
    public void forget() {
        quarry = null;
    }
}
