/*
 * Rolls whether a hit passes a timed status effect to a living target, and applies it if so.
 * Callers pick the per-hit chance from the constants here and can give the longer boss duration.
 * The shorter overload passes the default duration on to the full one.
 */
package com.brinebex.entity.ai;

import com.brinebex.registry.ModEffects;
import com.brinebex.registry.ModTags;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_5819;

/** Chance-based spread of the Astral infection effect on contact hits. */
public final class AstralInfection {

    private AstralInfection() {}

    public static final int DURATION_TICKS = 200;        // 10s
    public static final int BOSS_DURATION_TICKS = 300;   // 15s

    // Per-mob spread chances.
    public static final float ASTRAL_PROBE_CHANCE      = 0.35f;
    public static final float SIGHTSEER_COLLIDER_CHANCE = 0.30f;
    public static final float SIGHTSEER_SPITTER_CHANCE  = 0.40f;
    public static final float ARIES_CHANCE             = 0.30f;
    public static final float ASTRAL_SLIME_CHANCE      = 0.25f;
    public static final float ATLAS_CHANCE             = 0.50f;
    public static final float MANTIS_CHANCE            = 0.40f;
    public static final float NOVA_CHANCE              = 0.45f;
    public static final float ASTRALACHNEA_CHANCE      = 0.40f;
    public static final float ASTRAGLOMERATE_CHANCE    = 0.30f;
    public static final float GLOMERLING_CHANCE        = 0.20f;
    public static final float STELLAR_CULEX_CHANCE     = 0.35f;
    public static final float ASTRUM_AUREUS_CHANCE     = 0.65f;
    public static final float ASTRUM_DEUS_CHANCE       = 0.70f;

    /** Roll for a hit by {@code source} that just dealt damage to
     *  {@code target}. Skips Astral mob targets entirely. */
    public static void tryApply(class_1297 target, class_1297 source,
                                 class_5819 random, float chance) {
        tryApply(target, source, random, chance, DURATION_TICKS);
    }

    /** Variant with an explicit duration. */
    public static void tryApply(class_1297 target, class_1297 source,
                                 class_5819 random, float chance, int durationTicks) {
        // Targets that are not living cannot carry effects, so they are skipped before the random
        // roll.
        if (!(target instanceof class_1309 living)) return;
        // The roll is a float in [0,1) and applies only below chance. A chance of 0.35 hits about
        // 35% of the time, 0 never applies and 1 always does.
        if (random.method_43057() >= chance) return;
        // Astral-tagged targets stay exempt even after a winning roll.
        if (target.method_5864().method_20210(ModTags.ASTRAL_MOBS)) return;
        // Amplifier 0 is the base level. The attacker is credited only when it is living,
        // otherwise null.
        living.method_37222(
            new class_1293(ModEffects.ASTRAL_INFECTION, durationTicks, 0),
            source instanceof class_1309 attacker ? attacker : null
        );
    }
}
