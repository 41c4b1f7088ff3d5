/*
 * Runs a melee chaser on the server from its tick override, in a fixed order. It counts down the
 * scythe cooldown, updates momentum from the current velocity, then acts on the target. With a
 * live target it either continues a scythe windup, starts one, or chases at BASE_SPEED plus
 * momentum, hops obstacles and bites. WINDING_UP is the state shared with clients, where
 * bodyController reads it. Momentum and scytheCooldown survive saving; the windup, bite and
 * heading state restart at their defaults.
 */
package com.brinebex.entity.mob;

import com.brinebex.entity.ai.AstralInfection;
import com.brinebex.entity.ai.EvilTargeting;
import com.brinebex.entity.projectile.AstralProjectileEntity;

import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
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
 * A fast melee chaser.
 * <p>
 * Moving in a straight line builds momentum, which raises its chase speed;
 * turning or standing still loses it. It jumps over walls and gaps in its
 * path. Within seven blocks of a grounded, visible target it winds up and
 * throws a scythe projectile, and its bites can spread astral infection.
 */
public class MantisEntity extends class_1588 implements GeoEntity {

    public static final float MAX_HEALTH = 110.0f;
    public static final float ATTACK_DAMAGE = 30.0f;
    public static final double BASE_SPEED = 0.9;
    /**
     * Caps chase speed at 0.9 + 1.0 = 1.9. At 0.012 per tick, building from zero to the cap takes
     * 84 straight ticks, while a 90-degree turn costs 1.571 × 0.55 ≈ 0.86.
     */
    public static final double MAX_MOMENTUM = 1.0;
    /** Momentum gained per tick of movement, and lost per tick when still. */
    public static final double MOMENTUM_GAIN = 0.012;
    /** Momentum lost per radian of heading change. */
    public static final double MOMENTUM_LOSS_PER_RADIAN = 0.55;
    public static final double SCYTHE_RANGE = 7.0;
    /**
     * Set when the windup starts and decremented every tick from then on, so 58 ticks remain after
     * the 12-tick windup.
     */
    public static final int SCYTHE_COOLDOWN = 70;
    public static final int SCYTHE_WINDUP = 12;
    public static final int BITE_COOLDOWN = 16;

    /**
     * Synced to clients; true from the windup start until just before the throw.
     */
    private static final class_2940<Boolean> WINDING_UP =
            class_2945.method_12791(MantisEntity.class, class_2943.field_13323);

    private double momentum;
    /**
     * NaN means no heading yet, so the first moving tick only records a heading and gains no
     * momentum.
     */
    private double lastHeading = Double.NaN;
    /**
     * A new mantis waits 35 ticks before it can start its first scythe.
     */
    private int scytheCooldown = 35;
    private int scytheWindup;
    private int biteCooldown;

    public MantisEntity(class_1299<? extends MantisEntity> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 20;
    }

