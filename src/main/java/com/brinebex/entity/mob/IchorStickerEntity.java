/*
 * Runs a hovering ranged mob on the server from its per-tick override. Each tick it probes the
 * ground below to get a clamped vertical correction. It then computes approach, retreat and
 * sideways drift relative to its target, damps the old velocity and adds both terms. Firing is a
 * small state machine over three counters: burstCooldown counts down while idle, then a visible
 * target within 24 blocks starts a volley of BURST_SHOTS shots, and the cooldown resumes only
 * after the volley ends. Movement and firing share the target read once per tick.
 */
package com.brinebex.entity.mob;

import com.brinebex.entity.ai.EvilTargeting;
import com.brinebex.entity.projectile.EvilProjectileEntity;
import com.brinebex.registry.ModEntities;

import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Flying ranged mob. It hovers a few blocks above the ground, keeps its
 * distance from its target and fires bursts of ichor at it.
 */
public class IchorStickerEntity extends class_1588 implements GeoEntity {

    /** Height kept above the ground below it. */
    public static final int HOVER_HEIGHT = 4;
    /**
     * Volley length; at SHOT_INTERVAL 2 the ten shots land on ticks 1, 3, …, 19 after the volley
     * starts, if the target stays alive.
     */
    public static final int BURST_SHOTS = 10;
    public static final int SHOT_INTERVAL = 2;
    public static final int BURST_COOLDOWN = 70;

    /**
     * Starts at 30, so a new mob waits 30 ticks before its first volley; each volley start sets it
     * to BURST_COOLDOWN.
     */
    private int burstCooldown = 30;
    /**
     * Shots remaining in the current volley; while above zero the tick returns early and the
     * cooldown does not count down.
     */
    private int shotsLeft;
    /**
     * Ticks until the next shot; while the target is missing or dead it keeps falling below zero,
     * so a shot fires on the first tick a live target is back.
     */
    private int shotTimer;

    public IchorStickerEntity(class_1299<? extends IchorStickerEntity> type, class_1937 world) {
        super(type, world);
        this.method_5875(true);
        this.field_6194 = 8;
    }

