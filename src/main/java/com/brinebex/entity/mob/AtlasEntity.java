/*
 * Drives a hostile mob from its server tick rather than from movement goals. While it has a live
 * target, it turns to face it and walks toward it in stop-and-go strides. Within reach, it locks
 * into a fixed-length two-hit swing followed by a cooldown. A byte in the synced entity data
 * records idle, stalking or swinging: the tick writes it and the animation controller reads it, so
 * the model follows the server's decisions. Counters for the swing, stride, lost sight, cooldown
 * and idle turning are fields shared by the tick helpers, and only the state, swing counter and
 * cooldown are saved with the entity.
 */
package com.brinebex.entity.mob;

import com.brinebex.entity.ai.AstralInfection;
import com.brinebex.entity.ai.EvilTargeting;
import com.brinebex.registry.ModEffects;

import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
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

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * ATLAS, the sphere-headed wanderer. Stalks with slow plodding strides and
 * attacks with an uppercut: the hook launches the target, the hammer drives
 * it back down, followed by a burst of floor dust.
 */
public class AtlasEntity extends class_1588 implements GeoEntity {

    public static final float MAX_HEALTH = 220f;
    public static final float ATTACK_DAMAGE = 34f;

    // --- state ---
    public static final byte STATE_IDLE = 0;
    public static final byte STATE_STALKING = 1;
    public static final byte STATE_UPPERCUT = 2;
    /**
     * Kept in tracked entity data rather than a plain field so the client-side animation
     * controller reads the same value the server sets.
     */
    private static final class_2940<Byte> STATE = class_2945.method_12791(AtlasEntity.class, class_2943.field_13319);

    /** Ticks without line of sight before it gives up the chase. */
    public static final int FORGET_TICKS = 120;
    /** Navigation speed while stalking. */
    public static final double STALK_SPEED = 0.9;
    /** Distance at which the uppercut starts. */
    public static final double REACH = 3.6;
    /** Ticks between idle rotations. */
    public static final int IDLE_TURN_INTERVAL = 70;

    /** Length of one walk cycle in ticks. */
    public static final int WALK_CYCLE_TICKS = 33;
    /** The feet move only between these ticks of the walk cycle. */
    public static final int STRIDE_START_TICK = 7;
    public static final int STRIDE_END_TICK = 18;
    /** Transition ticks of the animation controller. */
    public static final int ANIMATION_TRANSITION = 4;
    public static final int ANIMATION_LEAD = 5;

    /** Length of the uppercut in ticks. */
    public static final int UPPERCUT_TICKS = 61;
    /** Tick window in which the hook can connect. */
    public static final int LAUNCH_WINDOW_START = 20;
    public static final int LAUNCH_WINDOW_END = 21;
    /** Tick window in which the hammer can connect. */
    public static final int SLAM_WINDOW_START = 50;
    public static final int SLAM_WINDOW_END = 51;
    /**
     * Tick at which the floor dust and crunch play, whether or not the hammer hit anything.
     */
    public static final int SLAM_IMPACT_TICK = 50;

    public static final float UPPERCUT_DAMAGE = 37.5f;
    public static final float SLAM_DAMAGE = 12f;
    /** Velocity given to the victim. */
    public static final double LAUNCH_UP = 2.4;
    public static final double LAUNCH_OUT = 2.6;
    public static final double SLAM_DOWN = 1.6;
    public static final int SLAM_CONFUSION_SECONDS = 5;
    /** Cooldown after an uppercut before another one can start. */
    public static final int UPPERCUT_RECOVERY = 30;