    public static class_5132.class_5133 createMantisAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, MAX_HEALTH)
                .method_26868(class_5134.field_23721, ATTACK_DAMAGE)
                .method_26868(class_5134.field_23724, 8.0)
                .method_26868(class_5134.field_23719, 0.32)
                .method_26868(class_5134.field_23717, 40.0);
    }

    @Override
    protected void method_5959() {
        this.field_6185.method_6277(1, EvilTargeting.players(this));
        this.field_6185.method_6277(2, EvilTargeting.anythingButEvil(this));
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(WINDING_UP, false);
    }

    public boolean isWindingUp() {
        return this.field_6011.method_12789(WINDING_UP);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!(this.method_37908() instanceof class_3218 world)) return;
        // Counts down even with no target.
        if (this.scytheCooldown > 0) this.scytheCooldown--;
        updateMomentum();

        class_1309 target = this.method_5968();
        if (target == null || !target.method_5805()) {
            // Losing the target drops all momentum at once, not gradually.
            this.momentum = 0;
            return;
        }

        if (this.scytheWindup > 0) {
            // Rooted while the arm goes back.
            this.method_5942().method_6340();
            // Halves horizontal velocity each windup tick and leaves vertical alone; the
            // navigation stop above keeps the path from pushing it again.
            this.method_18799(this.method_18798().method_18805(0.5, 1.0, 0.5));
            // The throw fires on the tick the counter reaches zero, 12 ticks after the start tick.
            if (--this.scytheWindup == 0) {
                this.field_6011.method_12778(WINDING_UP, false);
                throwScythe(world, target);
            }
            return;
        }

        // A windup needs the cooldown done and a grounded, visible target within 7 blocks; the
        // start tick returns without chasing.
        if (this.scytheCooldown <= 0 && target.method_24828()
                && this.method_5739(target) <= SCYTHE_RANGE && this.method_6057(target)) {
            this.scytheWindup = SCYTHE_WINDUP;
            this.field_6011.method_12778(WINDING_UP, true);
            this.scytheCooldown = SCYTHE_COOLDOWN;
            this.method_5783(class_3417.field_15238, 1.0f, 1.6f);
            return;
        }

        // Chase at a speed that grows with momentum: ~0.9 cold, ~1.9 banked.
        this.method_5942().method_6335(target, BASE_SPEED + this.momentum);
        hopObstacles(target);

        if (this.biteCooldown > 0) {
            this.biteCooldown--;
        } else if (this.method_5858(target) < 4.0) {
            this.method_6121(world, target);
            this.biteCooldown = BITE_COOLDOWN;
        }
    }

    /** Straight-line movement builds momentum; heading changes and standing still bleed it. */
    private void updateMomentum() {
        class_243 velocity = this.method_18798();
        // A squared horizontal speed under 1e-4, that is below 0.01 per tick, counts as standing
        // still; lastHeading is kept.
        if (velocity.method_37268() < 1.0E-4) {
            this.momentum = Math.max(0, this.momentum - MOMENTUM_GAIN);
            return;
        }
        double heading = class_3532.method_15349(velocity.field_1350, velocity.field_1352);
        if (!Double.isNaN(this.lastHeading)) {
            // The change is converted to degrees and wrapped into -180..180 so crossing the seam
            // is not read as a full turn, then converted back to radians. Headings 3.1 and -3.1
            // differ by 6.2 raw but wrap to about 0.083 rad, costing 0.046.
            double turned = Math.abs(class_3532.method_15338((heading - this.lastHeading) * 57.2957763671875)) / 57.2957763671875;
            this.momentum = class_3532.method_15350(
                    this.momentum + MOMENTUM_GAIN - turned * MOMENTUM_LOSS_PER_RADIAN, 0.0, MAX_MOMENTUM);
        }
        this.lastHeading = heading;
    }

    /** Jump when a wall or a drop is directly ahead. */
    private void hopObstacles(class_1309 target) {
        if (!this.method_24828()) return;
        // The direction to the target is flattened; the near-zero check avoids normalizing a zero
        // vector when the target is straight above or below.
        class_243 toward = target.method_19538().method_1020(this.method_19538()).method_18805(1, 0, 1);
        if (toward.method_1027() < 1.0E-4) return;
        class_243 dir = toward.method_1029();
        // The block one step toward the target counts as a wall if it has a collision shape, and
        // as a drop if the block under it has none.
        class_2338 ahead = class_2338.method_49638(this.method_19538().method_1019(dir));
        boolean wall = !this.method_37908().method_8320(ahead).method_26220(this.method_37908(), ahead).method_1110();
        class_2338 floorAhead = ahead.method_10074();
        boolean drop = this.method_37908().method_8320(floorAhead).method_26220(this.method_37908(), floorAhead).method_1110();
        if (wall || drop) {
            // Adds 0.45 upward and 0.25 along the direction to the target.
            this.method_18799(this.method_18798().method_1031(dir.field_1352 * 0.25, 0.45, dir.field_1350 * 0.25));
            this.field_6007 = true;
        }
    }

    private void throwScythe(class_3218 world, class_1309 target) {
        AstralProjectileEntity scythe = new AstralProjectileEntity(world, this, AstralProjectileEntity.KIND_SCYTHE);
        // Aims from the scythe's spawn point at the target's eye position.
        class_243 to = target.method_33571().method_1020(scythe.method_19538());
        scythe.method_7485(to.field_1352, to.field_1351, to.field_1350, 1.2f, 1.0f);
        world.method_8649(scythe);
        this.method_5783(class_3417.field_15001.comp_349(), 1.0f, 1.4f);
    }

    @Override
    public boolean method_6121(class_3218 world, class_1297 target) {
        boolean hit = super.method_6121(world, target);
        if (hit) {
            // Only successful hits roll for infection, with this mob's random source and 0.4.
            AstralInfection.tryApply(target, this, this.field_5974, 0.4f);
        }
        return hit;
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Only these two are saved; lastHeading, the windup, the bite cooldown and WINDING_UP
        // restart at their defaults after loading.
        nbt.method_10549("Momentum", this.momentum);
        nbt.method_10569("ScytheCooldown", this.scytheCooldown);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.momentum = nbt.method_10574("Momentum");
        this.scytheCooldown = nbt.method_10550("ScytheCooldown");
    }

    // -- animation -----------------------------------------------------------

    private static final RawAnimation RUN_ANIM = RawAnimation.begin()
            .thenLoop("animation.mantis.run");
    private static final RawAnimation SCYTHE_ANIM = RawAnimation.begin()
            .thenPlayAndHold("animation.mantis.scythe");

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "body", 4, this::bodyController));
    }

    private <E extends MantisEntity> PlayState bodyController(AnimationState<E> state) {
        // Windup takes precedence over running, and the scythe animation holds on its last frame.
        if (isWindingUp()) return state.setAndContinue(SCYTHE_ANIM);
        return state.isMoving() ? state.setAndContinue(RUN_ANIM) : PlayState.STOP;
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
