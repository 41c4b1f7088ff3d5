package com.brinebex.entity.mob;

import com.brinebex.entity.ai.EvilHunt;
import com.brinebex.entity.projectile.ShadeEntity;

import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1588;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The Dark Heart of the Hallow.
 *
 * <p>It is <b>flying</b> (no gravity, no fall damage), and it <b>rains shades</b> — every few
 * ticks it drops a {@link ShadeEntity} from where it hovers.
 *
 * <p>It hunts a target within range, stays positioned high above the target, drifts after it,
 * and lets the shades do the work. With no target it slows down and idles in place.</p>
 */
public class DarkHeartEntity extends class_1588 implements GeoEntity {

    public static final float MAX_HEALTH = 120.0f;

    /** Height of the hover above the target. */
    private static final double HOVER_HEIGHT = 6.0;

    /** How far ahead of the target's motion it stations itself, and how it accelerates. */
    private static final double LEAD_SECONDS = 0.90;
    private static final double ACCEL = 0.075;
    private static final double MAX_SPEED = 0.52;

    /** A shade every N ticks while chasing. */
    private static final int RAIN_INTERVAL = 12;
    /** Horizontal scatter of the dropped shades. */
    private static final double SCATTER = 0.8;

    /** Hunt range, also used as the follow range attribute. */
    public static final double HUNT_RANGE = 48.0;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    private final EvilHunt hunt = new EvilHunt();

    public DarkHeartEntity(class_1299<? extends DarkHeartEntity> type, class_1937 world) {
        super(type, world);
        // The hunt runs in the tick below; method_5959 adds no goals at all.
        this.method_5875(true);
        this.field_6194 = 12; // experience dropped
    }

    public static class_5132.class_5133 createDarkHeartAttributes() {
        // Speed and attack damage are zero because movement and damage come from the tick code and
        // the shades.
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, MAX_HEALTH)
                .method_26868(class_5134.field_23719, 0.0) // we fly it ourselves
                .method_26868(class_5134.field_23721, 0.0) // shades carry it, not contact
                .method_26868(class_5134.field_23717, HUNT_RANGE);
    }

    @Override
    protected void method_5959() {}

    @Override
    public boolean method_5740() {
        return true;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Steering and rain run on the server only.
        if (!(this.method_37908() instanceof class_3218 world)) return;

        // Range 48 is the same value given as the follow range attribute.
        class_1309 target = hunt.target(this, HUNT_RANGE);
        if (target == null) {
            // Nothing to hunt: slow down and idle in place.
            this.method_18799(this.method_18798().method_1021(0.9));
            this.method_5784(class_1313.field_6308, this.method_18798());
            return;
        }

        chase(target);

        // Shades fall only while a target exists; one every 12 ticks, 0.6 s at 20 ticks per
        // second.
        if (this.field_6012 % RAIN_INTERVAL == 0) rain(world);
    }

    /**
     * Aims a horizontal stretch AHEAD of the quarry and keeps a hover above it, accelerating
     * toward that point with drag and a speed cap.
     */
    private void chase(class_1309 target) {
        // 0.90 s times 20 gives an 18-tick lead; a target moving 0.2 blocks per tick is led by 3.6
        // blocks.
        class_243 lead = target.method_18798().method_1021(LEAD_SECONDS * 20.0);
        // The lead is applied horizontally only; the height is always target height plus 6.
        class_243 station = target.method_19538().method_1031(lead.field_1352, HOVER_HEIGHT, lead.field_1350);
        class_243 toward = station.method_1020(this.method_19538());
        double dist = toward.method_1033();

        class_243 vel = this.method_18798().method_1021(0.88);
        if (toward.method_1027() > 1.0E-4) {
            // The pull grows with distance up to 8 blocks: 0.075 × 4 = 0.3 at 4 blocks, at most
            // 0.6, which the 0.52 cap below cuts back.
            vel = vel.method_1019(toward.method_1029().method_1021(ACCEL * Math.min(dist, 8.0)));
        }
        if (vel.method_1033() > MAX_SPEED) {
            vel = vel.method_1029().method_1021(MAX_SPEED);
        }

        this.method_18799(vel);
        this.method_5784(class_1313.field_6308, this.method_18798());

        // Face the quarry — locked to the target, not the velocity.
        double dx = target.method_23317() - this.method_23317();
        double dz = target.method_23321() - this.method_23321();
        // 57.2957763671875 is 180/π, turning the radian result into degrees before it is negated
        // for the yaw.
        this.method_36456(-(float) (class_3532.method_15349(dx, dz) * 57.2957763671875));
        // Both rotation fields copy the yaw just set, so they always face the same way as it.
        this.field_6283 = this.method_36454();
        this.field_6241 = this.method_36454();
    }

    /** Drops one shade just below itself with a small horizontal scatter, falling straight down. */
    private void rain(class_3218 world) {
        ShadeEntity ball = new ShadeEntity(world, this);
        // Each offset is (r − 0.5) × 0.8 × 2, so the shade lands within ±0.8 blocks of the body on
        // x and z.
        ball.method_5814(this.method_23317() + (field_5974.method_43058() - 0.5) * SCATTER * 2,
                this.method_23318() - 0.3,
                this.method_23321() + (field_5974.method_43058() - 0.5) * SCATTER * 2);
        // No horizontal speed, so the shade drops straight down at 0.3 per tick.
        ball.method_18800(0, -0.3, 0);
        world.method_8649(ball);
    }

    /** No fall damage. */
    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    @Override
    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        // Same rule as the face monster: no natural spawn on peaceful difficulty.
        return world.method_8407() != class_1267.field_5801;
    }

    /** A stub animation controller so the model resolves and stays still. */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "controller", 0, state -> PlayState.STOP));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