    /**
     * Starts from the shared hostile-mob defaults and overrides three values: health 28, damage 4,
     * and 32 for the third.
     */
    public static class_5132.class_5133 createIchorStickerAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 28.0)
                .method_26868(class_5134.field_23721, 4.0)
                .method_26868(class_5134.field_23717, 32.0);
    }

    @Override
    protected void method_5959() {
        // Lower priority numbers win, so players are preferred over anything else EvilTargeting
        // accepts.
        this.field_6185.method_6277(1, EvilTargeting.players(this));
        this.field_6185.method_6277(2, EvilTargeting.anythingButEvil(this));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Everything below runs only on the server world; the client gets only the base update.
        if (!(this.method_37908() instanceof class_3218 world)) return;

        // Hold altitude: keep HOVER_HEIGHT blocks above the ground below.
        int surfaceHint = world.method_22350(this.method_24515()).method_12005(
                class_2902.class_2903.field_13197, this.method_31477() & 15, this.method_31479() & 15);
        // The & 15 above turns block x and z into chunk-local coordinates for the heightmap
        // lookup. Ground whose top is at y 64 gives floorY 64 and wantedY 68.
        double floorY = findGroundBelow(world, surfaceHint);
        double wantedY = floorY + HOVER_HEIGHT;
        // Proportional climb: 12% of the height error per tick, clamped to 0.18 down and 0.14 up.
        // Ten blocks too low gives 1.2, clamped to 0.14; half a block too high gives -0.06.
        double climb = class_3532.method_15350((wantedY - this.method_23318()) * 0.12, -0.18, 0.14);

        // Horizontal: close in when far, back off when near, hold in between.
        class_243 velocity = this.method_18798();
        class_1309 target = this.method_5968();
        double driftX = 0.0, driftZ = 0.0;
        if (target != null && target.method_5805()) {
            class_243 toTarget = new class_243(target.method_23317() - this.method_23317(), 0.0,
                    target.method_23321() - this.method_23321());
            double distance = toTarget.method_1033();
            if (distance > 0.001) {
                class_243 dir = toTarget.method_1029();
                // Approaches at 0.03 beyond 13 blocks, retreats at 0.035 inside 7, and neither in
                // between, so it settles in a 7 to 13 block ring.
                double along = distance > 13.0 ? 0.03 : (distance < 7.0 ? -0.035 : 0.0);
                // Small sideways term makes it slowly circle the target.
                driftX = dir.field_1352 * along - dir.field_1350 * 0.012;
                driftZ = dir.field_1350 * along + dir.field_1352 * 0.012;
                // Yaw in degrees from atan2(z, x), minus 90; copying it to the body yaw turns the
                // whole model toward the target.
                this.method_36456((float) (class_3532.method_15349(dir.field_1350, dir.field_1352) * 57.29578) - 90.0f);
                this.field_6283 = this.method_36454();
            }
        }

        // Keeps 86% of horizontal and 60% of vertical velocity before adding drift and climb; a
        // steady drift of 0.03 levels off near 0.03 / 0.14 ≈ 0.21 per tick.
        this.method_18799(velocity.method_18805(0.86, 0.6, 0.86).method_1031(driftX, climb, driftZ));

        if (shotsLeft > 0) {
            // Decrement first: a volley starts with the timer at 0, so the first shot fires on the
            // next tick and then one fires every SHOT_INTERVAL ticks.
            if (--shotTimer <= 0 && target != null && target.method_5805()) {
                shoot(world, target);
                shotsLeft--;
                shotTimer = SHOT_INTERVAL;
            }
            return; // volley in progress: the burst cooldown waits
        }

        if (burstCooldown > 0) {
            burstCooldown--;
            return;
        }
        // Needs a live, visible target closer than 24 blocks; if these fail, the cooldown stays at
        // 0 and this check runs again each tick.
        if (target != null && target.method_5805() && this.method_6057(target)
                && this.method_5739(target) < 24.0) {
            shotsLeft = BURST_SHOTS;
            shotTimer = 0;
            burstCooldown = BURST_COOLDOWN;
        }
    }

    /**
     * Probes downward from the mob's own block for up to 12 blocks and returns one above the first
     * block with a non-empty collision shape. If nothing is found, or the probe reaches the world
     * bottom, it returns the lower of the heightmap hint and the mob's block y.
     */
    private double findGroundBelow(class_3218 world, int surfaceHint) {
        class_2338.class_2339 probe = new class_2338.class_2339(this.method_31477(), this.method_31478(), this.method_31479());
        for (int i = 0; i < 12; i++) {
            if (!world.method_8320(probe).method_26220(world, probe).method_1110()) return probe.method_10264() + 1;
            probe.method_10100(0, -1, 0);
            if (probe.method_10264() <= world.method_31607()) break;
        }
        return Math.min(surfaceHint, this.method_31478());
    }

    private void shoot(class_3218 world, class_1309 target) {
        EvilProjectileEntity ichor = new EvilProjectileEntity(ModEntities.ICHOR_PROJECTILE, world, this);
        // Aims from the projectile's spawn point at the centre of the target's bounding box, with
        // speed 1.4 and spread 0.5.
        class_243 to = target.method_5829().method_1005().method_1020(ichor.method_19538());
        ichor.method_7485(to.field_1352, to.field_1351, to.field_1350, 1.4f, 0.5f);
        world.method_8649(ichor);
        this.method_5783(class_3417.field_15095, 1.0f, 1.6f);
    }

    // -- no fall damage ------------------------------------------------------

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    // -- animation -----------------------------------------------------------

    private static final RawAnimation HOVER_ANIM = RawAnimation.begin()
            .thenLoop("animation.ichor_sticker.hover");

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One hover controller with a 5-tick transition; hoverController returns the same loop
        // every time.
        controllers.add(new AnimationController<>(this, "hover", 5, this::hoverController));
    }

    private <E extends IchorStickerEntity> PlayState hoverController(AnimationState<E> state) {
        return state.setAndContinue(HOVER_ANIM);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @Override
    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        // The spawn check passes unless the world difficulty equals the one value excluded here.
        return world.method_8407() != class_1267.field_5801;
    }
}
