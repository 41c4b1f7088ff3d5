/*
 * A hostile hopping mob. Each server tick it counts down two timers and then, if it has a live
 * target, launches a flat-aimed leap when on the ground and strikes in melee when within reach.
 * EvilTargeting supplies targets: players at priority 1, then anything not evil at priority 2. It
 * ignores fall damage, refuses to spawn on peaceful difficulty, and its GeckoLib controller plays
 * no clip.
 */
package com.brinebex.entity.mob;

import com.brinebex.entity.ai.EvilTargeting;

import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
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
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Herpling — hops toward its target in wild leaps and strikes when close.
 */

public class HerplingEntity extends class_1588 implements GeoEntity {
    public static final double LEAP_SPEED = 1.15;
    public static final double LEAP_HEIGHT = 0.55;
    public static final int LEAP_COOLDOWN = 16;

    /**
     * Both timers drop by one per server tick. Starting leapCooldown at 10 holds off the first hop
     * for 10 ticks after spawning.
     */
    private int leapCooldown = 10, attackCooldown = 0;

    public HerplingEntity(class_1299<? extends HerplingEntity> type, class_1937 world) {
        super(type, world);
        field_6194 = 7;
    }

    public static class_5132.class_5133 createHerplingAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 26.0)
                .method_26868(class_5134.field_23721, 9.0)
                .method_26868(class_5134.field_23719, 0.30)
                .method_26868(class_5134.field_23717, 40.0);
    }

    @Override protected void method_5959() {
        this.field_6185.method_6277(1, EvilTargeting.players(this));
        this.field_6185.method_6277(2, EvilTargeting.anythingButEvil(this));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Client worlds skip the rest of the tick, so leaping and striking are decided only on the
        // server.
        if (method_37908().field_9236) return;
        if (leapCooldown > 0) leapCooldown--;
        // The timers run even without a target, so a newly acquired target can be leapt at as soon
        // as they reach zero.
        if (attackCooldown > 0) attackCooldown--;

        class_1309 target = method_5968();
        if (target == null || !target.method_5805()) return;
        // The offset is taken between the two positions. Its vertical part is dropped when aiming
        // the leap.
        class_243 toTarget = target.method_19538().method_1020(this.method_19538());

        // Hops: lunge horizontally toward the target with an upward arc whenever grounded.
        if (this.method_24828() && leapCooldown <= 0) {
            class_243 flat = new class_243(toTarget.field_1352, 0, toTarget.field_1350);
            // Within 0.8 blocks horizontally no leap happens and leapCooldown stays at zero, so
            // the check repeats on every grounded tick.
            if (flat.method_1033() > 0.8) {
                class_243 dir = flat.method_1029();
                // Velocity is replaced, not added to. For example, a target due +X gives a
                // velocity of (1.15, 0.55, 0).
                method_18800(dir.field_1352 * LEAP_SPEED, LEAP_HEIGHT, dir.field_1350 * LEAP_SPEED);
                // atan2(z, x) is converted to degrees and shifted by 90 to get a yaw. The body yaw
                // is then copied from it so the body faces the leap.
                method_36456((float) (class_3532.method_15349(dir.field_1350, dir.field_1352) * 57.29578) - 90.0F);
                field_6283 = method_36454();
                // nextInt(8) returns 0 to 7, so the next leap waits 16 to 23 ticks.
                leapCooldown = LEAP_COOLDOWN + field_5974.method_43048(8);
            }
        }

        // Melee strike whenever close enough during the hops.
        if (attackCooldown <= 0 && this.method_5858(target) < 2.6
                && this.method_37908() instanceof class_3218 sw) {
            // method_5858 returns the squared distance, so the 2.6 limit means about 1.61 blocks
            // between positions.
            this.method_6121(sw, target);
            // The 14-tick gap applies whether or not the hit landed, since the attack's result is
            // ignored.
            attackCooldown = 14;
        }
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        // Returning false skips fall handling, so landing from a leap never hurts it.
        return false;
    }

    // ---- Animation ----
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller is registered with a 5-tick transition, but the callback below always
        // returns STOP.
        controllers.add(new AnimationController<>(this, "hop", 5, this::hopController));
    }

    private <E extends HerplingEntity> PlayState hopController(AnimationState<E> state) {
        // No clip is played; the body keeps its resting pose.
        return PlayState.STOP;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @Override
    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        // Spawning is refused on peaceful difficulty for every spawn reason. Other difficulties
        // allow it.
        return world.method_8407() != class_1267.field_5801;
    }
}
