package com.brinebex.entity.mob;

import com.brinebex.entity.ai.AstralInfection;
import com.brinebex.entity.ai.EvilTargeting;

import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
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
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/** Flying Astral hunter. With a target it climbs to a point above it, hovers there for a
 *  while, then swoops down to bite; bites may spread the Astral infection. Without a
 *  target it bobs gently in the air. */
public class StellarCulexEntity extends class_1588 implements GeoEntity {

    public static final float MAX_HEALTH = 95f;
    /** Culex bite base damage (chance-infects an Astral Disease strike). */
    public static final float ATTACK_DAMAGE = 26f;

    /** Culex hovers this far above its target before swooping. */
    public static final double HOVER_ABOVE = 6.0;
    /** Downward speed added each tick while swooping. */
    public static final double SWOOP_SPEED = 0.16;
    /** Hover duration before a swoop (ticks, 2.5s). */
    public static final int HOVER_TICKS = 50;
    /** Maximum swoop duration (ticks, 3.5s); timed out → ends the swoop and climbs back up. */
    public static final int SWOOP_TICKS = 70;

    /** Whether the culex is currently swooping. Synced to clients. */
    private static final class_2940<Boolean> SWOOPING =
            class_2945.method_12791(StellarCulexEntity.class, class_2943.field_13323);

    /** Ticks left in the current phase (hover, then swoop). */
    private int phaseTimer = HOVER_TICKS;

    /**
     * Gravity is switched off, so every bit of vertical motion comes from the velocity set each
     * tick by the hover, swoop and bob code below.
     */
    public StellarCulexEntity(class_1299<? extends StellarCulexEntity> type, class_1937 world) {
        super(type, world);
        method_5875(true); // the flying culex is not anchored to the ground
        this.field_6194 = 16;
    }

