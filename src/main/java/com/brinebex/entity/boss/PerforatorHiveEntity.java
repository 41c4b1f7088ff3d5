/*
 * A hovering boss mob whose server-side update refreshes a boss bar, keeps a list of its allied
 * worm heads, and looks for a target within HUNT_RANGE. With no target it roams, then sinks,
 * clears its worms and removes itself. With a target it summons worms at health stages, either
 * flies a ramming charge or holds station above the target, and fires volleys and, at 70% health
 * or below, blob drops, each on its own countdown. Incoming damage is scaled down per living worm,
 * the stage flags and worm ids persist in NBT, and a synced wind-up flag drives hover height and
 * the GeckoLib animation.
 */
package com.brinebex.entity.boss;

import com.brinebex.BossBarWatcher;
import com.brinebex.boss.BossTrophy;
import com.brinebex.entity.ai.EvilHunt;
import com.brinebex.entity.ai.EvilTargeting;
import com.brinebex.entity.ai.IdleRoam;
import com.brinebex.entity.projectile.HiveProjectileEntity;
import com.brinebex.entity.projectile.IchorBlobEntity;
import com.brinebex.entity.worm.WormHeadEntity;
import com.brinebex.entity.worm.WormType;
import com.brinebex.entity.worm.WormVariants;
import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModEntities;
import com.brinebex.world.EvilWorldState;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2388;
import net.minecraft.class_2390;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_8103;
import net.minecraft.class_8111;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Perforator Hive. It never touches the ground: it holds station above its prey
 * and throws ichor, fruiting blobs, and sudden ramming charges, and calls down
 * worms to fight beside it as its health drops.
 *
 * <ul>
 *   <li><b>Volleys.</b> At random intervals it either sprays a volley of fast
 *   blood geysers from below itself at the player, or drops a rain of falling
 *   ichor around the player's position.</li>
 *   <li><b>3/4, 1/2, 1/4 HP — Call down worms.</b> The three perforators at 75%,
 *   50% and 25%.</li>
 *   <li><b>Ramming charge.</b> It drives hard at the player, burning whatever it
 *   hits.</li>
 *   <li><b>70% HP — Ichor blobs.</b> Winds up, then drops crimson blobs beneath
 *   itself.</li>
 * </ul>
 *
 * At no point is it vulnerable to fall damage.
 */
public class PerforatorHiveEntity extends class_1588 implements GeoEntity {
    /**
     * Every health fraction in this class is taken against this value: 75% is 1950, 70% is 1820,
     * 50% is 1300 and 25% is 650.
     */
    public static final float MAX_HEALTH = 2600f;
    /**
     * Players closer than this distance get the boss bar while alive and get the defeat message on
     * death.
     */
    public static final double BOSS_RADIUS = 96.0;
    public static final double HUNT_RANGE = 64.0;

    /**
     * HOVER_HEIGHT is the offset above the target that hover aims for, halved while winding up;
     * the other three constants shape its velocity step.
     */
    private static final double HOVER_HEIGHT = 4.0;
    private static final double HOVER_ACCEL = 0.055;
    private static final double HOVER_MAX_SPEED = 0.62;
    private static final double HOVER_DRAG = 0.90;

    // volleys — alternating blood geysers and falling ichor
    private static final int VOLLEY_MIN = 25;
    /**
     * Bounds for the random gap between volleys; tickVolley draws from VOLLEY_MAX - VOLLEY_MIN + 1
     * values, so the gap lands from 25 to 300 ticks.
     */
    private static final int VOLLEY_MAX = 300;
    /**
     * Geyser count per volley, the per-axis jitter added to the aim before it is renormalised, and
     * the launch speed.
     */
    private static final int GEYSER_SHOTS = 16;
    private static final double GEYSER_SPREAD = 0.34;
    private static final double GEYSER_SPEED = 0.72;
    /**
     * Ichor shots per rain, their spawn height above the target, and the horizontal half-width of
     * their scatter.
     */
    private static final int ICHOR_SHOTS = 7;
    private static final double ICHOR_HEIGHT = 12.0;
    private static final double ICHOR_SCATTER = 5.0;

    // fruiting blobs
    private static final float BLOB_PHASE = 0.70f;
    /**
     * Once the blob phase is reached, a wind-up starts every BLOB_INTERVAL ticks, lasts
     * BLOB_WINDUP ticks, and then drops BLOB_COUNT blobs.
     */
    private static final int BLOB_INTERVAL = 200;
    private static final int BLOB_WINDUP = 100;
    private static final int BLOB_COUNT = 6;
    private static final double BLOB_SCATTER = 0.16;

    // ramming charge
    private static final int RAM_INTERVAL = 260;
    /**
     * The charge cooldown is RAM_INTERVAL plus a random draw bounded by RAM_JITTER; a charge lasts
     * at most RAM_TICKS, which at RAM_SPEED covers about 27.3 blocks.
     */
    private static final int RAM_JITTER = 200;
    private static final int RAM_TICKS = 26;
    private static final double RAM_SPEED = 1.05;
    private static final float RAM_DAMAGE = 22f;
    private static final int RAM_BURN_SECONDS = 4;

