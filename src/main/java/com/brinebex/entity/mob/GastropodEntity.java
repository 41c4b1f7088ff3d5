package com.brinebex.entity.mob;

import com.brinebex.entity.ai.EvilTargeting;
import com.brinebex.entity.projectile.HallowProjectileEntity;
import com.brinebex.registry.ModSpawnRestrictions;

import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5819;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Gastropod — a floating mob that hovers above the ground below it. Each cycle
 * it opens its shell, fires a hallow laser at its target, then closes the shell
 * again. Being hit while the shell is open slams it shut and resets the cycle.
 *
 * The phase is kept in a synced byte so the client can drive the shell
 * animations.
 */
public class GastropodEntity extends class_1588 implements GeoEntity {

    /** Phase encoding for the synced animation controller. */
    public static final byte PHASE_CLOSED = 0;
    /** Shell is mid-open. */
    public static final byte PHASE_OPENING = 1;
    /** Shell is fully open and about to fire. */
    public static final byte PHASE_FIRING = 2;
    /** Shell is retracting / closing. */
    public static final byte PHASE_CLOSING = 3;
    /**
     * Synced so the client can choose the shell animation. Only the four PHASE_ values are
     * expected; any other value is reset to closed on the next update.
     */
    private static final class_2940<Byte> PHASE =
            class_2945.method_12791(GastropodEntity.class, class_2943.field_13319);

    /** Hover height preferred above the ground below (blocks). */
    public static final int HOVER_HEIGHT = 5;
    /** Ideal distance band toward the target. */
    public static final double IDEAL_MIN = 9;
    /**
     * This is horizontal distance only. Beyond 15 blocks the mob drifts in, under 9 it backs off,
     * and in between it only circles sideways.
     */
    public static final double IDEAL_MAX = 15;

    /** Ticks the shell takes to open, then to close again after firing. */
    public static final int OPEN_TICKS = 24;
    /**
     * Ticks spent in the firing phase before the shot. A shell-less subclass goes straight from
     * closed to this phase.
     */
    public static final int AIM_TICKS = 10;
    /** Ticks between firing cycles. */
    public static final int CYCLE_COOLDOWN = 60;

    /**
     * Counts down within the current phase. It is not synced; only the phase reaches the client.
     */
    private int phaseTimer;
    /**
     * Only runs down while closed and holding a live target, so the first cycle can start 40
     * updates after one is acquired.
     */
    private int cooldown = 40;

    public GastropodEntity(class_1299<? extends GastropodEntity> type, class_1937 world) {
        super(type, world);
        method_5875(true);
        field_6194 = 9;
    }

