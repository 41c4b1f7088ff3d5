package com.brinebex.entity.boss;

import com.brinebex.BossBarWatcher;
import com.brinebex.boss.BossTrophy;
import com.brinebex.entity.ai.EvilHunt;
import com.brinebex.entity.ai.EvilTargeting;
import com.brinebex.entity.ai.IdleRoam;
import com.brinebex.entity.mob.ChargerEntity;
import com.brinebex.entity.mob.DankCreeperEntity;
import com.brinebex.entity.mob.DarkHeartEntity;
import com.brinebex.entity.mob.HiveBlobEntity;
import com.brinebex.entity.mob.ShadeNimbusEntity;
import com.brinebex.entity.projectile.EvilProjectileEntity;
import com.brinebex.entity.worm.WormHeadEntity;
import com.brinebex.entity.worm.WormType;
import com.brinebex.entity.worm.WormVariants;
import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModEntities;
import com.brinebex.world.EvilWorldState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2388;
import net.minecraft.class_2390;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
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
 * The Hive Mind.
 *
 * <h2>Phase one — the hive queen</h2>
 *
 * It settles on the ground and does not get up. Fifteen {@link HiveBlobEntity
 * hive blobs} ring around it. Every {@value #BURROW_INTERVAL} ticks it burrows
 * away — fading out, reappearing in the ground near the target — and it spits
 * vile at you while it fades. At each of its phase-one health gates it also
 * pays out: five Dank Creepers, or five more blobs of itself into orbit.
 *
 * <h2>Phase two — it rises</h2>
 *
 * Every blob is destroyed. The Hive Mind rises up into the air and drifts
 * after you, vanishing between drifts and now and then striking with a
 * special attack:
 *
 * <ul>
 *   <li>the {@linkplain #tickLunge lunge}: it circles you, fading in, then
 *       dashes at you;</li>
 *   <li>at or below {@value #SEMICIRCLE_AT} of its health, the {@linkplain
 *       #tickSemicircle semicircular attack}: half a turn around you, rising
 *       from below, with a Dank Creeper, a Dark Heart, a worm and a flier
 *       arriving along the way;</li>
 *   <li>at or below {@value #HORIZONTAL_AT} of its health, the {@linkplain
 *       #tickHorizontal horizontal attack}: a fast pass above you, dropping
 *       shade nimbuses;</li>
 *   <li>at or below {@value #DISGORGE_AT} of its health, once, it {@linkplain
 *       #disgorgeWorms disgorges}: an {@link WormType#EATER_OF_WORLDS Eater
 *       of Worlds} and two to four more worms spew from its mouth.</li>
 * </ul>
 *
 * At most {@value #DANK_CREEPER_LIMIT} Dank Creepers are called in at once,
 * and at or below {@value #CREEPER_SACRIFICE_AT} of its health every live one
 * is ordered to sacrifice itself.
 *
 * <strong>Contact damage is 20</strong> (ten hearts), with poison.
 *
 * <h2>Death</h2>
 *
 * When it hits zero it does not simply stop: it is held still, then
 * convulses, for {@value #DEATH_TICKS} ticks (five seconds), shedding gore
 * particles. Then it bursts: {@value #DEATH_WORMS} worms — {@link
 * WormType#WORLD_FEEDER world-feeders} and {@link WormType#DEVOURER
 * devourers} — break out of it, with a {@value #DEATH_EOW_PERCENT} percent
 * chance of an {@link WormType#EATER_OF_WORLDS Eater of Worlds} as well,
 * and {@value #DEATH_FLIERS} fliers ring around it: Eaters of Souls and
 * Corruptors, at a fifty-fifty chance between the two.
 *
 * <h2>Shared contract</h2>
 *
 * It hunts within {@value #HUNT_RANGE} blocks. Left alone for
 * {@value #IDLE_WAIT} ticks, it {@linkplain #idle sinks} and is gone.
 * When it dies its blobs are cleared, the {@linkplain BossTrophy boss
 * trophy} is placed and the {@link EvilWorldState} milestone is set.
 */
public class HiveMindEntity extends class_1588 implements GeoEntity {

    // ==================================================================
    //  Tuning
    // ==================================================================

    /** Total hit points. */
    public static final float MAX_HEALTH = 3400.0F;

    /** The boss range, for the bossbar and messages. */
    public static final double BOSS_RADIUS = 96.0D;
    /** Beyond this the Mind loses the player's trail. */
    public static final double HUNT_RANGE = 64.0D;

    /** At or below this much health, phase two. */
    private static final float PHASE_TWO_AT = 0.80F;
    /** At or below this, the semicircular attack joins the rotation. */
    private static final float SEMICIRCLE_AT = 0.53F;
    /** At or below this, the horizontal attack joins the rotation too. */
    private static final float HORIZONTAL_AT = 0.27F;

    /** At or below this, every live Dank Creeper is ordered to sacrifice itself. */
    private static final float CREEPER_SACRIFICE_AT = 0.25F;

    /** The swarm: fifteen blobs. */
    public static final int BLOB_COUNT = 15;
    /** How many blobs or Dank Creepers each phase-one gate pays out. */
    private static final int GATE_REINFORCEMENTS = 5;
    /** The phase-one gates, as fractions of its health. */
    private static final float[] PHASE_ONE_GATES = {0.95F, 0.90F, 0.85F};

    /** At most this many Dank Creepers alive at once. */
    public static final int DANK_CREEPER_LIMIT = 3;

    /** Buried this far in the ground. */
    private static final double BURIED_DEPTH = 0.0D;
    /** How many blocks down the floor search goes. */
    private static final int FLOOR_SEARCH = 24 * 16;

    /** Ticks between burrows, in phase one. */
    private static final int BURROW_INTERVAL = 100;
    /** Ticks a burrow fade takes, going under or coming back up. */
    private static final int FADE_TICKS = 16;
    private static final double BURROW_MIN_RANGE = 6.0D;
    private static final double BURROW_MAX_RANGE = 14.0D;

    /** Chance (1 in this) of an extra spawn whenever it is struck. */
    private static final int DEVOURER_ODDS = 150;
    private static final int EATER_ODDS = 60;

    private static final int WORM_ADD_ODDS = 4;
    private static final int FLIER_ADD_ODDS = 4;

    /** At or below this much health, it disgorges its worms. */
    private static final float DISGORGE_AT = 0.15F;
    /** The chance it does so at each check, in thousandths, at zero
     *  health; it scales with the square of how far below the threshold
     *  its health has fallen. */
    private static final int DISGORGE_PERMILLE_AT_ZERO = 50;

    /** Ticks handed to each spewed worm's launch. */
    private static final int SPEW_LAUNCH_TICKS = 22;
    private static final int IDLE_CLIP_TICKS = 8;
    private static final int EOW_SPEW_TICKS = 1;

    // --- the phase-two cycle: DRIFT → VANISH → DRIFT, with a special every few vanishes ---
    /** Sliding toward you at this speed... */
    private static final double DRIFT_SPEED = 0.11D;
    /** ...plus up to this much more as its health runs out. */
    private static final double DRIFT_RAGE = 0.22D;
    private static final double DRIFT_ACCEL = 0.05D;
    private static final int DRIFT_MIN = 4 * 20;
    private static final int DRIFT_MAX = 6 * 20;
    /** One drift in this many opens with a self-spin. */
    private static final int SPIN_CHANCE = 2;
    private static final int SPIN_TICKS = 30;
    private static final double SPIN_SPEED = 0.55D;

    private static final int VANISH_TICKS = 20;
    private static final double VANISH_SPEED = 0.75D;

    /** Lunge: orbit the target at arm's length for this long, fading in
     *  as you watch, then dash at you. */
    private static final int LUNGE_CIRCLE_TICKS = 30;
    private static final double LUNGE_CIRCLE_RADIUS = 7.0D;
    private static final int LUNGE_TICKS = 22;
    private static final double LUNGE_SPEED = 1.1D;

    /** Semicircle: half a turn around the target, rising from below to
     *  above, bringing adds along the way. */
    private static final int SEMICIRCLE_TICKS = 60;
    private static final double SEMICIRCLE_RADIUS = 9.0D;

    /** Horizontal: fast across, high above the target, dropping shade
     *  nimbuses. */
    private static final int HORIZONTAL_TICKS = 32;
    private static final double HORIZONTAL_SPEED = 0.85D;
    private static final double HORIZONTAL_HEIGHT = 9.0D;
    private static final int HORIZONTAL_NIMBUSES = 10;

    /** Drifts before a special attack comes up. */
    private static final int DRIFTS_PER_SPECIAL = 2;

    /** Farther than this from the target, it surfaces right at them. */
    private static final double LEASH_RANGE = 34.0D;

    /** Contact ten-heart damage, seven seconds of poison. */
    public static final float CONTACT_DAMAGE = 20.0F;
    public static final int POISON_TICKS = 140;

    private static final int IDLE_WAIT = 15 * 20;
    /** How fast it sinks once it begins to give up. */
    private static final double SINK_SPEED = 0.30D;
    private static final int SINK_DEPTH = 24;

    // ==================================================================
    //  Synced state
    // ==================================================================

    private static final class_2940<Integer> PHASE =
            class_2945.method_12791(HiveMindEntity.class, class_2943.field_13327);
    /** True while spewed worms are on their way out — the body plays its
     *  disgorge animation instead (phase two). */
    private static final class_2940<Boolean> DISGORGING =
            class_2945.method_12791(HiveMindEntity.class, class_2943.field_13323);
    /** 1.0 fully present, 0.0 faded out. Drives the fade. */
    private static final class_2940<Float> OPACITY =
            class_2945.method_12791(HiveMindEntity.class, class_2943.field_13320);

    // ==================================================================
    //  State
    // ==================================================================

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final class_3213 bossBar = new class_3213(
            class_2561.method_43471("entity.brinebex.hive_mind"),
            class_1259.class_1260.field_5783, class_1259.class_1261.field_5795);

    private final EvilHunt hunt = new EvilHunt();
    private final IdleRoam roam = new IdleRoam();

    /** The swarm, blobs only. */
    private final List<UUID> blobIds = new ArrayList<>();
    /** Dank Creepers it has called in, so the order to sacrifice can
     *  reach them. */
    private final List<UUID> creeperIds = new ArrayList<>();
    /** The Dark Heart of phase two — at most one. */
    private @Nullable UUID darkHeartId;

    /**
     * It is set before the first blob spawns, so a spawn that returns null is not retried.
     */
    private boolean swarmSummoned;
    /** How many phase-one gates have fired. */
    private int gatesFired;
    /** Whether the worms have been disgorged yet. */
    private boolean disgorged;
    /** Spewed worms on their way out. Each is dropped the moment it is
     *  dead, unloaded or no longer {@linkplain
     *  com.brinebex.entity.worm.WormHeadEntity#isSpewing spewing}; while
     *  any are left, the Mind holds still (phase two). */
    private final List<UUID> spewingIds = new ArrayList<>();

    private boolean settled;
    /** Phase-one burrow: ticks remaining to the next burrow. */
    private int burrowTimer = BURROW_INTERVAL;
    /** Phase-one burrow fade — going under, or coming back up. */
    private int fadeTicks;
    /** Whether the current fade is going down rather than up. */
    private boolean fadingOut;

    // --- phase two: the drift/special cycle ---------------------------------
    private enum Act { DRIFT, VANISH, LUNGE_CIRCLE, LUNGE, SEMICIRCLE, HORIZONTAL }
    private Act act = Act.DRIFT;
    private int actTicks;
    private int driftsSinceSpecial;
    private @Nullable Special lastSpecial;
    private int spinTicks;
    private double circleAngle;
    private class_243 dashDirection = class_243.field_1353;

    /** Ticks without a target — it sinks underground after
     *  {@value #IDLE_WAIT} of them. */
    private int idleTicks;

    /** Special attacks the Mind picks between drifts. */
    private enum Special { LUNGE, SEMICIRCLE, HORIZONTAL }

    // --- death ---------------------------------------------------------

    public static final int DEATH_TICKS = 100;
    /** When the convulsing begins, as a fraction of the death animation. */
    private static final float DEATH_CONVULSE_AT = 0.40F;
    /** How far it shakes at the height of the convulsions. */
    private static final double DEATH_SHAKE = 0.5D;
    /** Worms that burst out of it at the end. */
    private static final int DEATH_WORMS = 5;
    /** Percent chance an Eater of Worlds bursts out as well. */
    private static final int DEATH_EOW_PERCENT = 10;
    /** Fliers that burst out of it at the end. */
    private static final int DEATH_FLIERS = 9;

    private static final class_2390 GORE = new class_2390(3807821, 3.0F);
    private static final class_2390 VENOM = new class_2390(6995771, 2.4F);

    /** Where it is held while dying. */
    @Nullable
    private class_243 deathAnchor;

    // ==================================================================
    //  Construction
    // ==================================================================

    public HiveMindEntity(class_1299<? extends HiveMindEntity> type, class_1937 level) {
        super(type, level);
        this.method_5875(true);
        this.field_5960 = false;
        this.field_6194 = 250;
    }

    public static class_5132.class_5133 createHiveMindAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, MAX_HEALTH)
                .method_26868(class_5134.field_23719, 0.0D)
                .method_26868(class_5134.field_23721, CONTACT_DAMAGE)
                .method_26868(class_5134.field_23718, 1.0D)
                .method_26868(class_5134.field_23717, HUNT_RANGE);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(PHASE, 1);
        builder.method_56912(OPACITY, 1F);
        builder.method_56912(DISGORGING, false);
    }

    @Override protected void method_5959() {}

    @Override public boolean method_5740() { return true; }
    /**
     * Phase starts at 1 and only ever becomes 2.
     */
    public int getPhase() { return field_6011.method_12789(PHASE); }
    public float getOpacity() { return field_6011.method_12789(OPACITY); }

    /**
     * Values are clamped to 0 to 1, so fade arithmetic that overshoots is harmless. The tracked
     * value is only written when it changes.
     */
    private void setOpacity(float value) {
        float clamped = class_3532.method_15363(value, 0F, 1F);
        if (field_6011.method_12789(OPACITY) != clamped) {
            field_6011.method_12778(OPACITY, clamped);
        }
    }

    // ==================================================================
    //  The brain
    // ==================================================================

    @Override
    public void method_5773() {
        super.method_5773();
        // Only a server world runs the brain below.
        if (!(method_37908() instanceof class_3218 world) || method_29504()) {
            return;
        }

        // It is called every tick but only does work on the first.
        summonSwarm(world);
        updateBossBar(world);
        tickPendingSpawns(world);
        forgetDeadMinions(world);
        // This runs before the phase dispatch. A blow that takes health from above 0.95 straight
        // to 0.80 or lower enters phase two in the same tick, so any phase-one gates not yet fired
        // are skipped for good.
        maybeEnterPhaseTwo(world);

        class_1309 target = hunt.target(this, HUNT_RANGE);
        if (target == null) {
            idle(world);
            return;
        }
        // A target returning mid-sink resets the count, but the Mind stays wherever it has sunk
        // to.
        idleTicks = 0;
        roam.reset();

        if (getPhase() == 1) {
            tickPhaseOne(world, target);
        } else {
            tickPhaseTwo(world, target);
        }

        faceTarget(target);
        pushBlobOpacity(world);
    }

    /** Nobody around: after {@value #IDLE_WAIT} ticks the Mind gives up
     *  and sinks under the ground, then clears its blobs and is gone. */
    private void idle(class_3218 world) {
        // When idle it is always fully shown, and so are its blobs.
        setOpacity(1F);
        pushBlobOpacity(world);
        // The first 300 ticks alone are spent roaming. The sink starts on tick 301.
        if (++idleTicks <= IDLE_WAIT) {
            roam.tick(this, true);
            return;
        }
        if (idleTicks == IDLE_WAIT + 1) {
            // Fifteen seconds alone: the sinking begins.
            method_5783(class_3417.field_38066, 1.6F, 0.5F);
        }
        // At 0.3 a tick the sink reaches SINK_DEPTH 24 after 80 ticks.
        double sunk = (idleTicks - IDLE_WAIT) * SINK_SPEED;
        method_18799(class_243.field_1353);
        // Y never goes below two above the world's bottom, and reaching three above it ends the
        // sink early.
        method_30634(method_23317(), Math.max(method_23318() - SINK_SPEED, world.method_31607() + 2), method_23321());
        field_6007 = true;
        // Particles around it, so the sinking reads.
        world.method_65096(class_2398.field_38002, method_23317(), method_23318() + 1, method_23321(), 6, 0.8, 0.5, 0.8, 0.01);
        if (sunk >= SINK_DEPTH || method_23318() <= world.method_31607() + 3) {
            clearMinions(world);
            method_31472();
        }
    }

    // ==================================================================
    //  Phase one: the hive queen on the ground
    // ==================================================================

    private void tickPhaseOne(class_3218 world, class_1309 target) {
        // In phase one it never moves by velocity. Only burrows relocate it.
        method_18799(class_243.field_1353);
        if (!settled) {
            settleInGround(world);
        }

        payOutGates(world, target);

        // --- the burrow cycle: fade, move, and spit while fading
        if (fadeTicks > 0) {
            tickBurrowFade(world, target);
            return;
        }
        // The timer only counts while no fade is running, so a full burrow cycle is 100 ticks plus
        // 16 out and 16 back in.
        if (--burrowTimer > 0) {
            return;
        }
        burrowTimer = BURROW_INTERVAL;
        fadeTicks = FADE_TICKS;
        fadingOut = true;
        world.method_8396(null, method_24515(), class_3417.field_38066, method_5634(), 3F, 0.7F);
    }

    /** While fading it spits vile at the target every few ticks. Once
     *  faded out it surfaces in the ground near the target, takes its
     *  swarm along and fades back in. */
    private void tickBurrowFade(class_3218 world, class_1309 target) {
        --fadeTicks;
        // The value is read after the decrement. Fading out goes 15/16 down to 0, and fading in
        // goes 1/16 up to 1.
        float t = fadeTicks / (float) FADE_TICKS;
        setOpacity(fadingOut ? t : 1F - t);
        world.method_65096(class_2398.field_38002, method_23317(), method_23323(0.5), method_23321(), 4, 1.2, 1.0, 1.2, 0.02);
        // At fadeTicks 12, 8, 4 and 0 that is four spits per fade, eight per burrow.
        if (fadeTicks % 4 == 0) {
            spitAt(world, target);
        }
        if (fadeTicks > 0) {
            return;
        }
        if (fadingOut) {
            // It moves only once fully faded out, and the blobs are re-ringed around the new spot
            // before it fades back in.
            emergeInGround(world, target);
            moveBlobsHome(world);
            fadingOut = false;
            fadeTicks = FADE_TICKS;
            world.method_8396(null, method_24515(), class_3417.field_38067, method_5634(), 3F, 0.8F);
        } else {
            setOpacity(1F);
        }
    }

    /** Health gates: at random, five more blobs into orbit or five Dank
     *  Creepers at you. */
    private void payOutGates(class_3218 world, class_1309 target) {
        // A while rather than an if, so one heavy blow that crosses several gates pays out each of
        // them in the same tick.
        float health = method_6032() / method_6063();
        while (gatesFired < PHASE_ONE_GATES.length && health <= PHASE_ONE_GATES[gatesFired]) {
            ++gatesFired;
            if (field_5974.method_43056()) {
                for (int i = 0; i < GATE_REINFORCEMENTS; i++) {
                    // Gate blobs take slots past 15 but are placed on a 15-slot ring, so their
                    // angles repeat those of the first blobs.
                    spawnBlob(world, blobIds.size() + i, BLOB_COUNT);
                }
            } else {
                for (int i = 0; i < GATE_REINFORCEMENTS; i++) {
                    spawnDankCreeper(world, target);
                }
            }
        }
    }

    private void summonSwarm(class_3218 world) {
        if (swarmSummoned) {
            return;
        }
        swarmSummoned = true;
        for (int i = 0; i < BLOB_COUNT; i++) {
            spawnBlob(world, i, BLOB_COUNT);
        }
    }

    /** One orbiting blob, in slot {@code i} of {@code total} ring slots. */
    private void spawnBlob(class_3218 world, int i, int total) {
        HiveBlobEntity blob = ModEntities.HIVE_BLOB.method_5883(world, class_3730.field_16471);
        if (blob == null) {
            return;
        }
        // There are 15 slots at 24 degrees apart and 4.5 blocks out. Heights cycle through +1, +2
        // and +3 by slot; the max guards a zero total.
        double angle = 2 * Math.PI * i / Math.max(1, total);
        blob.method_5808(method_23317() + Math.cos(angle) * 4.5D,
                method_23318() + 2.0D + (i % 3) - 1.0D,
                method_23321() + Math.sin(angle) * 4.5D, 0.0F, 0.0F);
        blob.setOwner(method_5667());
        blob.setRingSlot(i, total);
        blob.setOpacity(getOpacity());
        blob.method_5971();
        world.method_8649(blob);
        blobIds.add(blob.method_5667());
    }

    /** After a burrow: put the swarm back in its ring around the Mind. */
    private void moveBlobsHome(class_3218 world) {
        // The ring is rebuilt over the blobs still tracked, so after losses the survivors spread
        // evenly again.
        int total = Math.max(1, blobIds.size());
        for (int i = 0; i < blobIds.size(); i++) {
            if (world.method_14190(blobIds.get(i)) instanceof HiveBlobEntity blob) {
                double angle = 2 * Math.PI * i / total;
                blob.method_5808(method_23317() + Math.cos(angle) * 4.5D,
                        method_23318() + 2.0D + (i % 3) - 1.0D,
                        method_23321() + Math.sin(angle) * 4.5D, blob.method_36454(), 0.0F);
                blob.method_18799(class_243.field_1353);
                blob.field_6007 = true;
            }
        }
    }

    /** Blobs shimmer with the Mind: faded when the Mind is faded. */
    private void pushBlobOpacity(class_3218 world) {
        if (blobIds.isEmpty()) {
            return;
        }
        for (UUID id : blobIds) {
            if (world.method_14190(id) instanceof HiveBlobEntity blob) {
                blob.setOpacity(getOpacity());
            }
        }
    }

    private void spitAt(class_3218 world, class_1309 target) {
        // It aims from 1.5 above the Mind's feet toward the target.
        class_243 dir = target.method_33571().method_1020(method_19538().method_1031(0, 1.5, 0)).method_1029();
        EvilProjectileEntity spit = new EvilProjectileEntity(ModEntities.VILE_SPIT, world, this);
        // The spit starts 2 blocks along the aim so it does not begin inside the body.
        spit.method_5814(method_23317() + dir.field_1352 * 2, method_23323(0.7) + dir.field_1351 * 2,
                method_23321() + dir.field_1350 * 2);
        spit.method_18799(dir.method_1021(0.85D));
        world.method_8649(spit);
    }

    // ==================================================================
    //  Phase two
    // ==================================================================

    /** At or below {@value #PHASE_TWO_AT} of its health: rise. Every
     *  blob dies here, however far off it is. */
    private void maybeEnterPhaseTwo(class_3218 world) {
        if (getPhase() >= 2 || method_6032() > method_6063() * PHASE_TWO_AT) {
            return;
        }
        field_6011.method_12778(PHASE, 2);
        setOpacity(1F);
        // The cycle opens on a drift.
        act = Act.DRIFT;
        // The first drift is a flat 80 ticks with no spin roll. Later drifts come from beginDrift.
        actTicks = DRIFT_MIN;

        // It breaks out: straight up, so "it went up" is obvious.
        method_5808(method_23317(), method_23318() + BURIED_DEPTH + 1.0D, method_23321(), method_36454(), 0.0F);
        field_6007 = true;

        // Blobs are killed wherever they are, and then the list is emptied, so phase two never
        // pushes opacity to them or clears them again.
        for (UUID id : blobIds) {
            if (world.method_14190(id) instanceof HiveBlobEntity blob) {
                blob.method_5768(world);
            }
        }
        blobIds.clear();
        world.method_8396(null, method_24515(), class_3417.field_38075, method_5634(), 4F, 0.5F);
        for (class_1657 player : world.method_18766(p -> p.method_5739(this) < BOSS_RADIUS)) {
            player.method_7353(class_2561.method_43471("brinebex.boss.hive_mind.phase2"), false);
        }
    }

    private void tickPhaseTwo(class_3218 world, class_1309 target) {
        // This only runs in phase two, which always covers the 0.25 threshold since phase two
        // starts at 0.80.
        updateCreeperMood(world);

        // Disgorging pins it where it stands until the worms are out.
        if (tickDisgorging(world)) {
            return;
        }

        // Too far from the target, it surfaces beside them instead.
        leash(world, target);

        maybeDisgorge(world, target);

        switch (act) {
            case DRIFT -> tickDrift(world, target);
            case VANISH -> tickVanish(world, target);
            case LUNGE_CIRCLE -> tickLungeCircle(world, target);
            case LUNGE -> tickLunge(world, target);
            case SEMICIRCLE -> tickSemicircle(world, target);
            case HORIZONTAL -> tickHorizontal(world, target);
        }
        // Contact is checked every phase-two tick with no spacing of its own, while it drifts,
        // dashes or sweeps.
        strikeContact(world);
    }

    /** While any spewed worm is still coming out the Mind holds still.
     *  Returns whether it did — out of the {@link #spewingIds} list goes
     *  each worm the moment it dies, is unloaded, or has finished
     *  spewing. */
    private boolean tickDisgorging(class_3218 world) {
        if (spewingIds.isEmpty()) {
            return false;
        }
        // A worm leaves the list when its id no longer resolves to a worm head, when it has died,
        // or when it has finished spewing.
        spewingIds.removeIf(id -> !(world.method_14190(id) instanceof WormHeadEntity head)
                || !head.method_5805() || !head.isSpewing());
        if (spewingIds.isEmpty()) {
            field_6011.method_12778(DISGORGING, false);
            return false;
        }
        method_18799(class_243.field_1353);
        field_6007 = true;
        class_243 mouth = method_19538().method_1031(0, method_17682() * 0.55, 0);
        world.method_65096(class_2398.field_38002, mouth.field_1352, mouth.field_1351, mouth.field_1350, 6, 0.7, 0.4, 0.7, 0.08);
        return true;
    }

    public boolean isDisgorging() {
        return field_6011.method_12789(DISGORGING);
    }

    /** Once it is at or below {@value #DISGORGE_AT} of its health, it may
     *  disgorge its worms — once — the chance rising as health runs out. */
    private void maybeDisgorge(class_3218 world, class_1309 target) {
        float health = method_6032() / method_6063();
        if (disgorged || health > DISGORGE_AT) {
            return;
        }
        // The chance here is 50 × fraction² thousandths, where fraction is how far below 0.15
        // health has fallen. At 0.075 health that is round(12.5) = 13 per mille, and at zero it is
        // 50. It rounds to zero until health is at or below 0.135, so nothing can happen in the
        // top tenth of the window.
        if (field_6012 % 8 != 4) { // once every eight ticks
            return;
        }
        float fraction = 1F - class_3532.method_15363(health / DISGORGE_AT, 0F, 1F);
        // This is an integer per mille compared against a draw of 0 to 999.
        int permille = Math.round(DISGORGE_PERMILLE_AT_ZERO * fraction * fraction);
        if (permille > 0 && field_5974.method_43048(1000) < permille) {
            disgorgeWorms(world, target);
        }
    }

    /** Farther than {@value #LEASH_RANGE} from the target: surface near
     *  them and start a fresh drift. */
    private void leash(class_3218 world, class_1309 target) {
        // The comparison is on squared distances, 34² = 1156, which avoids a square root.
        if (method_5858(target) <= LEASH_RANGE * LEASH_RANGE) {
            return;
        }
        emergeNear(world, target, 8D, 14D, 2D);
        setOpacity(1F);
        // The fresh drift replaces whatever act was running.
        beginDrift();
    }

    /** The drift's speed, rising with the missing health. */
    private double driftSpeed() {
        float missing = 1F - class_3532.method_15363(method_6032() / method_6063(), 0F, 1F);
        // At full health this is 0.11, at half 0.22 and at zero 0.33 blocks a tick.
        return DRIFT_SPEED + DRIFT_RAGE * missing;
    }

    private void tickDrift(class_3218 world, class_1309 target) {
        if (spinTicks > 0) {
            --spinTicks;
            // 24 degrees a tick for 30 ticks is two full turns. faceTarget leaves the heading
            // alone while spinTicks is above zero.
            method_36456(method_36454() + 24F);
            approach(target, SPIN_SPEED, DRIFT_ACCEL * 2);
        } else {
            approach(target, driftSpeed(), DRIFT_ACCEL);
        }
        if (--actTicks > 0) {
            return;
        }
        // The drift ends in a vanish, dashing toward the target.
        act = Act.VANISH;
        actTicks = VANISH_TICKS;
        class_243 toward = target.method_19538().method_1031(0, 1, 0).method_1020(method_19538());
        // If the target is within a hundredth of a block of the aim point, the dash falls back to
        // +Z instead of normalising a near-zero vector.
        dashDirection = toward.method_1027() < 1.0E-4D
                ? new class_243(0D, 0D, 1D) : toward.method_1029();
        world.method_8396(null, method_24515(), class_3417.field_38075, method_5634(), 3.5F, 1.6F);

        // Every vanish calls in adds.
        spawnDankCreeper(world, target);
        spawnDevourer(world, target);
        spawnEaterOfSouls(world, target);
    }

    /** It dashes along its dash direction while fading out. */
    private void tickVanish(class_3218 world, class_1309 target) {
        --actTicks;
        // Opacity is actTicks over FADE_TICKS, clamped. With 20 vanish ticks it stays at 1 until
        // 16 are left, then fades to 0 on the last tick.
        setOpacity(class_3532.method_15363(actTicks / (float) FADE_TICKS, 0F, 1F));
        method_18799(dashDirection.method_1021(VANISH_SPEED));
        method_5784(class_1313.field_6308, method_18798());
        world.method_65096(class_2398.field_38002, method_23317(), method_23323(0.5), method_23321(), 5, 1.0, 1.0, 1.0, 0.02);
        if (actTicks > 0) {
            return;
        }
        method_18799(class_243.field_1353);
        // At 2 drifts per special, every second vanish leads into a special instead of a new
        // drift.
        if (++driftsSinceSpecial >= DRIFTS_PER_SPECIAL) {
            driftsSinceSpecial = 0;
            beginSpecial(world, target);
        } else {
            // A plain drift resumes 14 to 22 blocks out, 2 above the target's feet.
            emergeNear(world, target, 14D, 22D, 2D);
            setOpacity(1F);
            beginDrift();
        }
    }

    /** Picks the next special from those its health has unlocked — the
     *  lunge always, the others lower down. Never the same twice running
     *  when there is a choice. */
    private void beginSpecial(class_3218 world, class_1309 target) {
        float health = method_6032() / method_6063();
        List<Special> pool = new ArrayList<>();
        // The lunge is always in the pool. SEMICIRCLE joins at 0.53 health and HORIZONTAL at 0.27.
        pool.add(Special.LUNGE);
        if (health <= SEMICIRCLE_AT) {
            pool.add(Special.SEMICIRCLE);
        }
        if (health <= HORIZONTAL_AT) {
            pool.add(Special.HORIZONTAL);
        }
        Collections.shuffle(pool, new Random(field_5974.method_43055()));
        Special chosen = pool.get(0);
        // A repeat is only avoided when there is more than one choice. Above 0.53 health every
        // special is a lunge.
        if (pool.size() > 1 && chosen == lastSpecial) {
            chosen = pool.get(1);
        }
        lastSpecial = chosen;

        switch (chosen) {
            case LUNGE -> {
                // With min and max range equal, it surfaces exactly 7 blocks out. The orbit angle
                // is then taken from that spot, so the circling starts where it appeared.
                emergeNear(world, target, LUNGE_CIRCLE_RADIUS, LUNGE_CIRCLE_RADIUS, 1.5D);
                circleAngle = Math.atan2(method_23321() - target.method_23321(), method_23317() - target.method_23317());
                act = Act.LUNGE_CIRCLE;
                actTicks = LUNGE_CIRCLE_TICKS;
            }
            case SEMICIRCLE -> {
                // Start below the target: the sweep rises as it arcs around.
                method_5808(target.method_23317(), target.method_23318() - 6.0D, target.method_23321(),
                        method_36454(), 0.0F);
                circleAngle = field_5974.method_43058() * Math.PI * 2;
                setOpacity(1F);
                act = Act.SEMICIRCLE;
                actTicks = SEMICIRCLE_TICKS;
                world.method_8396(null, method_24515(), class_3417.field_38830, method_5634(), 3F, 0.7F);
            }
            case HORIZONTAL -> {
                double angle = field_5974.method_43058() * Math.PI * 2;
                dashDirection = new class_243(Math.cos(angle), 0, Math.sin(angle));
                // It starts 14 blocks behind the target along the pass, 9 above. At 0.85 a tick it
                // is over the target after about 16 ticks, and it covers 27.2 blocks in the
                // 32-tick pass.
                method_5808(target.method_23317() - dashDirection.field_1352 * (HORIZONTAL_HEIGHT + 5),
                        target.method_23318() + HORIZONTAL_HEIGHT,
                        target.method_23321() - dashDirection.field_1350 * (HORIZONTAL_HEIGHT + 5),
                        method_36454(), 0.0F);
                setOpacity(1F);
                act = Act.HORIZONTAL;
                actTicks = HORIZONTAL_TICKS;
                world.method_8396(null, method_24515(), class_3417.field_38831, method_5634(), 3F, 1.2F);
            }
        }
    }

    /** Lunge charge-up: orbiting the player at arm's length, fading in. */
    private void tickLungeCircle(class_3218 world, class_1309 target) {
        --actTicks;
        // Opacity is read after the decrement: 1/30 on the first tick, reaching 1 as actTicks
        // reaches 0.
        setOpacity(1F - actTicks / (float) LUNGE_CIRCLE_TICKS);
        // At 0.16 radians a tick for 30 ticks, it sweeps 4.8 radians, about 275 degrees, before
        // the dash.
        circleAngle += 0.16D;
        class_243 on = target.method_19538().method_1031(
                Math.cos(circleAngle) * LUNGE_CIRCLE_RADIUS, 2,
                Math.sin(circleAngle) * LUNGE_CIRCLE_RADIUS);
        method_30634(on.field_1352, on.field_1351, on.field_1350);
        field_6007 = true;
        world.method_65096(class_2398.field_38002, method_23317(), method_23323(0.5), method_23321(), 3, 0.8, 0.8, 0.8, 0.02);
        if (actTicks > 0) {
            return;
        }
        setOpacity(1F);
        class_243 toward = target.method_19538().method_1031(0, 1, 0).method_1020(method_19538());
        dashDirection = toward.method_1027() < 1.0E-4D ? new class_243(0D, 0D, 1D) : toward.method_1029();
        act = Act.LUNGE;
        actTicks = LUNGE_TICKS;
        world.method_8396(null, method_24515(), class_3417.field_14733, method_5634(), 3F, 0.9F);
    }

    /** The dash: straight at where the player was. Contact in the
     *  shared {@link #strikeContact} strikes them on the way past. */
    private void tickLunge(class_3218 world, class_1309 target) {
        // The dash direction is fixed when the circle ends and is never re-aimed, so it flies at
        // where the target was.
        method_18799(dashDirection.method_1021(LUNGE_SPEED));
        method_5784(class_1313.field_6308, method_18798());
        if (--actTicks <= 0) {
            beginDrift();
        }
    }

    /** The sweep: half a turn around the target, climbing from below to
     *  above, and the adds ride in with it. No fade: it swings around in
     *  the open. */
    private void tickSemicircle(class_3218 world, class_1309 target) {
        // Progress runs from 0 on the first tick to 59/60 on the last, so the climb ends just
        // short of +4.
        float progress = 1F - actTicks / (float) SEMICIRCLE_TICKS;
        double angle = circleAngle + Math.PI * progress;
        // Half a turn around the target while climbing from four blocks
        // below to four above.
        class_243 on = target.method_19538().method_1031(
                Math.cos(angle) * SEMICIRCLE_RADIUS,
                -4.0D + 8.0D * progress,
                Math.sin(angle) * SEMICIRCLE_RADIUS);
        method_30634(on.field_1352, on.field_1351, on.field_1350);
        field_6007 = true;

        // The adds come in at 45, 30, 15 and 2 ticks left, which is a quarter, half, three
        // quarters and the end of the sweep.
        if (actTicks == 45) {
            spawnDankCreeper(world, target);
        } else if (actTicks == 30) {
            spawnDarkHeart(world, target);
        } else if (actTicks == 15) {
            spawnDevourer(world, target);
        } else if (actTicks == 2) {
            spawnEaterOfSouls(world, target);
        }
        if (--actTicks <= 0) {
            beginDrift();
        }
    }

    /** Drops shade nimbuses where it passes, spread evenly over the
     *  pass. */
    private void tickHorizontal(class_3218 world, class_1309 target) {
        method_18799(dashDirection.method_1021(HORIZONTAL_SPEED));
        method_5784(class_1313.field_6308, method_18798());
        // Here every is 32 / 10 = 3, so nimbuses drop at 30, 27, … 3 ticks left, ten in all. The
        // max guards a pass shorter than the nimbus count.
        int every = Math.max(1, HORIZONTAL_TICKS / HORIZONTAL_NIMBUSES);
        if (actTicks % every == 0) {
            ShadeNimbusEntity nimbus = ModEntities.SHADE_NIMBUS.method_5883(world, class_3730.field_16471);
            if (nimbus != null) {
                nimbus.method_5808(method_23317(), method_23318(), method_23321(), 0.0F, 0.0F);
                world.method_8649(nimbus);
            }
        }
        if (--actTicks <= 0) {
            beginDrift();
        }
    }

    private void beginDrift() {
        act = Act.DRIFT;
        // 80 plus a draw of up to 40 gives 80 to 120 ticks, both ends included.
        actTicks = DRIFT_MIN + field_5974.method_43048(DRIFT_MAX - DRIFT_MIN + 1);
        // A draw of zero out of SPIN_CHANCE opens a spin, so half the drifts spin at 2.
        spinTicks = field_5974.method_43048(SPIN_CHANCE) == 0 ? SPIN_TICKS : 0;
        method_18799(class_243.field_1353);
        setOpacity(1F);
    }

    /** Steers toward the target's body: the velocity decays by a tenth
     *  and turns toward them by {@code accel} per tick, and anything
     *  faster than {@code speed} is pulled down to it. */
    private void approach(class_1309 target, double speed, double accel) {
        class_243 toward = target.method_19538().method_1031(0, 1, 0).method_1020(method_19538());
        // The velocity keeps nine tenths of itself each tick. That gives the drift momentum, so it
        // swings past rather than stopping dead.
        class_243 velocity = method_18798().method_1021(0.9D);
        // When it sits on the aim point, no steer is added, so a zero vector is never normalised.
        if (toward.method_1027() > 1.0E-4D) {
            velocity = velocity.method_1019(toward.method_1029().method_1021(accel));
        }
        // Only the magnitude is capped. The direction is left as steered.
        if (velocity.method_1033() > speed) {
            velocity = velocity.method_1029().method_1021(speed);
        }
        method_18799(velocity);
        method_5784(class_1313.field_6308, method_18798());
    }

    /** The phase-two strike: anything it ploughs through is hurt with its
     *  contact damage and poisoned. */
    private void strikeContact(class_3218 world) {
        for (class_1309 victim : EvilTargeting.victims(world, this, 1.8D)) {
            victim.method_64397(world, method_48923().method_48812(this), CONTACT_DAMAGE);
            victim.method_37222(new class_1293(class_1294.field_5899, POISON_TICKS, 0), this);
        }
    }

    // ==================================================================
    //  Ground work
    // ==================================================================

    /** Phase one: the body settles onto the floor beneath it. */
    private void settleInGround(class_3218 world) {
        settled = true;
        double y = floorUnder(world, method_23317(), method_23318(), method_23321()) - BURIED_DEPTH;
        method_5808(method_23317(), y, method_23321(), method_36454(), 0.0F);
        field_6007 = true;
        moveBlobsHome(world);
    }

    /** The top of the first block with collision at or below
     *  {@code fromY + 1}, searching {@value #FLOOR_SEARCH} blocks down;
     *  if none is found, the heightmap top. */
    private static double floorUnder(class_3218 world, double x, double fromY, double z) {
        int bx = class_3532.method_15357(x);
        int bz = class_3532.method_15357(z);
        // The search starts one block above the given height, so a floor level with the feet is
        // still found.
        class_2338.class_2339 pos = new class_2338.class_2339(bx, class_3532.method_15357(fromY) + 1, bz);
        for (int i = 0; i < FLOOR_SEARCH; i++) {
            if (!world.method_8320(pos).method_26220(world, pos).method_1110()) {
                // The top face of the solid block is returned, one above its block Y.
                return pos.method_10264() + 1D;
            }
            pos.method_10100(0, -1, 0);
            // The search stops at the world's bottom even if fewer than 384 blocks have been
            // tried.
            if (pos.method_10264() <= world.method_31607()) {
                break;
            }
        }
        // With no collision found in range, it falls back to the heightmap top at that column.
        return world.method_8624(class_2902.class_2903.field_13203, bx, bz);
    }

    /** Phase-one burrow-up: surface on the floor near the target, trying
     *  a few spots for one with room. */
    private void emergeInGround(class_3218 world, class_1309 target) {
        double x = method_23317();
        double z = method_23321();
        double y = method_23318();
        // Six tries. If none has room, the last spot tried is used anyway.
        for (int attempt = 0; attempt < 6; attempt++) {
            double angle = field_5974.method_43058() * Math.PI * 2;
            double range = BURROW_MIN_RANGE + field_5974.method_43058() * (BURROW_MAX_RANGE - BURROW_MIN_RANGE);
            x = target.method_23317() + Math.cos(angle) * range;
            z = target.method_23321() + Math.sin(angle) * range;
            // The floor is searched from the target's height, not the Mind's.
            y = floorUnder(world, x, target.method_23318(), z) - BURIED_DEPTH;
            if (world.method_8587(this, method_18377(method_18376())
                    .method_30231(x, y + BURIED_DEPTH + 0.1, z))) {
                break;
            }
        }
        method_5808(x, y, z, method_36454(), 0.0F);
        method_18799(class_243.field_1353);
        field_6007 = true;
    }

    /** Surface somewhere between {@code minRange} and {@code maxRange}
     *  from the target, {@code height} above their feet, trying a few
     *  spots for one with room. */
    private void emergeNear(class_3218 world, class_1309 target, double minRange, double maxRange, double height) {
        double x = method_23317();
        double y = method_23318();
        double z = method_23321();
        for (int attempt = 0; attempt < 6; attempt++) {
            double angle = field_5974.method_43058() * Math.PI * 2;
            // The max keeps a reversed range from placing it inside minRange.
            double range = minRange + field_5974.method_43058() * Math.max(0D, maxRange - minRange);
            x = target.method_23317() + Math.cos(angle) * range;
            z = target.method_23321() + Math.sin(angle) * range;
            y = target.method_23318() + height;
            if (world.method_8587(this, method_18377(method_18376()).method_30231(x, y, z))) {
                break;
            }
        }
        method_5808(x, y, z, method_36454(), 0.0F);
        method_18799(class_243.field_1353);
        field_6007 = true;
    }

    /** Drops blob, creeper and Dark Heart ids whose entities are gone or
     *  dead, so the ring and the creeper limit only count live ones. */
    private void forgetDeadMinions(class_3218 world) {
        // This runs each tick before any spawn or gate, so the ring, the creeper limit and the
        // one-heart rule count only live minions.
        blobIds.removeIf(id -> !(world.method_14190(id) instanceof HiveBlobEntity blob) || !blob.method_5805());
        creeperIds.removeIf(id -> !(world.method_14190(id) instanceof DankCreeperEntity creeper) || !creeper.method_5805());
        if (darkHeartId != null && !(world.method_14190(darkHeartId) instanceof DarkHeartEntity heart && heart.method_5805())) {
            darkHeartId = null;
        }
    }

    /** At or below the sacrifice health, every still-living creeper is
     *  ordered in. */
    private void updateCreeperMood(class_3218 world) {
        if (method_6032() > method_6063() * CREEPER_SACRIFICE_AT) {
            return;
        }
        for (UUID id : creeperIds) {
            // Creepers already sacrificing are skipped, so the order goes out once per creeper.
            if (world.method_14190(id) instanceof DankCreeperEntity creeper && !creeper.isSacrificing()) {
                creeper.startSacrifice();
            }
        }
    }

    // ==================================================================
    //  The spawn list
    //
    //  Creepers, the Dark Heart and the fliers arrive as telegraphed
    //  swells (queued here, finished in tickPendingSpawns). The worms
    //  arrive at once.
    // ==================================================================

    /** A telegraphed arrival waiting out its swell. */
    private record PendingSpawn(class_1299<?> type, class_243 at, boolean fullSize, int ticks) {}

    /** Telegraphed spawns. */
    private static final int TELEGRAPH_TICKS = 15;
    private final List<PendingSpawn> pending = new ArrayList<>();

    /** A swell at the mark, then the spawn follows it into existence. */
    private void telegraph(class_3218 world, class_1299<?> type, class_243 at, boolean fullSize) {
        pending.add(new PendingSpawn(type, at, fullSize, TELEGRAPH_TICKS));
    }

    private void tickPendingSpawns(class_3218 world) {
        if (pending.isEmpty()) {
            return;
        }
        // The loop walks backward so that removing entry i leaves the unvisited lower indices in
        // place.
        for (int i = pending.size() - 1; i >= 0; i--) {
            PendingSpawn spawn = pending.get(i);
            if (spawn.ticks() > 0) {
                // The spread shrinks as the swell closes: 1.8 at 15 ticks left, 0.2 at 0.
                double spread = 1.6D * (spawn.ticks() / (double) TELEGRAPH_TICKS) + 0.2D;
                world.method_65096(class_2398.field_38002, spawn.at().field_1352, spawn.at().field_1351, spawn.at().field_1350,
                        5, spread, spread, spread, 0.02);
                // The sound plays only on the swell's first tick.
                if (spawn.ticks() == TELEGRAPH_TICKS) {
                    world.method_8396(null, class_2338.method_49638(spawn.at()),
                            class_3417.field_38061, method_5634(), 1.2F, 1.4F);
                }
                // The record is immutable, so each tick replaces it with one tick less. The swell
                // runs from 15 down to 1, and release comes on the following tick.
                pending.set(i, new PendingSpawn(spawn.type(), spawn.at(), spawn.fullSize(), spawn.ticks() - 1));
            } else {
                // The spawn is removed before release, so an early return in release still never
                // leaves it queued.
                pending.remove(i);
                release(world, spawn);
            }
        }
    }

    /** The swell is over: the creature exists. */
    private void release(class_3218 world, PendingSpawn spawn) {
        class_1297 entity = spawn.type().method_5883(world, class_3730.field_16471);
        // A type that does not create a mob is dropped without spawning.
        if (!(entity instanceof class_1308 mob)) {
            return;
        }
        mob.method_5808(spawn.at().field_1352, spawn.at().field_1351, spawn.at().field_1350,
                field_5974.method_43057() * 360F, 0.0F);
        // Full size only applies to ChargerEntity. For any other mob the flag is ignored.
        if (spawn.fullSize()) {
            if (mob instanceof ChargerEntity charger) {
                charger.setFullSize();
            }
        }
        if (mob instanceof DankCreeperEntity creeper) {
            // Arriving when the call is already out doesn't leave it out
            // in the cold.
            if (method_6032() <= method_6063() * CREEPER_SACRIFICE_AT) {
                creeper.startSacrifice();
            }
            creeper.method_5971();
            // A creeper is tracked only from release onward. This list is what both the limit and
            // the sacrifice order read.
            creeperIds.add(creeper.method_5667());
        }
        if (mob instanceof DarkHeartEntity heart) {
            heart.method_5971();
            // The heart id is only set on release, so a second call during the first heart's swell
            // is not refused.
            darkHeartId = heart.method_5667();
        }
        world.method_8649(mob);
        world.method_65096(class_2398.field_38002, spawn.at().field_1352, spawn.at().field_1351, spawn.at().field_1350,
                40, 0.5, 0.5, 0.5, 0.25);
    }

    /** A spawn point a few blocks around and above a target, for the
     *  telegraphed spawns. */
    private class_243 spotNear(class_1309 target, double radius, double height) {
        double angle = field_5974.method_43058() * Math.PI * 2;
        return new class_243(target.method_23317() + Math.cos(angle) * radius, target.method_23318() + height,
                target.method_23321() + Math.sin(angle) * radius);
    }

    /** Puts an entity at a random spot {@code radius} around and
     *  {@code height} above a target. */
    private void placeNear(class_1297 entity, class_1309 target, double radius, double height) {
        double angle = field_5974.method_43058() * Math.PI * 2;
        entity.method_5808(target.method_23317() + Math.cos(angle) * radius, target.method_23318() + height,
                target.method_23321() + Math.sin(angle) * radius, 0.0F, 0.0F);
    }

    private void spawnDankCreeper(class_3218 world, class_1309 target) {
        // The limit counts only creepers already released. Swells still waiting in pending are not
        // counted, so several calls in one tick all pass this check.
        if (creeperIds.size() >= DANK_CREEPER_LIMIT) {
            return;
        }
        telegraph(world, ModEntities.DANK_CREEPER, spotNear(target, 5D, 3D), false);
    }

    private void spawnDarkHeart(class_3218 world, class_1309 target) {
        if (darkHeartId != null) {
            return; // one at a time
        }
        telegraph(world, ModEntities.DARK_HEART, spotNear(target, 6D, 6D), false);
    }

    /** A {@link WormType#DEVOURER} (one time in four) or else a {@link
     *  WormType#WORLD_FEEDER}, coming up from below the player. */
    private void spawnDevourer(class_3218 world, class_1309 target) {
        // One draw in four is a devourer, and the rest are world-feeders.
        WormType type = field_5974.method_43048(4) == 0 ? WormType.DEVOURER : WormType.WORLD_FEEDER;
        WormHeadEntity head = WormVariants.headType(type)
                .method_5883(world, class_3730.field_16471);
        if (head == null) {
            return;
        }
        // The worm comes up within four blocks either way of the target.
        double x = target.method_23317() + (field_5974.method_43058() - 0.5D) * 8D;
        double z = target.method_23321() + (field_5974.method_43058() - 0.5D) * 8D;
        // It starts 8 below the target's feet, but never lower than 6 above the world's bottom.
        head.method_5808(x, Math.max(world.method_31607() + 6D, target.method_23318() - 8D), z,
                field_5974.method_43057() * 360F, 0.0F);
        world.method_8649(head);
        head.buildBody(world, type);
    }

    private void spawnEaterOfSouls(class_3218 world, class_1309 target) {
        // Three in four are Corruptors, and only those are released at full size.
        boolean corruptor = field_5974.method_43048(4) != 0;
        telegraph(world, corruptor ? ModEntities.CORRUPTOR : ModEntities.EATER_OF_SOULS,
                spotNear(target, 6D, 2D), corruptor);
    }

    // ==================================================================
    //  Disgorging
    // ==================================================================

    /** Spews an Eater of Worlds out of the mouth, then two to four
     *  smaller worms after it. */
    private void disgorgeWorms(class_3218 world, class_1309 target) {
        // The flag is set before any spew, so the disgorge happens at most once even if every head
        // fails to spawn.
        disgorged = true;
        field_6011.method_12778(DISGORGING, true);
        class_243 mouth = method_19538().method_1031(0, method_17682() * 0.55, 0);
        spew(world, WormType.EATER_OF_WORLDS, mouth, EOW_SPEW_TICKS);

        // That is two to four more worms after the Eater of Worlds.
        int extra = 2 + field_5974.method_43048(3);
        for (int i = 0; i < extra; i++) {
            spew(world, field_5974.method_43056() ? WormType.WORLD_FEEDER : WormType.DEVOURER, mouth, 1);
        }
        world.method_65096(class_2398.field_38002, mouth.field_1352, mouth.field_1351, mouth.field_1350,
                120, 1.0, 0.6, 1.0, 0.35);
        world.method_8396(null, method_24515(), class_3417.field_38830, method_5634(), 4F, 0.6F);
    }

    /** Spits one worm out of the mouth: the head erupts from {@code from}
     *  and the body streams out behind it, then it is launched. */
    private void spew(class_3218 world, WormType type, class_243 from, int ticksPerSegment) {
        WormHeadEntity head = WormVariants.headType(type).method_5883(world, class_3730.field_16471);
        if (head == null) {
            return;
        }
        head.method_5808(from.field_1352, from.field_1351, from.field_1350, field_5974.method_43057() * 360F, 0.0F);
        world.method_8649(head);
        head.spewBody(world, type, ticksPerSegment);
        // While any id here is still spewing, tickDisgorging pins the Mind and plays the disgorge
        // animation.
        spewingIds.add(head.method_5667()); // holds the Mind still until it has finished spewing
        // Launched upward, with a little random sideways drift.
        head.launch(new class_243((field_5974.method_43058() - 0.5D) * 0.8D, 1D, (field_5974.method_43058() - 0.5D) * 0.8D),
                SPEW_LAUNCH_TICKS);
    }

    // ==================================================================
    //  Rendering hooks
    // ==================================================================

    public float deathBeamProgress(float tickDelta) {
        if (field_6213 <= 0) {
            return 0F;
        }
        // The beam fills over the first 40 percent of the death, 40 ticks, and stays at 1
        // afterward.
        float progress = (field_6213 + tickDelta) / DEATH_TICKS;
        return class_3532.method_15363(progress / DEATH_CONVULSE_AT, 0F, 1F);
    }

    public float deathPulse(float tickDelta) {
        if (field_6213 <= 0) {
            return 1F;
        }
        float progress = (field_6213 + tickDelta) / DEATH_TICKS;
        if (progress < DEATH_CONVULSE_AT) {
            return 1F;
        }
        // The pulse is 1 until convulsing starts. After that it swings by ±0.08 rising to ±0.34,
        // at a rate rising from 0.7 to 2.3 over the last 60 ticks.
        float t = (progress - DEATH_CONVULSE_AT) / (1F - DEATH_CONVULSE_AT);
        float speed = 0.7F + 1.6F * t;
        float depth = 0.08F + 0.26F * t;
        return 1F + depth * class_3532.method_15374((field_6213 + tickDelta) * speed);
    }

    // ==================================================================
    //  Damage
    // ==================================================================

    /** Blows of one damage type are ignored unless they also carry the
     *  overriding tag. A blow that lands may call in a worm or a flier. */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (source.method_49708(class_8111.field_42340) && !source.method_48789(class_8103.field_42242)) {
            return false;
        }
        boolean hurt = super.method_64397(world, source, amount);
        // A blow that kills adds nothing, and adds need a target within hunt range.
        if (hurt && method_5805()) {
            class_1309 target = hunt.target(this, HUNT_RANGE);
            if (target != null) {
                // These are two separate draws, so one blow can bring both a worm and a flier.
                if (field_5974.method_43048(DEVOURER_ODDS) == 0) {
                    spawnDevourer(world, target);
                }
                if (field_5974.method_43048(EATER_ODDS) == 0) {
                    spawnEaterOfSouls(world, target);
                }
            }
        }
        return hurt;
    }

    // ==================================================================
    //  Boss bar
    // ==================================================================

    private void updateBossBar(class_3218 world) {
        // The audience is rebuilt each tick from living players within 96 blocks.
        bossBar.method_14091(true);
        BossBarWatcher.setAudience(bossBar, world.method_18766(
                p -> p.method_5739(this) < BOSS_RADIUS && p.method_5805()));
        // Clamped so overheal or a negative value never leaves the bar's range.
        bossBar.method_5408(class_3532.method_15363(method_6032() / method_6063(), 0F, 1F));
        if (world.method_8503() != null) {
            BossBarWatcher.keepAlive(bossBar, world.method_8503().method_3780());
        }
    }

    private void faceTarget(class_1309 target) {
        double dx = target.method_23317() - method_23317();
        double dz = target.method_23321() - method_23321();
        // A spin owns the heading; otherwise it turns to face the target.
        if (spinTicks <= 0) {
            // 57.2957763671875 converts radians to degrees.
            method_36456(-(float) (class_3532.method_15349(dx, dz) * 57.2957763671875D));
        }
        field_6283 = method_36454();
        field_6241 = method_36454();
    }

    // --- death --------------------------------------------------------------------------

    /** A custom death: held still at first, then convulsing harder and
     *  harder, and at {@value #DEATH_TICKS} ticks it bursts. */
    @Override
    protected void method_6108() {
        // The death counter goes up first, so all the fractions below are for the tick just
        // counted.
        ++this.field_6213;
        if (!(this.method_37908() instanceof class_3218 world)) {
            return;
        }
        // The anchor is taken on the first death tick, and every later position is measured from
        // it.
        if (deathAnchor == null) {
            deathAnchor = method_19538();
        }
        float progress = this.field_6213 / (float) DEATH_TICKS;
        this.setOpacity(1F);
        // For the first 40 ticks it is held at the anchor.
        if (progress < DEATH_CONVULSE_AT) {
            // Held still at its anchor before it starts convulsing.
            method_18799(class_243.field_1353);
            method_30634(deathAnchor.field_1352, deathAnchor.field_1351, deathAnchor.field_1350);
            field_6007 = true;
            world.method_65096(class_2398.field_22246, method_23317(), method_23323(0.6), method_23321(), 8, 1.4, 1.2, 1.4, 0.12);
            world.method_65096(class_2398.field_11216, method_23317(), method_23323(0.6), method_23321(), 4, 1.2, 1.0, 1.2, 0.05);
            if (field_6213 % 10 == 0) {
                world.method_8396(null, method_24515(), class_3417.field_14891, method_5634(),
                        2.5F, 0.4F + progress);
            }
            return;
        }
        // Convulsing: more particles and a harder shake as it goes on.
        float t = (progress - DEATH_CONVULSE_AT) / (1F - DEATH_CONVULSE_AT);
        // The shake is at most ±0.25 sideways and ±0.125 up and down at the end.
        double shake = DEATH_SHAKE * t;
        method_18799(class_243.field_1353);
        method_30634(deathAnchor.field_1352 + (field_5974.method_43058() - 0.5D) * shake,
                deathAnchor.field_1351 + (field_5974.method_43058() - 0.5D) * shake * 0.5D,
                deathAnchor.field_1350 + (field_5974.method_43058() - 0.5D) * shake);
        field_6007 = true;
        world.method_65096(GORE, method_23317(), method_23323(0.6), method_23321(),
                Math.round(8F + 24F * t), 2.0, 1.8, 2.0, 0.05);
        // Flesh chunks and more particles along with the gore.
        world.method_65096(fleshChunk(), method_23317(), method_23323(0.5), method_23321(), Math.round(3F + 12F * t), 1.6, 1.4, 1.6, 0.25);
        world.method_65096(class_2398.field_38002, method_23317(), method_23323(0.6), method_23321(), Math.round(6F + 14F * t), 1.8, 1.6, 1.8, 0.06);
        world.method_65096(class_2398.field_17741, method_23317(), method_23323(0.6), method_23321(), Math.round(4F + 10F * t), 1.6, 1.4, 1.6, 0.02);
        world.method_65096(class_2398.field_22249, method_23317(), method_23323(0.6), method_23321(), Math.round(3F + 8F * t), 1.6, 1.4, 1.6, 0.0);
        // The interval shrinks from every 10 ticks at t = 0 to every 2 at t = 1.
        if (field_6213 % Math.max(2, 10 - Math.round(8F * t)) == 0) {
            world.method_8396(null, method_24515(), class_3417.field_38068, method_5634(),
                    2.5F, 0.4F + t * 0.8F);
        }
        // At 100 ticks the burst spawns, and only then is the body removed.
        if (field_6213 >= DEATH_TICKS) {
            finishDeathTicks(world);
            this.method_5650(class_1297.class_5529.field_26998);
        }
    }

    private void finishDeathTicks(class_3218 world) {
        class_243 centre = new class_243(this.method_23317(), this.method_23323(0.5), this.method_23321());
        world.method_8396(null, this.method_24515(), class_3417.field_38065, this.method_5634(), 4F, 0.5F);
        world.method_8396(null, this.method_24515(), class_3417.field_15152.comp_349(), this.method_5634(), 4F, 0.5F);
        world.method_65096(fleshChunk(), centre.field_1352, centre.field_1351, centre.field_1350, 600, 2.6, 2.4, 2.6, 0.9);
        world.method_65096(GORE, centre.field_1352, centre.field_1351, centre.field_1350, 900, 3.0, 2.8, 3.0, 0.5);
        world.method_65096(VENOM, centre.field_1352, centre.field_1351, centre.field_1350, 500, 3.0, 2.8, 3.0, 0.5);
        world.method_65096(class_2398.field_11221, centre.field_1352, centre.field_1351, centre.field_1350, 10, 2.4, 2.2, 2.4, 0.0);
        world.method_65096(class_2398.field_38002, centre.field_1352, centre.field_1351, centre.field_1350, 400, 2.8, 2.6, 2.8, 0.6);
        world.method_65096(class_2398.field_17741, centre.field_1352, centre.field_1351, centre.field_1350, 240, 2.6, 2.4, 2.6, 0.05);
        world.method_65096(class_2398.field_22249, centre.field_1352, centre.field_1351, centre.field_1350, 180, 2.6, 2.4, 2.6, 0.0);
        world.method_65096(class_2398.field_22246, centre.field_1352, centre.field_1351, centre.field_1350, 120, 2.4, 2.2, 2.4, 0.35);

        // --- the worms: five, world-feeders or devourers ---
        for (int w = 0; w < DEATH_WORMS; w++) {
            WormType type = field_5974.method_43056() ? WormType.WORLD_FEEDER : WormType.DEVOURER;
            spawnWormAt(world, type, centre);
        }
        // ...and one time in ten, an Eater of Worlds as well.
        if (field_5974.method_43048(100) < DEATH_EOW_PERCENT) {
            spawnWormAt(world, WormType.EATER_OF_WORLDS, centre);
        }

        // --- the fliers: Eaters of Souls and Corruptors ringed around it ---
        for (int f = 0; f < DEATH_FLIERS; f++) {
            boolean corruptor = field_5974.method_43056();
            class_1297 fly = (corruptor ? ModEntities.CORRUPTOR : ModEntities.EATER_OF_SOULS)
                    .method_5883(world, class_3730.field_16471);
            if (fly instanceof class_1308 mob) {
                // Nine fliers on a ring 40 degrees apart, 3 blocks out and 1 above the centre.
                double angle = 2 * Math.PI * f / DEATH_FLIERS;
                mob.method_5808(centre.field_1352 + Math.cos(angle) * 3.0, centre.field_1351 + 1.0,
                        centre.field_1350 + Math.sin(angle) * 3.0, 0.0F, 0.0F);
                // Only Corruptors are set to full size.
                if (corruptor && mob instanceof ChargerEntity charger) {
                    charger.setFullSize();
                }
                world.method_8649(mob);
            }
        }
    }

    /** What the Mind's insides are made of: lesion-block chunks. */
    private static class_2394 fleshChunk() {
        return new class_2388(class_2398.field_11217, ModBlocks.LESION_BLOCK.method_9564());
    }

    private void spawnWormAt(class_3218 world, WormType type, class_243 centre) {
        WormHeadEntity head = WormVariants.headType(type).method_5883(world, class_3730.field_16471);
        if (head == null) {
            return;
        }
        head.method_5808(centre.field_1352 + (field_5974.method_43058() - 0.5D) * 6D, centre.field_1351,
                centre.field_1350 + (field_5974.method_43058() - 0.5D) * 6D, field_5974.method_43057() * 360F, 0.0F);
        world.method_8649(head);
        head.buildBody(world, type);
    }

    @Override
    public void method_6078(class_1282 source) {
        // The parent's death handling runs first. The blobs, trophy, milestone and message follow,
        // server side only.
        super.method_6078(source);
        if (method_37908() instanceof class_3218 world) {
            clearMinions(world);
            // The boss trophy: a Shadow Orb, left where the Mind died.
            BossTrophy.place(world, method_24515(),
                    ModBlocks.SHADOW_ORB.method_9564(), class_2398.field_38002);
            // The milestone lives in the overworld's state.
            EvilWorldState.get(world.method_8503() == null
                    ? world : world.method_8503().method_30002()).markSecretEvilBossDefeated();
            for (class_1657 player : world.method_18766(p -> p.method_5739(this) < BOSS_RADIUS)) {
                player.method_7353(class_2561.method_43471("brinebex.boss.hive_mind.defeated"), false);
            }
        }
        // The bar is dropped here, and again on removal below, so every way out of the world drops
        // it.
        BossBarWatcher.drop(bossBar);
    }

    /** Removes every blob still in the swarm. */
    private void clearMinions(class_3218 world) {
        for (UUID id : blobIds) {
            if (world.method_14190(id) instanceof HiveBlobEntity blob) {
                blob.method_31472();
            }
        }
        blobIds.clear();
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        BossBarWatcher.drop(bossBar);
        super.method_5650(reason);
    }

    @Override public boolean method_5747(float distance, float damageMultiplier, class_1282 source) { return false; }

    // --- NBT ----------------------------------------------------------------------------

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // The act, actTicks, spin, circle angle, burrow timer, fade, pending swells and spewing
        // list are not written. A reload starts them fresh.
        nbt.method_10569("Phase", getPhase());
        nbt.method_10548("Opacity", getOpacity());
        nbt.method_10556("SwarmSummoned", swarmSummoned);
        nbt.method_10569("GatesFired", gatesFired);
        nbt.method_10556("Disgorged", disgorged);
        nbt.method_10556("Settled", settled);
        nbt.method_10569("DriftsSinceSpecial", driftsSinceSpecial);
        if (lastSpecial != null) {
            nbt.method_10582("LastSpecial", lastSpecial.name());
        }
        nbt.method_10566("Blobs", uuidList(blobIds));
        nbt.method_10566("Creepers", uuidList(creeperIds));
        if (darkHeartId != null) {
            nbt.method_25927("DarkHeart", darkHeartId);
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A missing or zero phase reads as phase one.
        field_6011.method_12778(PHASE, Math.max(1, nbt.method_10550("Phase")));
        setOpacity(nbt.method_10545("Opacity") ? nbt.method_10583("Opacity") : 1F);
        // A missing key counts as summoned, so a Mind read from saved data never rings a second
        // swarm. Only one that was never read starts with false and summons on its first tick.
        this.swarmSummoned = !nbt.method_10545("SwarmSummoned") || nbt.method_10577("SwarmSummoned");
        this.gatesFired = nbt.method_10550("GatesFired");
        this.disgorged = nbt.method_10577("Disgorged");
        this.settled = nbt.method_10577("Settled");
        this.driftsSinceSpecial = nbt.method_10550("DriftsSinceSpecial");
        // Cleared first, so a name that matches no Special leaves it null.
        this.lastSpecial = null;
        if (nbt.method_10545("LastSpecial")) {
            for (Special special : Special.values()) {
                if (special.name().equals(nbt.method_10558("LastSpecial"))) {
                    lastSpecial = special;
                }
            }
        }
        readUuidList(nbt, "Blobs", blobIds);
        readUuidList(nbt, "Creepers", creeperIds);
        this.darkHeartId = nbt.method_25928("DarkHeart") ? nbt.method_25926("DarkHeart") : null;
        // A reloaded phase two starts its cycle on a fresh drift.
        if (getPhase() >= 2) {
            // The act is not saved, so a phase-two Mind always resumes on a drift of 80 to 120
            // ticks.
            beginDrift();
        }
    }

    /** A list of compounds, each holding one id under "Id". */
    private static class_2499 uuidList(List<UUID> ids) {
        class_2499 list = new class_2499();
        for (UUID id : ids) {
            class_2487 entry = new class_2487();
            entry.method_25927("Id", id);
            list.add(entry);
        }
        return list;
    }

    private static void readUuidList(class_2487 nbt, String key, List<UUID> into) {
        // The target list is emptied before reading, so loading twice does not duplicate ids.
        into.clear();
        class_2499 list = nbt.method_10554(key, 10); // 10: compound entries
        for (int i = 0; i < list.size(); i++) {
            class_2487 entry = list.method_10602(i);
            // Entries without an Id are skipped rather than failing the load.
            if (entry.method_25928("Id")) {
                into.add(entry.method_25926("Id"));
            }
        }
    }

    // --- animation ----------------------------------------------------------------------

    private static final RawAnimation PHASE1 = RawAnimation.begin()
            .thenLoop("animation.hive_mind.idle");
    private static final RawAnimation PHASE2 = RawAnimation.begin()
            .thenLoop("animation.hive_mind_phase2.idle");
    private static final RawAnimation DISGORGE = RawAnimation.begin()
            .thenLoop("animation.hive_mind_phase2.disgorge");

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A 4-tick blend between animations. Phase two shows the disgorge loop while DISGORGING is
        // set.
        controllers.add(new AnimationController<>(this, "controller", 4, state ->
                getPhase() >= 2
                        ? state.setAndContinue(isDisgorging() ? DISGORGE : PHASE2)
                        : state.setAndContinue(PHASE1)));
    }

    @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
}