    /**
     * Health fractions at which callWorms summons each worm; each is checked against its own flag,
     * so each fires at most once per hive.
     */
    private static final float SMALL_AT = 0.75f;
    private static final float MEDIUM_AT = 0.50f;
    private static final float LARGE_AT = 0.25f;
    /** Total damage negated per living perforator (it shrugs off hits while worms fight). */
    public static final float REDUCTION_PER_WORM = 0.30f;

    /** Idle patience, then it sinks away. */
    private static final int IDLE_WAIT = 300;
    /**
     * At 0.30 blocks per tick, SINK_DEPTH is reached 80 ticks after IDLE_WAIT runs out.
     */
    private static final double SINK_SPEED = 0.30;
    private static final int SINK_DEPTH = 24;

    /**
     * Synced flag registered with a false default; tickBlobs sets it, and hover height and the
     * animation controller read it.
     */
    private static final class_2940<Boolean> WINDING_UP =
            class_2945.method_12791(PerforatorHiveEntity.class, class_2943.field_13323);

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * The bar is only shown through BossBarWatcher: updateBossBar sets its audience, and every
     * removal path calls drop.
     */
    private final class_3213 bossBar = new class_3213(
            class_2561.method_43471("entity.brinebex.perforator_hive"), class_1259.class_1260.field_5784, class_1259.class_1261.field_5795);
    private final EvilHunt hunt = new EvilHunt();
    private final IdleRoam roam = new IdleRoam();
    /**
     * UUIDs of the worm heads tied to this hive; entries are added on summon, adoption and NBT
     * load, and pruned by countLivingWorms.
     */
    private final List<UUID> wormIds = new ArrayList<>();

    /**
     * Stage flags that keep callWorms from summoning the same worm twice; they are saved to NBT so
     * a reload does not repeat a stage.
     */
    private boolean smallCalled;
    private boolean mediumCalled;
    private boolean largeCalled;

    /**
     * Countdown timers that are not saved, so a reloaded hive restarts them at these initial
     * values.
     */
    private int volleyTimer = VOLLEY_MIN;
    private int blobTimer = BLOB_INTERVAL;
    private int blobWindup;
    private int ramTimer = RAM_INTERVAL;
    private int ramTicks;
    /**
     * Fixed at the start of each charge by tickRamTimer, so a charge flies straight and does not
     * track the target.
     */
    private class_243 ramDirection = class_243.field_1353;
    private int idleTicks;

    /** Living perforator worms — each one scales the damage reduction. */
    private int livingWorms;

    public PerforatorHiveEntity(class_1299<? extends PerforatorHiveEntity> type, class_1937 world) {
        super(type, world);
        this.method_5875(true);
        this.field_5960 = false;
        this.field_6194 = 200;
    }