    public static class_5132.class_5133 createGastropodAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 60.0D)
                .method_26868(class_5134.field_23721, 20.0D)
                .method_26868(class_5134.field_23724, 6.0D)
                .method_26868(class_5134.field_23717, 36.0D);
    }

    /**
     * Deliberate spawns always succeed; natural spawns happen only at night and
     * still have to pass the ordinary mob spawn check.
     */
    public static boolean canSpawnAtNight(class_1299<GastropodEntity> type, class_1936 world, class_3730 reason, class_2338 pos, class_5819 random) {
        if (ModSpawnRestrictions.isDeliberateSpawn(reason)) return true;
        return isNight(world) && class_1308.method_20636(type, world, reason, pos, random);
    }

    static boolean isNight(class_1936 world) {
        // Reduces the time to its place within a 24000-tick day. For example, 37000 becomes 13000,
        // which counts as night. A negative time gives a negative remainder and is never night.
        long timeOfDay = world.method_8401().method_217() % 24000L;
        return timeOfDay >= 13000L && timeOfDay < 23000L;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Every Gastropod starts closed, with no animation beyond hover.
        builder.method_56912(PHASE, PHASE_CLOSED);
    }

    public byte getPhase() {
        return this.field_6011.method_12789(PHASE);
    }

    /**
     * The phase and its timer always change together, so a new phase never inherits a stale
     * countdown.
     */
    private void setPhase(byte phase, int timer) {
        this.field_6011.method_12778(PHASE, phase);
        this.phaseTimer = timer;
    }

    @Override
    protected void method_5959() {
        this.field_6185.method_6277(1, EvilTargeting.players(this));
        this.field_6185.method_6277(2, EvilTargeting.anythingButEvil(this));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Everything after this runs only when the world is a class_3218; otherwise only the
        // inherited update runs.
        if (!(method_37908() instanceof class_3218 sw)) return;

        class_1309 target = method_5968();
        // Runs before the target check so the mob keeps its height and drift damping even with no
        // target.
        hover(sw, target);
        if (target == null || !target.method_5805()) {
            // Losing the target drops any phase straight to closed, skipping the close animation.
            // The cooldown is left as it is, so a new target waits out whatever remains of it.
            if (getPhase() != PHASE_CLOSED) setPhase(PHASE_CLOSED, 0);
            return;
        }

        switch (getPhase()) {
            case PHASE_CLOSED -> {
                // The decrement runs first, so the cooldown keeps falling even while the
                // method_6057 check fails. Once at or below zero, the cycle starts on the first
                // update that passes it.
                if (--cooldown <= 0 && this.method_6057(target)) {
                    // Shot to shot with a shell and a clear target, the cycle is 24 opening + 10
                    // aiming + 24 closing + 60 cooldown = 118 updates. Without a shell it is 10 +
                    // 60 = 70.
                    setPhase(hasShell() ? PHASE_OPENING : PHASE_FIRING, hasShell() ? OPEN_TICKS : AIM_TICKS);
                }
            }
            case PHASE_OPENING -> {
                if (--phaseTimer <= 0) setPhase(PHASE_FIRING, AIM_TICKS);
            }
            case PHASE_FIRING -> {
                if (--phaseTimer <= 0) {
                    fire(sw, target);
                    if (hasShell()) {
                        setPhase(PHASE_CLOSING, OPEN_TICKS);
                    } else {
                        setPhase(PHASE_CLOSED, 0);
                        cooldown = CYCLE_COOLDOWN;
                    }
                }
            }
            case PHASE_CLOSING -> {
                if (--phaseTimer <= 0) {
                    setPhase(PHASE_CLOSED, 0);
                    cooldown = CYCLE_COOLDOWN;
                }
            }
            // Catches out-of-range phase bytes, for example ones read back from saved data.
            default -> setPhase(PHASE_CLOSED, 0);
        }
    }

    // -------------------------------------------------------------------------
    // Shell / weak spot
    // -------------------------------------------------------------------------

    /** Gastropods always have a shell. Subclasses can skip the open/close dance. */
    protected boolean hasShell() { return true; }

    /** Whether the shell is currently open (opening or firing). */
    public boolean isShellOpen() {
        byte phase = getPhase();
        // A shell-less mob never counts as open, so hits never reset its cycle.
        return hasShell() && (phase == PHASE_OPENING || phase == PHASE_FIRING);
    }

    // ───────────────────────── Combat recovery ─────────────────────────
    //
    // Taking a hit while exposed slams the shell shut and resets the firing
    // cycle.

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Only damage that the inherited handler accepted can slam the shell shut.
        boolean damaged = super.method_64397(world, source, amount);
        if (damaged && isShellOpen()) {
            // Closing from opening or firing drops the pending shot. The next attempt comes at
            // least 24 + 60 updates later.
            setPhase(PHASE_CLOSING, OPEN_TICKS);
            cooldown = CYCLE_COOLDOWN;
            method_5783(class_3417.field_14751, 1.0F, 1.4F);
        }
        return damaged;
    }

    /** Slow, hovering drift: keep a set height above the floor below and a distance band to the target. */
    private void hover(class_3218 world, class_1309 target) {
        double groundY = findGroundBelow(world);
        double targetY = groundY + HOVER_HEIGHT;
        // The vertical pull is proportional to the height error and clamped. For example, 3 blocks
        // low gives 0.36, clamped to a rise of 0.14. With the 0.6 damping below, the vertical
        // speed settles near 0.14 / 0.4 = 0.35 at most.
        double vy = class_3532.method_15350((targetY - method_23318()) * 0.12, -0.16, 0.14);

        double hx = 0.0;
        double hz = 0.0;
        if (target != null && target.method_5805()) {
            class_243 toTarget = new class_243(target.method_23317() - method_23317(), 0.0, target.method_23321() - method_23321());
            double dist = toTarget.method_1033();
            // Avoids normalizing a near-zero vector when the target is directly above or below.
            if (dist > 0.001) {
                class_243 dir = toTarget.method_1029();
                // With 0.85 damping, a steady push of 0.035 settles near 0.035 / 0.15 ≈ 0.23 per
                // update toward the target.
                double push = dist > IDEAL_MAX ? 0.035 : (dist < IDEAL_MIN ? -0.04 : 0.0);
                // The perpendicular 0.01 term is always added, so the mob keeps circling even
                // inside the band.
                hx = dir.field_1352 * push - dir.field_1350 * 0.01;
                hz = dir.field_1350 * push + dir.field_1352 * 0.01;
                // 57.2957... is degrees per radian; the angle is then shifted by 90.
                method_36456((float) (class_3532.method_15349(dir.field_1350, dir.field_1352) * 57.2957763671875) - 90.0F);
                field_6283 = method_36454();
            }
        }
        // Damp the existing velocity before adding the new drift.
        method_18799(method_18798().method_18805(0.85, 0.6, 0.85).method_1031(hx, vy, hz));
    }

    /**
     * Scans at most 16 blocks downward, starting at the mob's own block, and stops early at
     * method_31607. It returns the y just above the first block whose shape check stops the scan.
     */
    private double findGroundBelow(class_3218 world) {
        class_2338.class_2339 cursor = new class_2338.class_2339(method_31477(), method_31478(), method_31479());
        for (int dip = 0; dip < 16; dip++) {
            class_2680 state = world.method_8320(cursor);
            if (!state.method_26220(world, cursor).method_1110()) return cursor.method_10264() + 1;
            cursor.method_10100(0, -1, 0);
            // Stops before going below the world's lowest y.
            if (cursor.method_10264() <= world.method_31607()) break;
        }
        // Subtracting HOVER_HEIGHT makes the caller's target height equal the current y, so the
        // vertical pull is zero.
        return method_23318() - HOVER_HEIGHT; // no ground found — hold the current height
    }

    /** One laser at the target's eyes. Subclasses may override. */
    protected void fire(class_3218 world, class_1309 target) {
        HallowProjectileEntity shot = new HallowProjectileEntity(world, this, (byte) 0);
        // Aimed from the projectile's own spawn point rather than the mob's, so the line ends at
        // the target's eyes.
        class_243 dir = target.method_33571().method_1020(shot.method_19538());
        shot.method_7485(dir.field_1352, dir.field_1351, dir.field_1350, 1.9F, 0.0F);
        world.method_8649(shot);
        method_5783(class_3417.field_14545, 1.0F, 1.8F);
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // The phase, timer and cooldown are saved together so a reloaded mob resumes mid-cycle.
        nbt.method_10567("Phase", getPhase());
        nbt.method_10569("PhaseTimer", phaseTimer);
        nbt.method_10569("Cooldown", cooldown);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Read back unchecked; an unknown byte is reset to closed by the update's default branch.
        this.field_6011.method_12778(PHASE, nbt.method_10571("Phase"));
        this.phaseTimer = nbt.method_10550("PhaseTimer");
        this.cooldown = nbt.method_10550("Cooldown");
    }

    // -------------------------------------------------------------------------
    // Animation
    // -------------------------------------------------------------------------

    private static final RawAnimation HOVER_ANIM =
            RawAnimation.begin().thenLoop("animation.gastropod.hover");
    /**
     * Holds the last open frame so the shell stays open until the firing phase takes over.
     */
    private static final RawAnimation OPEN_ANIM =
            RawAnimation.begin().thenPlayAndHold("animation.gastropod.open");
    /**
     * Plays the fire clip once, then loops the open pose for the rest of the firing phase.
     */
    private static final RawAnimation FIRE_ANIM =
            RawAnimation.begin().thenPlay("animation.gastropod.fire")
                    .thenLoop("animation.gastropod.open");
    /**
     * Holds the closed pose until the phase returns to closed and hover takes over.
     */
    private static final RawAnimation CLOSE_ANIM =
            RawAnimation.begin().thenPlayAndHold("animation.gastropod.close");

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // GeckoLib blends between clips over the 3 given ticks.
        controllers.add(new AnimationController<>(this, "shell", 3, this::shellController));
    }

    private <E extends GastropodEntity> PlayState shellController(AnimationState<E> state) {
        // Chosen purely from the synced phase. Closed and any unknown value fall back to the hover
        // loop.
        return state.setAndContinue(switch (getPhase()) {
            case PHASE_OPENING -> OPEN_ANIM;
            case PHASE_FIRING -> FIRE_ANIM;
            case PHASE_CLOSING -> CLOSE_ANIM;
            default -> HOVER_ANIM;
        });
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    @Override
    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        return world.method_8407() != class_1267.field_5801;
    }
}