    /**
     * Consecutive ticks the target has been out of line of sight; zeroed whenever it is seen
     * again.
     */
    private int lostSightTicks;
    /**
     * Zero when no swing is running; otherwise the next swing tick to process, counting from 1.
     */
    private int uppercutTick;
    /**
     * Position in the 33-tick walk cycle; reset to 0 when stalking begins, so each approach opens
     * with standstill ticks.
     */
    private int strideTick;
    /**
     * Ticks left before another uppercut may start; counted down once per server tick, including
     * during a swing.
     */
    private int recoveryTimer;
    private int idleTurnTimer = IDLE_TURN_INTERVAL;
    /**
     * Set once the hook or hammer has dealt damage in the current swing, so each blow lands at
     * most once even though its window spans two ticks.
     */
    private boolean hookLanded, hammerLanded;

    public AtlasEntity(class_1299<? extends AtlasEntity> type, class_1937 world) {
        super(type, world);
        // Experience dropped on death.
        this.field_6194 = 40;
    }

    /**
     * Only health and attack damage come from the named constants; the other attribute values are
     * literals.
     */
    public static class_5132.class_5133 createAtlasAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, MAX_HEALTH)
                .method_26868(class_5134.field_23721, ATTACK_DAMAGE)
                .method_26868(class_5134.field_23724, 14.0)
                .method_26868(class_5134.field_23719, 0.2)
                .method_26868(class_5134.field_23718, 0.9)
                .method_26868(class_5134.field_47761, 1.0)
                .method_26868(class_5134.field_23717, 40.0);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Every instance starts idle; the entry has to be registered here before it can be read or
        // written.
        builder.method_56912(STATE, STATE_IDLE);
    }

    public byte getAtlasState() {
        return this.field_6011.method_12789(STATE);
    }

    private void setAtlasState(byte state) {
        if (getAtlasState() != state) {
            this.field_6011.method_12778(STATE, state);
        }
    }

    @Override
    protected void method_5959() {
        // Only targeting goals are added, with no movement or attack goals, because method_5773
        // does all walking, facing and attacking itself; players at priority 1 outrank other
        // targets at 2.
        this.field_6185.method_6277(1, EvilTargeting.players(this));
        this.field_6185.method_6277(2, EvilTargeting.anythingButEvil(this));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Everything below runs only on the server; the client relies on the inherited tick and
        // the synced state.
        if (!(this.method_37908() instanceof class_3218 world)) return;
        // The cooldown counts down before any early return, so it runs while idle, stalking or
        // mid-swing.
        if (recoveryTimer > 0) recoveryTimer--;

        class_1309 target = this.method_5968();
        boolean hasTarget = target != null && target.method_5805();

        // A started swing always runs to its end: it keeps facing a live target, and if the target
        // dies or is gone it plays out with a null target and deals no hits.
        if (uppercutTick > 0) {
            if (hasTarget) faceTarget(target);
            tickUppercut(world, hasTarget ? target : null);
            return;
        }

        // No live target: stand idle and occasionally turn.
        if (!hasTarget) {
            goIdle();
            return;
        }

        // Forget the target after losing sight of it for too long.
        if (!this.method_6057(target)) {
            // Because of the pre-increment, the target is dropped on the 121st consecutive tick
            // without sight.
            if (++lostSightTicks > FORGET_TICKS) {
                this.method_5980(null);
                goIdle();
                return;
            }
        } else {
            lostSightTicks = 0;
        }
        faceTarget(target);

        // Example: at distance 3.5 with the cooldown at 0, the swing starts here and the method
        // returns; swing tick 1 is processed on the next tick.
        double distance = this.method_5739(target);
        if (distance <= REACH && recoveryTimer <= 0) {
            setAtlasState(STATE_UPPERCUT);
            uppercutTick = 1;
            hookLanded = false;
            hammerLanded = false;
            this.method_5783(class_3417.field_14733, 1.0f, 0.5f);
            return;
        }

        // The stride counter is reset only on entering the stalking state, so an ongoing walk
        // cycle is not restarted each tick; the state write after it runs every time.
        if (getAtlasState() != STATE_STALKING) strideTick = 0; setAtlasState(STATE_STALKING);
        stalk(target);
    }

    /** Moves only during the stride window of the walk cycle and stands
     * still for the rest of it. */
    private void stalk(class_1309 target) {
        // With a 33-tick cycle and the window 7 to 18 inclusive, the mob moves for 12 ticks and
        // stands for 21; counts 0 to 6 and 19 to 32 are standstill ticks.
        strideTick = (strideTick + 1) % WALK_CYCLE_TICKS;
        if (strideTick < STRIDE_START_TICK || strideTick > STRIDE_END_TICK) {
            // Stopping navigation and zeroing only horizontal velocity lets it still fall but not
            // slide between strides.
            this.method_5942().method_6340();
            this.method_18800(0, this.method_18798().field_1351, 0);
            return;
        }
        // Vanilla pathing carries the mob around walls and down drops.
        this.method_5942().method_6335(target, STALK_SPEED);
        // The hop only starts from the ground, so jumps cannot chain in mid-air.
        if (!this.method_24828()) return;
        // Step-up hop: jump when the block ahead is solid and the space two
        // blocks above it is clear.
        class_243 toward = target.method_19538().method_1020(this.method_19538());
        // Skips the hop when the horizontal offset is near zero, since normalizing it would give
        // no usable direction.
        if (toward.method_37268() < 1.0E-4) return;
        class_243 dir = toward.method_18805(1, 0, 1).method_1029();
        // The probe point is 1.2 blocks ahead at foot level, floored to a block position.
        class_2338 infront = class_2338.method_49638(this.method_19538().method_1019(dir.method_1021(1.2)));
        boolean blocked = !this.method_37908().method_8320(infront)
                .method_26220(this.method_37908(), infront).method_1110();
        // Checks two blocks above the probed block, so there is head room for the hop.
        class_2338 above = infront.method_10086(2);
        boolean clearAbove = this.method_37908().method_8320(above)
                .method_26220(this.method_37908(), above).method_1110();
        if (blocked && clearAbove) {
            // Adds 0.62 upward and 0.22 toward the target onto the current velocity; the flag set
            // next marks the velocity as changed.
            this.method_18799(this.method_18798().method_1031(dir.field_1352 * 0.22, 0.62, dir.field_1350 * 0.22));
            this.field_6007 = true;
        }
    }

    /**
     * Called each tick while uppercutTick is positive. It freezes the mob and processes tick t,
     * the value before the increment. It tries the hook on ticks 20 to 21 and the hammer on ticks
     * 50 to 51, and plays the floor impact on tick 50. After tick 61 it clears the swing and
     * starts the 30-tick cooldown.
     */
    private void tickUppercut(class_3218 world, @Nullable class_1309 target) {
        this.method_5942().method_6340();
        this.method_18800(0, this.method_18798().field_1351, 0);
        int t = uppercutTick++;
        if (target != null) {
            // The two windows do not overlap; a miss on a window's first tick, with the target out
            // of reach, gets one more try on its second.
            if (!hookLanded && t >= LAUNCH_WINDOW_START && t <= LAUNCH_WINDOW_END) {
                hookLanded = hook(world, target);
            } else if (!hammerLanded && t >= SLAM_WINDOW_START && t <= SLAM_WINDOW_END) {
                hammerLanded = hammer(world, target);
            }
        }
        // Runs even without a target, so the slam effects always match the animation.
        if (t == SLAM_IMPACT_TICK) {
            impactDust(world);
        }
        // After t = 61 the counter reads 62, so ticks 1 through 61 make up the swing, matching
        // UPPERCUT_TICKS.
        if (uppercutTick > UPPERCUT_TICKS) {
            uppercutTick = 0;
            hookLanded = false;
            hammerLanded = false;
            recoveryTimer = UPPERCUT_RECOVERY;
            setAtlasState(STATE_STALKING);
            // Restarting the walk cycle makes it pause for the standstill ticks before stepping
            // again.
            strideTick = 0;
        }
    }

    /** The hook: launches the target up and away. */
    private boolean hook(class_3218 world, class_1309 target) {
        // Reach is rechecked with 1.5 blocks of slack, 5.1 in all, since the target may have moved
        // during the windup; returning false leaves the hook open for the next window tick.
        if (this.method_5739(target) > REACH + 1.5) return false;
        target.method_64397(world, this.method_48923().method_48812(this), UPPERCUT_DAMAGE);
        AstralInfection.tryApply(target, this, this.field_5974, 0.5F);
        class_243 out = punchDirection(target).method_1021(LAUNCH_OUT);
        // Replaces the target's velocity with 2.6 horizontally away from the mob and 2.4 upward;
        // the flag after it makes the new velocity take effect for the target.
        target.method_18800(out.field_1352, LAUNCH_UP, out.field_1350);
        target.field_6037 = true;
        world.method_8396(null, this.method_24515(), class_3417.field_14649,
                this.method_5634(), 1.4f, 0.5f);
        return true;
    }

    /** The two-handed hammer: drives the target down, confuses it and
     * sinks it further. */
    private boolean hammer(class_3218 world, class_1309 target) {
        if (this.method_5739(target) > REACH + 1.5) return false;
        // Same 5.1-block reach with slack as the hook.
        target.method_64397(world, this.method_48923().method_48812(this), SLAM_DAMAGE);
        AstralInfection.tryApply(target, this, this.field_5974, 0.5F);
        // Duration is in ticks: 5 seconds times 20 gives 100.
        target.method_37222(new class_1293(
                ModEffects.CONFUSION, SLAM_CONFUSION_SECONDS * 20, 0), this);
        // A weaker sideways push, 0.35 of 2.6 or about 0.91, plus 1.6 downward replaces the
        // velocity.
        class_243 out = punchDirection(target).method_1021(LAUNCH_OUT * 0.35);
        target.method_18800(out.field_1352, -SLAM_DOWN, out.field_1350);
        target.field_6037 = true;
        // One block down, sometimes two.
        bury(world, target);
        world.method_8396(null, this.method_24515(), class_3417.field_14649,
                this.method_5634(), 1.4f, 0.4f);
        return true;
    }

    /** Moves the target down one block (rarely two) while the space below
     * it has no collision. */
    private void bury(class_3218 world, class_1309 target) {
        // nextInt(8) == 0 makes two blocks a 1-in-8 outcome.
        int depth = this.field_5974.method_43048(8) == 0 ? 2 : 1;
        for (int i = 0; i < depth; i++) {
            class_2338 below = target.method_24515().method_10074();
            // Stops at the first block beneath the target that has any collision shape, so the
            // target only sinks into space with no collision.
            if (!world.method_8320(below).method_26220(world, below).method_1110()) return;
            target.method_24203(target.method_23317(), target.method_23318() - 1.0, target.method_23321());
        }
    }

    /** Horizontal direction away from this mob, or its facing when the two overlap. */
    private class_243 punchDirection(class_1309 target) {
        // The vertical part is dropped so the launch direction is purely horizontal.
        class_243 away = target.method_19538().method_1020(this.method_19538()).method_18805(1, 0, 1);
        // When the two are under 0.01 blocks apart horizontally, the mob's horizontal facing is
        // used instead of a near-zero vector.
        if (away.method_1027() < 1.0E-4) return class_243.method_24954(this.method_5735().method_62675());
        return away.method_1029();
    }

    /** Dust, smoke and a crunch when the hammer hits the floor. */
    private void impactDust(class_3218 world) {
        // Uses the block under the mob's own feet, not the target's.
        class_2338 under = this.method_24515().method_10074();
        class_2680 state = world.method_8320(under);
        // Block particles spawn only for a non-air floor; the other particles and the sound play
        // regardless.
        if (!state.method_26215()) {
            // 200 particles spread 1.6 wide and 0.1 high with speed 0.45.
            world.method_65096(new class_2388(class_2398.field_11217, state),
                    this.method_23317(), this.method_23318(), this.method_23321(),
                    200, 1.6, 0.10, 1.6, 0.45);
        }
        world.method_65096(class_2398.field_11236,
                this.method_23317(), this.method_23318() + 0.2, this.method_23321(),
                4, 1.0, 0.0, 1.0, 0.0);
        world.method_8396(null, this.method_24515(), class_3417.field_15152.comp_349(),
                this.method_5634(), 1.2f, 1.4f);
    }

    /**
     * Called each tick without a target. It clears the swing counter and stops navigation, and
     * every 70 calls it turns by a random amount: (nextFloat - 0.5) * 140 spans -70 to +70
     * degrees.
     */
    private void goIdle() {
        setAtlasState(STATE_IDLE);
        this.method_5942().method_6340();
        uppercutTick = 0;
        if (--idleTurnTimer <= 0) {
            idleTurnTimer = IDLE_TURN_INTERVAL;
            float yaw = this.method_36454() + (this.field_5974.method_43057() - 0.5f) * 140f;
            this.method_36456(yaw);
            // Body and head yaw are set along with the main yaw so the whole model turns at once.
            this.field_6283 = yaw;
            this.field_6241 = yaw;
        }
    }

    private void faceTarget(class_1309 target) {
        double dx = target.method_23317() - this.method_23317();
        double dz = target.method_23321() - this.method_23321();
        // atan2 of the x and z offsets, converted from radians to degrees and negated, gives the
        // yaw facing the target; for a target straight along +z, atan2(0, 1) is 0, so the yaw is
        // 0.
        float yaw = -(float) (class_3532.method_15349(dx, dz) * 57.2957763671875);
        this.method_36456(yaw);
        this.field_6283 = yaw;
        this.field_6241 = yaw;
    }

    @Override
    public boolean method_6121(class_3218 world, class_1297 target) {
        boolean hit = super.method_6121(world, target);
        if (hit) AstralInfection.tryApply(target, this, this.field_5974, 0.5F);
        return hit;
    }

    /**
     * Skips the inherited fall handling and reports no damage, so falls do not hurt it.
     */
    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier,
                               class_1282 damageSource) {
        return false;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Saves the state byte, swing progress and cooldown; the other counters return to their
        // defaults after loading.
        nbt.method_10567("AtlasState", getAtlasState());
        nbt.method_10569("Uppercut", uppercutTick);
        nbt.method_10569("Recovery", recoveryTimer);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Written straight into the tracked data, so a mob saved mid-swing reloads in the swinging
        // state with its swing counter.
        this.field_6011.method_12778(STATE, nbt.method_10571("AtlasState"));
        uppercutTick = nbt.method_10550("Uppercut");
        recoveryTimer = nbt.method_10550("Recovery");
    }

    // --- animation ---

    private static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("animation.atlas.idle");
    private static final RawAnimation WALK_ANIM = RawAnimation.begin().thenLoop("animation.atlas.walk");
    private static final RawAnimation UPPERCUT_ANIM = RawAnimation.begin().thenPlayAndHold("animation.atlas.uppercut");

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One controller named body, with a 4-tick blend between animations.
        controllers.add(new AnimationController<>(this, "body", ANIMATION_TRANSITION,
                this::bodyController));
    }

    /**
     * Chooses only from the synced state; the uppercut holds its last frame until the server
     * switches back to stalking after tick 61.
     */
    private <E extends AtlasEntity> PlayState bodyController(AnimationState<E> event) {
        return switch (getAtlasState()) {
            case STATE_STALKING -> event.setAndContinue(WALK_ANIM);
            case STATE_UPPERCUT -> event.setAndContinue(UPPERCUT_ANIM);
            default -> event.setAndContinue(IDLE_ANIM);
        };
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @Override
    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        return world.method_8407() != class_1267.field_5801;
    }
}