    public static class_5132.class_5133 createHiveAttributes() {
        // RAM_DAMAGE is set as an attribute here, but tickRam passes the same constant directly
        // when it deals ram damage.
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, MAX_HEALTH)
                .method_26868(class_5134.field_23719, 0.0)
                .method_26868(class_5134.field_23721, RAM_DAMAGE)
                .method_26868(class_5134.field_23718, 1.0)
                .method_26868(class_5134.field_23717, HUNT_RANGE);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // The entry has to be registered here before isWindingUp can read it.
        builder.method_56912(WINDING_UP, false);
    }

    @Override
    protected void method_5959() {
        // No vanilla AI.
    }

    @Override
    public boolean method_5740() { return true; }

    public boolean isWindingUp() {
        // Reads the synced value, so the result is the same on client and server.
        return this.field_6011.method_12789(WINDING_UP);
    }

    // ---- Boss AI ----

    @Override
    public void method_5773() {
        // Only the server runs the boss logic, and it stops once the hive is dying so the death
        // sequence controls movement.
        super.method_5773();
        if (!(this.method_37908() instanceof class_3218 serverLevel) || this.method_29504()) return;

        // The bar is refreshed before the target check, so it stays current while the hive idles
        // and sinks.
        updateBossBar(serverLevel);
        // Adoption is a level-wide search, so it runs only when field_6012 is a multiple of 20;
        // pruning is cheap and runs on every update.
        if (this.field_6012 % 20 == 0) adoptStrayWorms(serverLevel);
        // Cached for damageReduction; method_64397 recounts for itself when hit.
        livingWorms = countLivingWorms(serverLevel);

        class_1309 target = hunt.target(this, HUNT_RANGE);
        if (target == null) {
            idle(serverLevel);
            return;
        }
        // Finding a target cancels the idle countdown, so a hive already sinking stops and resumes
        // the fight.
        idleTicks = 0;
        roam.reset();

        // Worm stages are checked before movement, so a stage crossed by the last hit is acted on
        // this update.
        callWorms(serverLevel, target);

        // While a charge is running, hover and the charge cooldown are both skipped; volleys and
        // blobs keep counting.
        if (ramTicks > 0) {
            tickRam(serverLevel, target);
        } else {
            hover(target);
            tickRamTimer(target);
        }
        tickVolley(serverLevel, target);
        tickBlobs(serverLevel, target);
        faceTarget(target);
    }

    /**
     * Roams while it has no target. Once {@link #IDLE_WAIT} ticks pass it sends
     * its worms down, sinks away and despawns.
     */
    private void idle(class_3218 level) {
        // Clearing the wind-up flag stops a pending blob drop; blobWindup is left as it was, and a
        // new wind-up sets it afresh.
        this.field_6011.method_12778(WINDING_UP, false);
        idleTicks++;
        if (idleTicks <= IDLE_WAIT) {
            // lazy sentry hover while nothing has happened yet
            roam.tick(this, true);
            return;
        }
        // Fires on exactly one update, the first one after the wait ends.
        if (idleTicks == IDLE_WAIT + 1) {
            this.method_5783(class_3417.field_38066, 1.6F, 0.5F);
        }
        // sink out of the way and take the worms down with it
        sendWormsDown(level);
        // sinkOffset measures elapsed sinking only; the position itself moves by SINK_SPEED each
        // update, clamped to two blocks above the level's minimum height.
        double sinkOffset = (idleTicks - IDLE_WAIT) * SINK_SPEED;
        this.method_18799(class_243.field_1353);
        this.method_30634(this.method_23317(), Math.max(this.method_23318() - SINK_SPEED, level.method_31607() + 2), this.method_23321());
        this.field_6007 = true;
        level.method_65096(class_2398.field_22248,
                this.method_23317(), this.method_23318() + 1.0, this.method_23321(), 6, 0.8, 0.5, 0.8, 0.01);
        // Either the full 24-block depth or nearing the bottom of the level ends the sink; the
        // clamp above keeps the height test reachable.
        if (sinkOffset >= SINK_DEPTH || this.method_23318() <= level.method_31607() + 3) {
            // gone below; clean up
            clearWorms(level);
            this.method_31472();
        }
    }

    /** Orders every tracked worm to dive back down. */
    private void sendWormsDown(class_3218 level) {
        // Ids that no longer resolve to a worm head are skipped; this runs on every sinking
        // update, so the order is repeated.
        for (UUID id : wormIds) {
            if (level.method_14190(id) instanceof WormHeadEntity head) head.leaveDownward();
        }
    }

    /** Station-keeps the hive above the target. */
    private void hover(class_1309 target) {
        // Aims for a point above the target at half height while winding up, so blobs drop from
        // closer.
        double hoverHeight = this.isWindingUp() ? HOVER_HEIGHT * 0.5 : HOVER_HEIGHT;
        class_243 desired = target.method_19538().method_1031(0, hoverHeight, 0);
        class_243 toDesired = desired.method_1020(this.method_19538());
        double dist = toDesired.method_1033();
        // The pull grows with distance up to 6 blocks; for example, at 10 blocks away it is 0.055
        // × 6 = 0.33 per tick, and below 0.001 blocks it is zero, to avoid normalising a near-zero
        // vector.
        class_243 accel = dist < 1.0E-3 ? class_243.field_1353 : toDesired.method_1029().method_1021(HOVER_ACCEL * Math.min(dist, 6.0));
        // The old velocity keeps 90% and the pull is added; from rest 10 blocks off, the first
        // step gives 0.33, and the second gives 0.297 + 0.33 = 0.627, which the cap below cuts to
        // 0.62.
        class_243 velocity = this.method_18798().method_1021(HOVER_DRAG).method_1019(accel);
        if (velocity.method_1033() > HOVER_MAX_SPEED) {
            velocity = velocity.method_1029().method_1021(HOVER_MAX_SPEED);
        }
        this.method_18799(velocity);
        // Velocity is applied through a move call, not by setting position, so the hive is pushed
        // along its path instead of jumping through blocks.
        this.method_5784(class_1313.field_6308, this.method_18798());
    }

    // ---- volleys: blood geysers and falling ichor ----

    private void tickVolley(class_3218 level, class_1309 target) {
        // The timer counts down only while a target is present, because idle returns before this
        // is reached.
        volleyTimer--;
        if (volleyTimer > 0) return;
        volleyTimer = VOLLEY_MIN + this.field_5974.method_43048(VOLLEY_MAX - VOLLEY_MIN + 1);
        // A random boolean picks one of the two volley kinds, so they alternate only on average.
        if (this.field_5974.method_43056()) {
            fireGeysers(level, target);
        } else {
            rainIchor(level, target);
        }
    }

    /** Rapid blood geysers bursting from just below the hive. */
    private void fireGeysers(class_3218 level, class_1309 target) {
        // Shots start one block under the hive centre, aimed at the point target.method_33571
        // returns.
        class_243 from = this.method_19538().method_1031(0, -1.0, 0);
        class_243 toward = target.method_33571().method_1020(from).method_1029();
        for (int i = 0; i < GEYSER_SHOTS; i++) {
            HiveProjectileEntity geyser = new HiveProjectileEntity(ModEntities.BLOOD_GEYSER, level, this);
            geyser.method_5814(from.field_1352, from.field_1351, from.field_1350);
            // For draws in [0, 1), x and z shift by up to ±0.17, and y shifts from -0.068 to
            // +0.272, so the spread leans upward before normalising to unit length.
            class_243 dir = toward.method_1031((this.field_5974.method_43058() - 0.5) * GEYSER_SPREAD,
                    (this.field_5974.method_43058() - 0.2) * GEYSER_SPREAD,
                    (this.field_5974.method_43058() - 0.5) * GEYSER_SPREAD).method_1029();
            geyser.method_18799(dir.method_1021(GEYSER_SPEED));
            level.method_8649(geyser);
        }
        level.method_8396(null, this.method_24515(), class_3417.field_14737, this.method_5634(), 2.0F, 0.5F);
    }

    /** A rain of falling-ichor shots dropped around the target. */
    private void rainIchor(class_3218 level, class_1309 target) {
        // Each shot appears 12 blocks above the target, offset by up to ±5 blocks on x and z.
        for (int i = 0; i < ICHOR_SHOTS; i++) {
            HiveProjectileEntity shot = new HiveProjectileEntity(ModEntities.FALLING_ICHOR, level, this);
            shot.method_5814(
                    target.method_23317() + (this.field_5974.method_43058() - 0.5) * ICHOR_SCATTER * 2.0,
                    target.method_23318() + ICHOR_HEIGHT,
                    target.method_23321() + (this.field_5974.method_43058() - 0.5) * ICHOR_SCATTER * 2.0);
            // Starts with a slight downward speed; any further fall depends on the projectile
            // class.
            shot.method_18800(0, -0.3, 0);
            level.method_8649(shot);
        }
        level.method_8396(null, this.method_24515(), class_3417.field_21070, this.method_5634(), 2.0F, 0.6F);
    }

    // ---- 70% HP and below: ichor blobs ----

    private void tickBlobs(class_3218 level, class_1309 target) {
        // Nothing runs above 70% health; the timer is frozen there, so the first wind-up comes
        // BLOB_INTERVAL ticks after the threshold is crossed.
        if (this.method_6032() > this.method_6063() * BLOB_PHASE) return;

        // During the wind-up, each update counts down and shows particles; the drop happens on the
        // update where blobWindup reaches zero, 100 updates after the wind-up started.
        if (this.isWindingUp()) {
            blobWindup--;
            if (blobWindup > 0) {
                // the sac churns visibly while it gathers the fruiting pressure
                level.method_65096(class_2398.field_20535,
                        this.method_23317(), this.method_23318() - 1.0, this.method_23321(), 3, 0.8, 0.2, 0.8, 0.0);
                return;
            }
            // The flag clears before the drop, and blobTimer resets only after it, so the next
            // wind-up starts a full interval after the blobs fall.
            this.field_6011.method_12778(WINDING_UP, false);
            dropBlobs(level);
            blobTimer = BLOB_INTERVAL;
            return;
        }

        blobTimer--;
        if (blobTimer > 0) return;
        // Starting the wind-up lowers the hover height on the next update and switches the
        // animation to SUMMON.
        this.field_6011.method_12778(WINDING_UP, true);
        blobWindup = BLOB_WINDUP;
        level.method_8396(null, this.method_24515(), class_3417.field_14733, this.method_5634(), 2.0F, 1.5F);
    }

    private void dropBlobs(class_3218 level) {
        // Blobs spawn 1.2 blocks under the hive with up to ±0.16 horizontal speed and a small
        // downward speed.
        for (int i = 0; i < BLOB_COUNT; i++) {
            IchorBlobEntity blob = new IchorBlobEntity(level, this);
            blob.method_5814(this.method_23317(), this.method_23318() - 1.2, this.method_23321());
            blob.method_18800((this.field_5974.method_43058() - 0.5) * BLOB_SCATTER * 2.0, -0.1,
                    (this.field_5974.method_43058() - 0.5) * BLOB_SCATTER * 2.0);
            level.method_8649(blob);
        }
        level.method_8396(null, this.method_24515(), class_3417.field_21074, this.method_5634(), 2.0F, 0.5F);
    }

    // ---- ramming charge ----

    private void tickRamTimer(class_1309 target) {
        // The cooldown counts only while hovering, because ramTicks being above zero skips this
        // call.
        ramTimer--;
        if (ramTimer > 0) return;
        // The next cooldown is set when a charge starts, so its length includes the charge itself.
        ramTimer = RAM_INTERVAL + this.field_5974.method_43048(RAM_JITTER);
        ramTicks = RAM_TICKS;
        // Aims 0.8 above the target's position; if the target is almost exactly at the hive
        // (squared length under 0.0001), it charges straight down instead of normalising a zero
        // vector.
        class_243 toTarget = target.method_19538().method_1031(0, 0.8, 0).method_1020(this.method_19538());
        this.ramDirection = toTarget.method_1027() < 1.0E-4 ? new class_243(0, -1, 0) : toTarget.method_1029();
        this.method_5783(class_3417.field_14733, 3.0F, 0.6F);
    }

    private void tickRam(class_3218 level, class_1309 target) {
        ramTicks--;
        // Velocity is overwritten each update instead of accelerated, so the charge keeps a
        // constant speed of 1.05.
        this.method_18799(this.ramDirection.method_1021(RAM_SPEED));
        this.method_5784(class_1313.field_6308, this.method_18798());
        // Each victim within 1.6 blocks takes RAM_DAMAGE and 4 seconds of burning; any contact
        // ends the charge after this update, though everyone in reach this update is still hit.
        for (class_1309 victim : EvilTargeting.victims(level, this, 1.6)) {
            victim.method_64397(level, this.method_48923().method_48812(this), RAM_DAMAGE);
            victim.method_5639(RAM_BURN_SECONDS);
            ramTicks = 0;
        }
    }

    // ---- carries three perforators, and calls them down in stages ----

    private void callWorms(class_3218 level, class_1309 target) {
        // The checks are independent and in order, so one hit that drops health from above 75% to
        // below 25% summons all three worms on the same update.
        float hp = this.method_6032() / this.method_6063();
        if (!smallCalled && hp <= SMALL_AT) {
            smallCalled = true;
            summonWorm(level, target, WormType.SMALL_PERFORATOR);
        }
        if (!mediumCalled && hp <= MEDIUM_AT) {
            mediumCalled = true;
            summonWorm(level, target, WormType.MEDIUM_PERFORATOR);
        }
        if (!largeCalled && hp <= LARGE_AT) {
            largeCalled = true;
            summonWorm(level, target, WormType.LARGE_PERFORATOR);
        }
    }

    /** Surfaces a worm of {@code type} beside the hive and commands it to dive at the target. */
    private void summonWorm(class_3218 level, class_1309 target, WormType type) {
        // If the factory returns nothing the stage flag stays set, so that worm is not retried.
        WormHeadEntity head = WormVariants.headType(type).method_5883(level, class_3730.field_16471);
        if (head == null) return;
        head.method_5808(this.method_23317(), this.method_23318() - 0.5, this.method_23321(), this.field_5974.method_43057() * 360.0f, 0.0f);
        head.method_5971();
        // The owner UUID is set before spawning, which lets adoptStrayWorms and the owner pass in
        // clearWorms find this worm later.
        head.setHiveOwner(this.method_5667());
        level.method_8649(head);
        head.buildBody(level, type);
        wormIds.add(head.method_5667());

        // The dive point is 8 blocks below the target.
        head.diveAt(new class_243(target.method_23317(), target.method_23318() - 8.0, target.method_23321()));
        level.method_65096(class_2398.field_22248,
                this.method_23317(), this.method_23318() - 0.5, this.method_23321(), 40, 0.8, 0.4, 0.8, 0.25);
        level.method_8396(null, this.method_24515(), class_3417.field_38067, this.method_5634(), 3.0F, 0.8F);
    }

    // ---- worm-damage reduction ----

    /** Worm types the hive carries, weakest to strongest. */
    private static final WormType[] WORM_VARIANTS = {
            WormType.SMALL_PERFORATOR, WormType.MEDIUM_PERFORATOR, WormType.LARGE_PERFORATOR,
    };

    /**
     * Adds living worms in the level owned by this hive that are not yet in
     * {@link #wormIds}, so they count toward the damage reduction and are
     * removed by {@link #clearWorms}.
     */
    private void adoptStrayWorms(class_3218 level) {
        // Only the three perforator types are searched, and only living heads whose owner matches
        // this hive's UUID; the contains check avoids listing an id twice.
        for (WormType type : WORM_VARIANTS) {
            for (WormHeadEntity head : level.method_18198(
                    WormVariants.headType(type),
                    h -> h.method_5805() && this.method_5667().equals(h.getHiveOwner()))) {
                if (!wormIds.contains(head.method_5667())) wormIds.add(head.method_5667());
            }
        }
    }

    /** Counts the hive's living worms, pruning any that have died or unloaded. */
    private int countLivingWorms(class_3218 level) {
        // An id is dropped when it no longer resolves to a worm head or the head is dead, so the
        // returned size is the number of living tracked worms.
        wormIds.removeIf(id -> !(level.method_14190(id) instanceof WormHeadEntity head) || !head.method_5805());
        return wormIds.size();
    }

    /** Removes all of the hive's worms. */
    private void clearWorms(class_3218 level) {
        // The first pass removes worms by tracked id; the second pass finds heads by owner whether
        // or not they are alive, catching any that were never adopted or were pruned.
        for (UUID id : wormIds) {
            if (level.method_14190(id) instanceof WormHeadEntity head) head.removeWholeWorm(level);
        }
        // catch any it lost track of, by owner
        for (WormType type : WORM_VARIANTS) {
            for (WormHeadEntity head : level.method_18198(WormVariants.headType(type),
                    h -> this.method_5667().equals(h.getHiveOwner()))) {
                head.removeWholeWorm(level);
            }
        }
        // Cleared last, after both passes have used it.
        wormIds.clear();
    }

    @Override
    public boolean method_64397(class_3218 level, class_1282 source, float amount) {
        // One kind of damage source is refused outright unless it also carries the tag named here.
        if (source.method_49708(class_8111.field_42340) && !source.method_48789(class_8103.field_42242)) return false;
        // shrugs off hits for each perforator worm still attached
        int worms = countLivingWorms(level);
        if (worms > 0) {
            // With three worms 10% is kept; the floor at zero guards against more worms than
            // REDUCTION_PER_WORM allows for.
            float damageKept = Math.max(0f, 1f - REDUCTION_PER_WORM * worms);
            amount *= damageKept;
            level.method_65096(class_2398.field_22248, this.method_23317(), this.method_23323(0.6), this.method_23321(), 8, 1.2, 1.0, 1.2, 0.02);
        }
        return super.method_64397(level, source, amount);
    }

    /** Fraction of damage currently negated by living worms. */
    public float damageReduction() {
        // Uses the count cached during the last update and caps at 0.9, the same value three worms
        // give in method_64397.
        return Math.min(0.9f, REDUCTION_PER_WORM * livingWorms);
    }

    // ---- Boss bar ----

    private void updateBossBar(class_3218 level) {
        // Audience is every living player within BOSS_RADIUS, recomputed each update so players
        // leaving the radius lose the bar.
        this.bossBar.method_14091(true);
        BossBarWatcher.setAudience(this.bossBar, level.method_18766(p -> p.method_5739(this) < BOSS_RADIUS && p.method_5805()));
        // Progress is clamped to [0, 1].
        this.bossBar.method_5408(class_3532.method_15363(this.method_6032() / this.method_6063(), 0.0f, 1.0f));
        // The keep-alive is stamped with the server's tick count; it is skipped when the level has
        // no server.
        if (level.method_8503() != null) BossBarWatcher.keepAlive(this.bossBar, level.method_8503().method_3780());
    }

    private void faceTarget(class_1309 target) {
        // The yaw is the arctangent of dx over dz in degrees, negated; a target due +x gives 90°
        // and a yaw of -90.
        double dx = target.method_23317() - this.method_23317();
        double dz = target.method_23321() - this.method_23321();
        float yaw = (float) (class_3532.method_15349(dx, dz) * (180.0F / (float) Math.PI));
        this.method_36456(-yaw);
        // Body and head rotation are copied from the yaw so the model turns as one piece.
        this.field_6283 = this.method_36454();
        this.field_6241 = this.method_36454();
    }

    // ---- Death ----

    private static final class_2390 BLOOD = new class_2390(0x8A0F12, 3.0F);
    /**
     * Dust effects shared by the death throes and the burst.
     */
    private static final class_2390 ICHOR_GOLD = new class_2390(0xF7C54F, 2.4F);

    /** Fixed point the death throes shake around. */
    @Nullable
    private class_243 deathAnchor;

    /** Length of the death throes, in ticks. */
    public static final int DEATH_TICKS = 60;
    /**
     * Shake amplitude at the end of the throes, and the projectile counts thrown by burst.
     */
    private static final double DEATH_SHAKE = 0.45;
    private static final int DEATH_BLOBS = 28;
    private static final int DEATH_GEYSERS = 90;
    private static final int DEATH_ICHOR = 55;

    /**
     * Death throes — the hive convulses in place for three seconds, its died-at
     * centre shaking harder as it nears the end, before the slam at
     * {@link #burst}.
     */
    @Override
    protected void method_6108() {
        // The death counter advances once per call and drives the shake, particles and pulse
        // period below.
        this.field_6213++;
        if (!(method_37908() instanceof class_3218 level)) return;
        // The anchor is captured on the first dying update and not saved, so each shake offset is
        // taken from that fixed point and the hive does not drift.
        if (this.deathAnchor == null) this.deathAnchor = this.method_19538();

        // At tick 30 progress is 0.5 and the shake is 0.225, so x and z move up to ±0.1125 and y
        // up to ±0.056.
        float progress = this.field_6213 / (float) DEATH_TICKS;
        double shake = DEATH_SHAKE * progress;
        this.method_18799(class_243.field_1353);
        this.method_30634(
                deathAnchor.field_1352 + (this.field_5974.method_43058() - 0.5) * shake,
                deathAnchor.field_1351 + (this.field_5974.method_43058() - 0.5) * shake * 0.5,
                deathAnchor.field_1350 + (this.field_5974.method_43058() - 0.5) * shake);
        this.field_6007 = true;

        // Particle counts grow linearly with progress; blood, for example, goes from 6 per update
        // to 28 at the end.
        level.method_65096(BLOOD, this.method_23317(), this.method_23323(0.6), this.method_23321(),
                Math.round(6.0f + 22.0f * progress), 1.8, 1.6, 1.8, 0.05);
        level.method_65096(ICHOR_GOLD, this.method_23317(), this.method_23323(0.6), this.method_23321(),
                Math.round(4.0f + 12.0f * progress), 1.6, 1.4, 1.6, 0.05);
        level.method_65096(fleshChunk(), this.method_23317(), this.method_23323(0.5), this.method_23321(),
                Math.round(3.0f + 12.0f * progress), 1.4, 1.2, 1.4, 0.25);
        level.method_65096(class_2398.field_20535, this.method_23317(), this.method_23323(0.5), this.method_23321(),
                Math.round(3.0f + 10.0f * progress), 1.4, 1.2, 1.4, 0.0);

        // The sound period shrinks from 10 updates to 2; at tick 30 it is 10 - 4 = 6, and the
        // pitch rises with progress.
        int pulsePeriod = Math.max(2, 10 - Math.round(8.0f * progress));
        if (this.field_6213 % pulsePeriod == 0) {
            level.method_8396(null, this.method_24515(),
                    class_3417.field_14733, this.method_5634(), 1.6F, 0.5F + progress * 0.9F);
        }

        // On tick 60 the burst runs, then the entity is removed through method_5650, which also
        // drops the boss bar.
        if (this.field_6213 >= DEATH_TICKS) {
            burst(level);
            this.method_5650(class_1297.class_5529.field_26998);
        }
    }

    /**
     * Scale for the death throes: the hive swells and ebbs at a pulse that
     * quickens and deepens as it dies.
     */
    public float deathPulse(float tickDelta) {
        // Before dying starts, the scale is exactly 1.
        if (this.field_6213 <= 0) return 1.0f;
        // Partial ticks are added so the pulse moves smoothly between updates; at t = 0.5 the
        // frequency is 1.5 and the bulge 0.21, so the scale swings between 0.79 and 1.21.
        float t = (this.field_6213 + tickDelta) / (float) DEATH_TICKS;
        float freq = 0.7f + 1.6f * t;
        float bulge = 0.08f + 0.26f * t;
        return 1.0f + bulge * class_3532.method_15374((this.field_6213 + tickDelta) * freq);
    }

    /**
     * The hive comes apart as a single gory slam — a heavy wet burst of
     * blood, ichor, crimstone and flesh, together with the blobs, geysers and
     * ichor it carries, thrown in every direction at once.
     */
    private void burst(class_3218 level) {
        // Everything bursts from the hive's mid-height, not its feet.
        class_243 center = new class_243(this.method_23317(), this.method_23323(0.5), this.method_23321());
        level.method_8396(null, this.method_24515(),
                class_3417.field_15152.comp_349(), this.method_5634(), 4.0F, 0.5F);
        level.method_8396(null, this.method_24515(),
                class_3417.field_15146, this.method_5634(), 4.0F, 0.5F);

        level.method_65096(fleshChunk(), center.field_1352, center.field_1351, center.field_1350, 600, 2.4, 2.2, 2.4, 0.9);
        level.method_65096(lesionChunk(), center.field_1352, center.field_1351, center.field_1350, 300, 2.4, 2.2, 2.4, 0.9);
        level.method_65096(BLOOD, center.field_1352, center.field_1351, center.field_1350, 900, 3.0, 2.8, 3.0, 0.5);
        level.method_65096(ICHOR_GOLD, center.field_1352, center.field_1351, center.field_1350, 400, 2.8, 2.6, 2.8, 0.5);
        level.method_65096(class_2398.field_11221, center.field_1352, center.field_1351, center.field_1350, 10, 2.2, 2.0, 2.2, 0.0);
        level.method_65096(class_2398.field_20535, center.field_1352, center.field_1351, center.field_1350, 400, 2.8, 2.6, 2.8, 0.3);
        level.method_65096(class_2398.field_11246, center.field_1352, center.field_1351, center.field_1350, 400, 2.6, 2.4, 2.6, 0.6);
        level.method_65096(class_2398.field_11209, center.field_1352, center.field_1351, center.field_1350, 140, 2.2, 2.0, 2.2, 0.5);

        // scatter the blobs it carries
        for (int i = 0; i < DEATH_BLOBS; i++) {
            IchorBlobEntity blob = new IchorBlobEntity(level, this);
            blob.method_5814(center.field_1352, center.field_1351, center.field_1350);
            blob.method_18800(scatter(0.45), 0.25 + this.field_5974.method_43058() * 0.35, scatter(0.45));
            level.method_8649(blob);
        }
        // and geysers thrown outward in every direction
        for (int i = 0; i < DEATH_GEYSERS; i++) {
            HiveProjectileEntity geyser = new HiveProjectileEntity(ModEntities.BLOOD_GEYSER, level, this);
            geyser.method_5814(center.field_1352, center.field_1351, center.field_1350);
            geyser.method_18800(scatter(0.9), 0.3 + this.field_5974.method_43058() * 0.7, scatter(0.9));
            level.method_8649(geyser);
        }
        // falling ichor tossed up to rain back down
        for (int i = 0; i < DEATH_ICHOR; i++) {
            HiveProjectileEntity shot = new HiveProjectileEntity(ModEntities.FALLING_ICHOR, level, this);
            // Ichor starts one block above the centre and is tossed upward so it falls back around
            // the area.
            shot.method_5814(center.field_1352, center.field_1351 + 1.0, center.field_1350);
            shot.method_18800(scatter(0.6), 0.5 + this.field_5974.method_43058() * 0.5, scatter(0.6));
            level.method_8649(shot);
        }
    }

    /**
     * A block-particle effect using the flesh block's default state; a new instance is made on
     * every call.
     */
    private static class_2394 fleshChunk() {
        return new class_2388(
                class_2398.field_11217,
                ModBlocks.FLESH_BLOCK.method_9564());
    }

    /**
     * Same as fleshChunk but with the crimstone block's default state.
     */
    private static class_2394 lesionChunk() {
        return new class_2388(
                class_2398.field_11217,
                ModBlocks.CRIMSTONE.method_9564());
    }

    /**
     * For a draw in [0, 1) this gives an offset in [-radius, radius), used per axis for burst
     * velocities.
     */
    private double scatter(double radius) {
        return (this.field_5974.method_43058() - 0.5) * radius * 2.0;
    }

    @Override
    public void method_6078(class_1282 source) {
        // Death cleanup runs only on a server level; the boss bar is dropped in either case.
        super.method_6078(source);
        if (this.method_37908() instanceof class_3218 level) {
            // Worms are removed before the trophy and the world flag, so none outlive the hive.
            clearWorms(level);
            BossTrophy.place(
                    level,
                    this.method_24515(),
                    ModBlocks.CRIMSON_HEART.method_9564(),
                    class_2398.field_22248);
            // The world flag is stored on the level method_30002 returns from the server, or on
            // this level when there is no server.
            EvilWorldState.get(level.method_8503() == null ? level : level.method_8503().method_30002())
                    .markSecretEvilBossDefeated();
            // Unlike the boss bar audience, this message goes to players in range without checking
            // whether they are alive.
            for (class_1657 player : level.method_18766(p -> p.method_5739(this) < BOSS_RADIUS)) {
                player.method_7353(class_2561.method_43471("brinebex.boss.perforators.defeated"), false);
            }
        }
        BossBarWatcher.drop(this.bossBar);
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        // Dropped before super, so every removal path, including despawn and the end of the death
        // sequence, detaches the bar.
        BossBarWatcher.drop(this.bossBar);
        super.method_5650(reason);
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false; // never takes fall damage
    }

    // ---- NBT ----

    @Override
    public void method_5652(class_2487 nbt) {
        // Only the stage flags and worm ids are written; timers and charge state are not.
        super.method_5652(nbt);
        nbt.method_10556("SmallCalled", smallCalled);
        nbt.method_10556("MediumCalled", mediumCalled);
        nbt.method_10556("LargeCalled", largeCalled);
        // Each id is wrapped in its own compound under "Id".
        class_2499 worms = new class_2499();
        for (UUID id : wormIds) {
            class_2487 entry = new class_2487();
            entry.method_25927("Id", id);
            worms.add(entry);
        }
        nbt.method_10566("Worms", worms);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        // A missing flag key reads back as false, so its stage can fire again.
        super.method_5749(nbt);
        smallCalled = nbt.method_10577("SmallCalled");
        mediumCalled = nbt.method_10577("MediumCalled");
        largeCalled = nbt.method_10577("LargeCalled");
        // Cleared first, so loading replaces the list instead of adding to it.
        wormIds.clear();
        // Type 10 asks for compound entries; entries without a UUID under "Id" are skipped.
        class_2499 worms = nbt.method_10554("Worms", 10);
        for (int i = 0; i < worms.size(); i++) {
            class_2487 entry = worms.method_10602(i);
            if (entry.method_25928("Id")) {
                wormIds.add(entry.method_25926("Id"));
            }
        }
    }

    // ---- GeckoLib animation ----

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.perforator_hive.idle");
    private static final RawAnimation SUMMON = RawAnimation.begin().thenPlay("animation.perforator_hive.summon");

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller blends over 4 ticks and picks SUMMON while the synced wind-up flag is
        // set, otherwise the looping IDLE.
        controllers.add(new AnimationController<>(this, "controller", 4, state ->
                state.setAndContinue(this.isWindingUp() ? SUMMON : IDLE)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
