package com.brinebex.entity.ai;

import com.brinebex.WorldEvil;
import com.brinebex.config.ConfigManager;
import com.brinebex.registry.ModTags;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1400;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

/**
 * Shared targeting predicates and goals:
 * <ul>
 *   <li>{@link #anythingButEvil(class_1308)} — attack whatever isn't an evil mob
 *       (players included), subject to cross-evil hostility.</li>
 *   <li>{@link #preferredSouls(class_1308)} — chase entities tagged
 *       {@link ModTags#SOUL_PREY}.</li>
 * </ul>
 * Also exposes {@link #huntTarget} (nearest hunt-able player).
 */
public final class EvilTargeting {

    /** Throttle on retargeting scans: a scan runs on average one tick in this many. */
    private static final int SEARCH_CHANCE = 10;

    private EvilTargeting() {}

    /** Whether a player is a real, hunt-able target under the current config. */
    public static boolean isHuntable(class_1657 player) {
        // Spectators are never huntable. Creative players are skipped only while ignoreCreative is
        // set.
        if (player.method_7325()) return false;
        return !ConfigManager.active().ignoreCreative || !player.method_7337();
    }

    /**
     * The nearest living, hunt-able player within {@code range}, or {@code null}.
     */
    public static class_1657 huntTarget(class_1937 world, class_1297 mover, double range) {
        class_1657 best = null;
        double bestDistance = range * range;
        for (class_1657 player : world.method_18456()) {
            if (!player.method_5805() || !isHuntable(player)) continue;
            double d = player.method_5858(mover);
            // The best distance starts at range squared, and <= admits a player exactly at range.
            // Among equally distant players the later one in the list wins.
            if (d <= bestDistance) {
                bestDistance = d;
                best = player;
            }
        }
        return best;
    }

    /**
     * Whether {@code target} is something the {@code mover} should attack. Players are
     * judged by {@link #isHuntable(class_1657)}, everything else by {@link #isPrey}.
     * A projectile is treated as its shooter.
     */
    public static boolean isHuntable(class_1309 target, class_1297 mover) {
        // Dead targets and the mover itself are rejected before any faction check.
        if (!target.method_5805() || target == mover) return false;
        if (target instanceof class_1657 player) return isHuntable(player);
        class_1297 owner = mover instanceof class_1676 p && p.method_24921() != null
            ? p.method_24921() : mover;
        return owner instanceof class_1309 livingOwner ? isPrey(target, livingOwner)
                                                       : isPrey(target);
    }

    /**
     * Every hunt-able entity within {@code radius} of the mover.
     */
    public static List<class_1309> victims(class_3218 world, class_1297 mover, double radius) {
        return world.method_8390(class_1309.class,
            mover.method_5829().method_1014(radius),
            v -> v.method_5739(mover) < radius && isHuntable(v, mover));
    }

    /**
     * Goal: target nearby players.
     */
    public static class_1352 players(class_1308 mob) {
        return new class_1400<>(mob, class_1657.class, true);
    }

    /**
     * Goal: target anything alive and non-evil nearby (players and mobs).
     */
    public static class_1352 anythingButEvil(class_1308 mob) {
        return new class_1400<>(
            mob,
            class_1309.class,
            SEARCH_CHANCE,
            true,
            false,
            (e, world) -> isPrey(e, mob)
        );
    }

    /**
     * Whether {@code entity} is prey for the {@code hunter}. Non-evil mobs are
     * always prey. An evil mob is prey only when cross-evil hostility is enabled and it
     * belongs to a different evil faction than the hunter — so corruption hunts hallow
     * and vice versa, but same-faction pairs never fight.
     */
    public static boolean isPrey(class_1309 entity, class_1309 hunter) {
        // Entities without the evil tag are prey whatever the config says.
        if (!entity.method_5864().method_20210(ModTags.EVIL_MOBS)) return true;
        if (!ConfigManager.active().crossConversion) return false;
        WorldEvil theirs = EvilMobs.evilOf(entity.method_5864());
        WorldEvil ours = EvilMobs.evilOf(hunter.method_5864());
        // If either side has no faction tag, the entity is never prey, and neither is one from the
        // same faction.
        return theirs != null && ours != null && theirs != ours;
    }

    /**
     * Goal: chase nearby entities tagged {@link ModTags#SOUL_PREY}.
     */
    public static class_1352 preferredSouls(class_1308 mob) {
        return new class_1400<>(
            mob,
            class_1309.class,
            SEARCH_CHANCE,
            true,
            false,
            (e, world) -> e.method_5864().method_20210(ModTags.SOUL_PREY)
        );
    }

    /**
     * Whether {@code entity} is prey at all — anything that isn't an evil mob.
     */
    public static boolean isPrey(class_1309 entity) {
        // Unlike the two-argument form, this never allows cross-evil targeting.
        return !entity.method_5864().method_20210(ModTags.EVIL_MOBS);
    }
}