    public static class_5132.class_5133 createStellarCulexAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, MAX_HEALTH)
                .method_26868(class_5134.field_23721, ATTACK_DAMAGE)
                .method_26868(class_5134.field_23724, 6.0)
                .method_26868(class_5134.field_23717, 40.0);
    }

    // ——— Tracked data ———

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        // The parent's tracked entries must be registered first. SWOOPING starts false, so a fresh
        // culex begins in the hover phase.
        super.method_5693(builder);
        builder.method_56912(SWOOPING, false);
    }

    public boolean isSwooping() { return field_6011.method_12789(SWOOPING); }

    // ——— AI ———

    @Override
    protected void method_5959() {
        // A flyer: no floating-in-water or random wander; pure target hunting.
        field_6185.method_6277(1, EvilTargeting.players(this));
        field_6185.method_6277(2, EvilTargeting.anythingButEvil(this));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // All phase logic runs on the server only; clients just receive the synced SWOOPING flag
        // and the resulting motion.
        if (!(this.method_37908() instanceof class_3218 world)) return;

        class_1309 target = this.method_5968();
        if (target == null || !target.method_5805()) {
            // No target: calmly idle — hover and bob in the air.
            field_6011.method_12778(SWOOPING, false);
            // Resetting here means a newly acquired target always gets the full 50-tick hover
            // before the first swoop.
            phaseTimer = HOVER_TICKS;
            idleBob();
            return;
        }

        faceTarget(target);

        if (isSwooping()) {
            swoop(world, target);
        } else {
            climbAbove(target);
            phaseTimer--;
            // After 50 ticks of hovering the swoop begins with its own 70-tick budget. The sound
            // plays once, at the switch.
            if (phaseTimer <= 0) {
                field_6011.method_12778(SWOOPING, true);
                phaseTimer = SWOOP_TICKS;
                this.method_5783(class_3417.field_20604, 1.0f, 1.6f);
            }
        }
    }

    /** Climbs toward a point {@link #HOVER_ABOVE} over the target. */
    private void climbAbove(class_1309 target) {
        // The climb adds 7% of the gap to the hover point each tick while old velocity keeps 82%.
        // Example: 10 blocks below the point gives a pull of 0.7 per tick, which settles near 0.7
        // / 0.18 ≈ 3.9 blocks per tick.
        class_243 wanted = target.method_19538().method_1031(0, HOVER_ABOVE, 0);
        class_243 step = wanted.method_1020(this.method_19538()).method_1021(0.07);
        this.method_18799(this.method_18798().method_1021(0.82).method_1019(step));
    }

    /** Dives toward the target, drifting horizontally toward it while sinking. The bite lands
     *  at close range; a swoop that runs out of time or hits something vertically breaks off
     *  and returns to hovering. */
    private void swoop(class_3218 world, class_1309 target) {
        // Only the horizontal gap pulls, at 4% per tick. Vertically, -0.16 per tick with 0.85
        // damping settles near -0.16 / 0.15 ≈ -1.07 blocks per tick.
        class_243 flat = target.method_19538().method_1020(this.method_19538()).method_18805(1, 0, 1).method_1021(0.04);
        this.method_18799(this.method_18798().method_1021(0.85).method_1019(flat).method_1031(0, -SWOOP_SPEED, 0));
        // Biting ends the swoop at once, so each swoop lands at most one bite.
        if (this.method_5739(target) < 1.6) {
            this.method_6121(world, target);
            endSwoop();
            return;
        }
        phaseTimer--;
        // A vertical collision with ground or ceiling also ends the swoop and starts a new 50-tick
        // hover.
        if (phaseTimer <= 0 || this.field_5992) endSwoop();
    }

    private void endSwoop() {
        field_6011.method_12778(SWOOPING, false);
        phaseTimer = HOVER_TICKS;
    }

    /** Peaceful gentle bob while idle in the air. */
    private void idleBob() {
        // Velocity decays by 10% per tick while the sine adds at most ±0.01 upward. Since 2π /
        // 0.08 ≈ 78.5, one bob lasts about 78 ticks.
        this.method_18799(this.method_18798().method_1021(0.9)
                .method_1031(0, Math.sin(this.field_6012 * 0.08) * 0.01, 0));
    }

    private void faceTarget(class_1309 target) {
        class_243 to = target.method_19538().method_1020(this.method_19538());
        // 57.2957763671875 converts radians to degrees. Example: a target due +x (x=1, z=0) gives
        // -atan2(1, 0) = -90°.
        float yaw = -(float) (class_3532.method_15349(to.field_1352, to.field_1350) * 57.2957763671875);
        this.method_36456(yaw);
        this.field_6283 = yaw;
        this.field_6241 = yaw;
    }

    /** The diving bite: lands the bite, then chance-infects an Astral Disease strike. */
    @Override
    public boolean method_6121(class_3218 world, class_1297 target) {
        // Infection is only attempted when the bite actually lands, with a 35% chance.
        boolean hit = super.method_6121(world, target);
        if (hit) AstralInfection.tryApply(target, this, this.field_5974, 0.35f);
        return hit;
    }

    // ——— Flight ———

    /** No fall damage. */
    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier,
                                 class_1282 damageSource) {
        return false;
    }

    // ——— Persistence ———

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("Swooping", isSwooping());
        nbt.method_10569("PhaseTimer", phaseTimer);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A missing PhaseTimer key reads as 0, so the current phase ends on the next tick.
        field_6011.method_12778(SWOOPING, nbt.method_10577("Swooping"));
        phaseTimer = nbt.method_10550("PhaseTimer");
    }

    // ——— GeckoLib ———
    //
    // The culex plays no baked animation: its single controller always stops.
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The 4-tick transition is the only parameter in use, since the controller returns STOP
        // every tick.
        controllers.add(new AnimationController<>(this, "fly", 4,
                state -> PlayState.STOP));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    /** Cannot spawn on Peaceful difficulty. */
    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        // This is the only spawn rule here: any difficulty other than Peaceful allows it.
        return world.method_8407() != class_1267.field_5801;
    }
}
