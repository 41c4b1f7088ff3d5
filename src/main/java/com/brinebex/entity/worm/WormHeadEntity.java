package com.brinebex.entity.worm;

import com.brinebex.BossBarWatcher;
import com.brinebex.entity.ai.AstralInfection;
import com.brinebex.entity.ai.EvilTargeting;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1259;
import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1303;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_5321;
import net.minecraft.class_5425;

import org.jetbrains.annotations.Nullable;

/**
 * Head of a worm. It steers the whole worm, builds its body segments, and
 * runs the boss bar, volley, split and death sequences of boss worms.
 */
public class WormHeadEntity extends WormSegmentEntity {
    /**
     * Blocks per tick along the unit vector moveDir.
     */
    private static final double SPEED = 0.34;

    /** Burst speed multiplier for ordinary flying worms. */
    private static final double BURST_SPEED = 2.6;
    /** Burst speed multiplier for Astrum Deus's split halves. */
    private static final double SPLIT_BURST_SPEED = 3.0;

    /** Ticks left of a launch started by {@link #launch}. */
    private int emergeTicks;
    private class_243 emergeDir = new class_243(0.0, 1.0, 0.0);
    private static final double EMERGE_SPEED = 0.5;

    /** Speed factor while the body is still being spewed. */
    private static final double SPEW_SPEED_BOOST = 2.2;
    private int burstTicks;
    /**
     * The first burst comes after 90 cruising ticks.
     */
    private int burstDelay = 90;

    /** How quickly the head turns toward its goal (0..1, per tick). */
    private static final double TURN_RATE = 0.10;
    /** How deep below the target the diver heads. */
    private static final int DIVE_DEPTH = 8;

    /** Distance from the dive point at which the worm turns to attack. */
    private static final double SURFACE_TRIGGER = 6.0;
    /** How far the head looks for a target. */
    private static final double HUNT_RANGE = 128.0;
    /** Flying worms cruise this far above the surface or their target. */
    private static final int FLIGHT_HEIGHT = 14;
    /** Radius of a flying worm's circling pass. */
    private static final double FLIGHT_RADIUS = 16.0;
    /** Ticks between checks for Astrum Deus's split. */
    private static final int SPLIT_CHECK_INTERVAL = 10;

    /** Astrum Deus volley: charge up, then the whole body fires at once. */
    private static final int VOLLEY_CHARGE = 22;
    /**
     * Volleys are 70 to 119 ticks apart.
     */
    private static final int VOLLEY_INTERVAL = 70;
    private static final int VOLLEY_JITTER = 50;
    private static final double VOLLEY_RANGE = 64.0;
    private int volleyTimer = VOLLEY_INTERVAL;
    private int chargeTicks;

    /** Chain repair: pull any segment hanging too far back to its leader. */
    private static final int CHAIN_CHECK_INTERVAL = 10;
    private static final double CHAIN_LEASH = 8.0;

    /** Size of the box searched for a group's worm parts. */
    private static final double PARTS_BOX = 1024.0;

    /** Length of the rising death sequence. */
    public static final int DEATH_TICKS = 120;

    /** How far the head rises each tick while dying. */
    private static final double DEATH_ASCEND = 0.22;

    /**
     * Fraction of DEATH_TICKS after which segments start disappearing.
     */
    private static final float DISINTEGRATE_AT = 0.45F;

    private static final int DEATH_EXPERIENCE = 3000;

    /**
     * At most this many random pieces emit particles each tick.
     */
    private static final int DEATH_PARTICLE_PIECES = 8;

    private static final double SPAWN_STEP = 0.75;

    public WormHeadEntity(class_1299<? extends WormHeadEntity> type, class_1937 world) {
        super(type, world);
        // The head is index 0, which the spawn check and the sort in repairChain depend on.
        bodyIndex = 0;
    }

    // -------------------------------------------------------------------
    //  Body construction
    // -------------------------------------------------------------------

    /** Wires up the body segments for a freshly placed head. */
    public void buildBody(class_3218 world, WormType type) {
        wormType = type;
        // Counts run from minSegments to maxSegments inclusive. maxSegments below minSegments
        // gives a non-positive bound.
        int count = type.minSegments()
                + field_5974.method_43048(type.maxSegments() - type.minSegments() + 1);
        UUID previous = method_5667();
        UUID head = method_5667();
        WormSegmentEntity last = this;
        for (int i = 1; i <= count; i++) {
            boolean tail = i == count;
            class_1299<? extends WormSegmentEntity> segmentType = tail
                    ? WormVariants.tailType(type) : WormVariants.bodyType(type);
            WormSegmentEntity segment = segmentType.method_5883(world, class_3730.field_16471);
            // A failed creation ends the body early, and the last segment placed is then not
            // marked as tail.
            if (segment == null) {
                break;
            }
            // Place each segment one step behind the previous one.
            class_243 trail = last.method_19538().method_1031(0.0, 0.0, SPAWN_STEP);
            segment.method_5808(trail.field_1352, trail.field_1351, trail.field_1350, 0.0F, 0.0F);
            // Every segment inherits this head's split half.
            segment.assignChain(previous, head, i, type, tail, splitHalf());
            world.method_8649(segment);
            previous = segment.method_5667();
            last = segment;
        }
    }

    private int pendingSegments;
    private int pendingDelay;
    private UUID pendingParent;
    private WormSegmentEntity pendingPrevious;

    /** Grows the body by spewing segments out one at a time. */
    public void spewBody(class_3218 world, WormType type, int ticksPerSegment) {
        wormType = type;
        pendingSegments = type.minSegments()
                + field_5974.method_43048(type.maxSegments() - type.minSegments() + 1);
        // At least 1, because tickPendingBody takes field_6012 modulo this value and a zero would
        // throw.
        pendingDelay = Math.max(1, ticksPerSegment);
        pendingParent = method_5667();
        pendingPrevious = this;
    }

    /**
     * Launches the head along a direction for a number of ticks before its
     * normal steering takes over.
     */
    public void launch(class_243 direction, int ticks) {
        // A near-zero direction falls back to straight up.
        emergeDir = direction.method_1027() < 1.0E-4 ? new class_243(0.0, 1.0, 0.0)
                : direction.method_1029();
        emergeTicks = ticks;
        // Facing is set at once, so the head points along the launch before the first tick moves
        // it.
        moveDir = emergeDir;
        faceMovement();
    }

    public boolean isSpewing() {
        return pendingSegments > 0;
    }

    private void tickPendingBody(class_3218 world) {
        // A segment appears on each tick whose field_6012 is a multiple of pendingDelay, so the
        // first one can arrive before a full delay has passed.
        if (pendingSegments <= 0 || field_6012 % pendingDelay != 0) {
            return;
        }
        // If the last spewed segment is gone, the new one appears at the head instead.
        WormSegmentEntity previous = pendingPrevious != null && pendingPrevious.method_5805()
                ? pendingPrevious : this;
        // Indices count up to maxSegments rather than to the drawn count, so the tail always gets
        // index maxSegments. With a maximum of 20 and 15 segments drawn, the spewed segments are
        // numbered 6 to 20.
        int index = totalSegments() - pendingSegments + 1;
        boolean tail = pendingSegments == 1;
        class_1299<? extends WormSegmentEntity> type = tail
                ? WormVariants.tailType(wormType) : WormVariants.bodyType(wormType);
        WormSegmentEntity segment = type.method_5883(world, class_3730.field_16471);
        if (segment == null) {
            pendingSegments = 0;
            return;
        }
        class_243 at = previous.method_19538();
        segment.method_5808(at.field_1352, at.field_1351, at.field_1350, previous.method_36454(),
                previous.method_36455());
        segment.assignChain(pendingParent, method_5667(), index, wormType, tail, splitHalf());
        if (method_5947()) {
            segment.method_5971();
        }
        world.method_8649(segment);
        world.method_65096(class_2398.field_38002,
                at.field_1352, at.field_1351 + 0.3, at.field_1350, 6, 0.3, 0.3, 0.3, 0.03);
        pendingParent = segment.method_5667();
        pendingPrevious = segment;
        pendingSegments--;
    }

    /** The largest segment count of this worm's type. */
    private int totalSegments() {
        return wormType.maxSegments();
    }

    /** Spawns every remaining segment at once. */
    private void finishPendingBody(class_3218 world) {
        int guard = 0;
        while (pendingSegments > 0 && guard++ < 256) {
            // Zeroing field_6012 makes the modulo check in tickPendingBody pass every time round.
            // It also restarts the head's own tick count, which shifts the other field_6012
            // intervals. The guard stops after 256 segments even if more are still pending.
            field_6012 = 0;
            tickPendingBody(world);
        }
    }

    /** Makes this head the leader of an existing chain, renumbering its segments. */
    public void adoptChain(UUID firstChild, WormType type) {
        wormType = type;
        parentUuid = null;
        headUuid = method_5667();
        bodyIndex = 0;
        // The fields above change on either side; renumbering only happens on the server.
        if (!(method_37908() instanceof class_3218 world)) {
            return;
        }
        WormSegmentEntity current = world.method_14190(firstChild)
                instanceof WormSegmentEntity s ? s : null;
        UUID expectedParent = method_5667();
        int index = 1;
        int guard = 0;
        while (current != null && guard++ < 512) {
            WormSegmentEntity seg = current;
            boolean tail = seg.isTail();
            UUID self = seg.method_5667();
            // Each segment keeps its own tail flag; indices restart at 1 behind this head.
            seg.assignChain(expectedParent, method_5667(), index, type, tail);
            expectedParent = self;
            // Find the child that lists this segment as its parent.
            current = null;
            // The child search covers 256 blocks beyond the segment's box and takes the first
            // match. The walk ends at a segment with no child, or after 512 segments.
            for (WormSegmentEntity candidate : world.method_8390(
                    WormSegmentEntity.class, seg.method_5829().method_1014(256.0),
                    c -> self.equals(c.getParentUuid()) && c != seg)) {
                current = candidate;
                break;
            }
            index++;
        }
    }

    // -------------------------------------------------------------------
    //  Spawning
    // -------------------------------------------------------------------

    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty,
            class_3730 spawnReason, @Nullable class_1315 entityData) {
        class_1315 data = super.method_5943(world, difficulty, spawnReason, entityData);
        // field_16471 is the reason this class passes when it creates worm parts itself, so those
        // parts never build a second body. maybeSplit builds each half's body explicitly. Only an
        // unparented index-0 head builds here.
        if (spawnReason != class_3730.field_16471
                && method_37908() instanceof class_3218 sw
                && bodyIndex == 0 && getParentUuid() == null) {
            buildBody(sw, WormVariants.fromEntityType(method_5864()));
        }
        return data;
    }

    /* ───────────────────────── AI ───────────────────────── */

    @Override
    public void method_5773() {
        super.method_5773();
    }

    @Override
    protected void moveWorm() {
        if (!(method_37908() instanceof class_3218 sw)) {
            return;
        }
        tickPendingBody(sw);
        hunt();
        if (getWormType().isBoss()) {
            updateBossBar(sw);
            if (field_6012 % CHAIN_CHECK_INTERVAL == 0) {
                repairChain(sw);
            }
            // This tests the bar group, not the exact type, so every type grouped under Astrum
            // Deus fires volleys. maybeSplit tests the exact type.
            if (getWormType().barGroup() == WormType.ASTRUM_DEUS) {
                tickVolley(sw);
            }
            if (field_6012 % SPLIT_CHECK_INTERVAL == 0) {
                maybeSplit(sw);
            }
        }
    }

    /**
     * Plunges toward a specific spot: aims straight at it and switches to
     * the plunge phase with a speed burst.
     */
    public void diveAt(class_243 ground) {
        class_243 down = ground.method_1020(method_19538());
        // A goal on top of the head gives a straight-down dive.
        moveDir = down.method_1027() < 1.0E-4
                ? new class_243(0.0, -1.0, 0.0) : down.method_1029();
        burstTicks = BURST_TICKS;
        // For burrowers PLUNGE runs until the head passes below the target. Flying worms treat it
        // like any phase that isn't CIRCLE.
        phase = Phase.PLUNGE;
        faceMovement();
    }

    private void tickVolley(class_3218 world) {
        if (chargeTicks > 0) {
            if (--chargeTicks > 0) {
                return;
            }
            // The charge completes: the whole body looses at once.
            class_1309 target = hunt.target(this, VOLLEY_RANGE);
            for (WormSegmentEntity seg : chain(world)) {
                seg.setCharging(false);
                if (target != null) {
                    seg.fireLaser(world, target);
                }
            }
            world.method_8396(null, method_24515(), class_3417.field_14545,
                    method_5634(), 3.0F, 0.6F);
            return;
        }
        // The timer runs only while no charge is active. Each cycle is 70 to 119 ticks plus the
        // 22-tick charge.
        if (--volleyTimer > 0) {
            return;
        }
        volleyTimer = VOLLEY_INTERVAL + field_5974.method_43048(VOLLEY_JITTER);
        // The timer is already reset, so a check without a target waits a whole new interval.
        if (hunt.target(this, VOLLEY_RANGE) == null) {
            return;
        }
        chargeTicks = VOLLEY_CHARGE;
        for (WormSegmentEntity seg : chain(world)) {
            seg.setCharging(true);
        }
        world.method_8396(null, method_24515(), class_3417.field_14891,
                method_5634(), 3.0F, 1.6F);
    }

    // -------------------------------------------------------------------
    //  Death
    // -------------------------------------------------------------------

    /** Length of the burst death, for worms that burst open rather than disintegrate. */
    public static final int BURST_DEATH_TICKS = 40;

    private static final float BURST_APART_AT = 0.30F;
    private static final int BURST_PARTICLE_PIECES = 5;
    private static final double BURST_SINK = 0.06;

    @Override
    protected void method_6108() {
        // Burst death wins when a type has both; types with neither use the default death.
        if (getWormType().hasBurstDeath()) {
            burstDeath();
            return;
        }
        if (!getWormType().hasDeathSequence()) {
            super.method_6108();
            return;
        }
        field_6213++;
        if (!(method_37908() instanceof class_3218 world)) {
            return;
        }
        // The head drifts up out of its remains.
        method_30634(method_23317(), method_23318() + DEATH_ASCEND, method_23321());
        field_6007 = true;
        float p = field_6213 / (float) DEATH_TICKS;
        // Particles burst from random pieces, growing as the sequence runs.
        List<WormSegmentEntity> chain = chain(world);
        for (WormSegmentEntity seg : chain) {
            seg.setHeadDeathTime(field_6213);
        }
        // The chain always holds at least the head, so the random bound is never zero.
        int bursts = Math.min(chain.size(), DEATH_PARTICLE_PIECES);
        for (int b = 0; b < bursts; b++) {
            WormSegmentEntity piece = chain.get(field_5974.method_43048(chain.size()));
            world.method_65096(class_2398.field_11236,
                    piece.method_23317(), piece.method_23323(0.5), piece.method_23321(),
                    1 + Math.round(p * 2), 0.6, 0.6, 0.6, 0.0);
            world.method_65096(class_2398.field_11207,
                    piece.method_23317(), piece.method_23323(0.5), piece.method_23321(),
                    2, 0.3, 0.3, 0.3, 0.04);
        }
        if (field_6213 % 10 == 0) {
            world.method_8396(null, method_24515(), class_3417.field_15152.comp_349(),
                    method_5634(), 2.0F, 1.4F + p);
            world.method_8396(null, method_24515(), class_3417.field_43154,
                    method_5634(), 2.5F, 0.4F + p * 0.6F);
        }
        // Past DISINTEGRATE_AT the body disintegrates from the rear, one
        // segment every other tick; the head itself stays.
        if (p > DISINTEGRATE_AT && field_6213 % 2 == 0) {
            WormSegmentEntity rear = null;
            for (WormSegmentEntity seg : chain) {
                // The rear is the highest bodyIndex other than the head.
                if (seg != this && (rear == null || seg.bodyIndex > rear.bodyIndex)) {
                    rear = seg;
                }
            }
            if (rear != null) {
                world.method_65096(class_2398.field_11221,
                        rear.method_23317(), rear.method_23323(0.5), rear.method_23321(), 1, 0.0, 0.0, 0.0, 0.0);
                rear.method_31472();
            }
        }
        if (field_6213 >= DEATH_TICKS) {
            finishDying(world);
        }
    }

    /**
     * The quick variant of the death sequence: the head sinks, particles
     * tear along the body, segments break off from the tail, and the whole
     * thing bursts apart at the end.
     */
    private void burstDeath() {
        field_6213++;
        if (!(method_37908() instanceof class_3218 world)) {
            return;
        }
        // 0.06 per tick sinks the head 2.4 blocks over the 40 ticks.
        method_30634(method_23317(), method_23318() - BURST_SINK, method_23321());
        field_6007 = true;
        float p = field_6213 / (float) BURST_DEATH_TICKS;
        List<WormSegmentEntity> chain = chain(world);
        int bursts = Math.min(chain.size(), BURST_PARTICLE_PIECES);
        for (int b = 0; b < bursts; b++) {
            WormSegmentEntity piece = chain.get(field_5974.method_43048(chain.size()));
            world.method_65096(class_2398.field_22248,
                    piece.method_23317(), piece.method_23323(0.5), piece.method_23321(),
                    2 + Math.round(p * 3), 0.5, 0.5, 0.5, 0.02);
            world.method_65096(class_2398.field_20535,
                    piece.method_23317(), piece.method_23323(0.5), piece.method_23321(), 1, 0.4, 0.4, 0.4, 0.0);
        }
        if (field_6213 % 8 == 0) {
            world.method_8396(null, method_24515(), class_3417.field_15152.comp_349(),
                    method_5634(), 1.2F, 1.5F + p * 0.5F);
        }
        // Past BURST_APART_AT the body breaks off from the tail end,
        // piece by piece; the head itself stays.
        if (p > BURST_APART_AT) {
            WormSegmentEntity rear = null;
            for (WormSegmentEntity seg : chain) {
                if (seg != this && (rear == null || seg.bodyIndex > rear.bodyIndex)) {
                    rear = seg;
                }
            }
            if (rear != null) {
                world.method_65096(class_2398.field_11236,
                        rear.method_23317(), rear.method_23323(0.5), rear.method_23321(), 1, 0.0, 0.0, 0.0, 0.0);
                rear.method_31472();
            }
        }
        if (field_6213 >= BURST_DEATH_TICKS) {
            world.method_65096(class_2398.field_11221,
                    method_23317(), method_23323(0.5), method_23321(), 3, 1.2, 1.2, 1.2, 0.0);
            world.method_65096(class_2398.field_22248,
                    method_23317(), method_23323(0.5), method_23321(), 60, 1.5, 1.5, 1.5, 0.3);
            world.method_8396(null, method_24515(), class_3417.field_15152.comp_349(),
                    method_5634(), 2.0F, 0.8F);
            killWholeChain(world);
            method_5650(class_1297.class_5529.field_26998);
        }
    }

    /** Progress (0..1) of the rising death sequence, or 0 when it isn't running. */
    public float deathProgress(float tickDelta) {
        // Worms with burst death but no rising sequence always read 0. The clamp holds 1 once tick
        // 120 is passed.
        if (!getWormType().hasDeathSequence() || field_6213 <= 0) {
            return 0.0F;
        }
        return class_3532.method_15363(
                (field_6213 + tickDelta) / DEATH_TICKS, 0.0F, 1.0F);
    }

    /** A final blast, the whole chain vanishes and experience scatters. */
    private void finishDying(class_3218 world) {
        world.method_65096(class_2398.field_11221,
                method_23317(), method_23318(), method_23321(), 8, 2.0, 2.0, 2.0, 0.0);
        world.method_8396(null, method_24515(), class_3417.field_19344,
                method_5634(), 4.0F, 0.4F);
        world.method_8396(null, method_24515(), class_3417.field_15152.comp_349(),
                method_5634(), 4.0F, 0.5F);
        // The DEATH_EXPERIENCE payout is scattered as twelve orbs around the head.
        for (int i = 0; i < 12; i++) {
            class_243 at = method_19538().method_1031(
                    (field_5974.method_43058() - 0.5) * 6.0,
                    (field_5974.method_43058() - 0.5) * 4.0,
                    (field_5974.method_43058() - 0.5) * 6.0);
            // 12 orbs of 250 make 3000, the value of DEATH_EXPERIENCE, which this loop does not
            // read. Offsets reach up to 3 blocks sideways and 2 vertically.
            class_1303.method_31493(world, at, 250);
        }
        killWholeChain(world);
        method_5650(class_1297.class_5529.field_26998);
    }

    /** Teleports strays back to their leader so the chain stays intact. */
    private void repairChain(class_3218 world) {
        List<WormSegmentEntity> chain = chain(world);
        if (chain.size() < 2) {
            return;
        }
        // Sorting by bodyIndex puts the head first and each segment right after its leader. Since
        // the leader is taken after any snap, one pass pulls a whole trailing run back.
        chain.sort(Comparator.comparingInt(c -> c.bodyIndex));
        WormSegmentEntity leader = null;
        for (WormSegmentEntity seg : chain) {
            if (leader != null) {
                double gap = seg.method_5739(leader);
                // A segment more than 8 blocks from its leader is moved onto the line from the
                // leader toward it, followDistance() away. If the two coincide it goes along +z.
                if (gap > CHAIN_LEASH) {
                    class_243 from = seg.method_19538().method_1020(leader.method_19538());
                    class_243 dir = from.method_1027() < 1.0E-4 ? new class_243(0.0, 0.0, 1.0)
                            : from.method_1029();
                    class_243 snap = leader.method_19538().method_1019(dir.method_1021(seg.followDistance()));
                    seg.method_30634(snap.field_1352, snap.field_1351, snap.field_1350);
                    seg.field_6007 = true;
                }
            }
            leader = seg;
        }
    }


    /* ───────────────────────── Hive ───────────────────────── */

    @Nullable
    private UUID hiveOwner;

    @Nullable
    public UUID getHiveOwner() {
        return hiveOwner;
    }

    public void setHiveOwner(@Nullable UUID owner) {
        this.hiveOwner = owner;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        // The pending spew fields are private and not written out here, so the rest of the body is
        // spawned before saving. Otherwise a reloaded head would come back with a partial body and
        // nothing left pending.
        if (pendingSegments > 0 && method_37908() instanceof class_3218 sw) {
            finishPendingBody(sw);
        }
        super.method_5652(nbt);
        if (hiveOwner != null) {
            nbt.method_25927("PerforatorHive", hiveOwner);
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A missing key reads back as no owner.
        hiveOwner = nbt.method_25928("PerforatorHive") ? nbt.method_25926("PerforatorHive") : null;
    }

    // -------------------------------------------------------------------
    //  Chain
    // -------------------------------------------------------------------

    /** Removes the whole worm at once. */
    public void removeWholeWorm(class_3218 world) {
        killWholeChain(world);
        method_31472();
    }

    private List<WormSegmentEntity> chain(class_3218 world) {
        List<WormSegmentEntity> chain = new ArrayList<>();
        chain.add(this);
        WormType type = getWormType();
        collectChain(world, WormVariants.bodyType(type), chain);
        collectChain(world, WormVariants.tailType(type), chain);
        return chain;
    }

    private <T extends WormSegmentEntity> void collectChain(class_3218 world,
            class_1299<T> type, List<WormSegmentEntity> out) {
        UUID head = method_5667();
        for (T segment : world.method_18198(type, s -> head.equals(s.getHeadUuid()))) {
            out.add(segment);
        }
    }

    /* ─────────────────────── Mid-fight split ─────────────────────── */

    /**
     * At half health Astrum Deus splits: every Astrum Deus piece in the
     * world is discarded and two split halves spawn in its place.
     */
    private void maybeSplit(class_3218 world) {
        // Exact type check: only the unsplit worm splits, so the halves it spawns never split
        // again.
        if (getWormType() != WormType.ASTRUM_DEUS) {
            return;
        }
        // Splits once health is at or below half: with a maximum of 1000 the split comes at 500.
        if (method_6032() > method_6063() * 0.5F) {
            return;
        }
        // Clear the old body.
        discardAll(world, WormVariants.headType(WormType.ASTRUM_DEUS));
        discardAll(world, WormVariants.bodyType(WormType.ASTRUM_DEUS));
        discardAll(world, WormVariants.tailType(WormType.ASTRUM_DEUS));
        // Spawn the two halves where the head was.
        for (int i = 0; i < 2; i++) {
            WormHeadEntity star = WormVariants.headType(WormType.ASTRUM_DEUS_SPLIT)
                    .method_5883(world, class_3730.field_16471);
            if (star == null) {
                continue;
            }
            star.method_5808(method_23317(), method_23318(), method_23321(), method_36454(), method_36455());
            star.setSplitHalf(i);
            world.method_8649(star);
            star.buildBody(world, WormType.ASTRUM_DEUS_SPLIT);
        }
        // Tell nearby players the boss has split.
        for (class_1657 p : world.method_18766(
                pl -> pl.method_5739(this) < 96.0F)) {
            p.method_7353(class_2561.method_43471(
                    "brinebex.boss.astrum_deus.split"), false);
        }
    }

    private static <T extends class_1297> void discardAll(class_3218 world,
            class_1299<T> type) {
        for (T e : world.method_18198(type, x -> true)) {
            e.method_31472();
        }
    }

    // -------------------------------------------------------------------
    //  Boss bar — one per worm group and dimension.
    // -------------------------------------------------------------------

    /** Each encounter's bar, keyed by dimension and bar group. */
    private record BarKey(class_5321<class_1937> world, WormType type) {}

    /**
     * Shared by every head: two encounters of the same bar group in one dimension use one bar.
     */
    private static final Map<BarKey, WormBar> BOSS_BARS = new ConcurrentHashMap<>();

    private static final class WormBar {
        final class_3213 bar;
        final boolean fixed;
        float maxHealth;

        WormBar(WormType type) {
            // Fixed bars take the group's headHealth() as their maximum; the others learn it from
            // the totals they see.
            fixed = type.sharedHealth();
            maxHealth = fixed ? type.headHealth() : 0.0F;
            bar = new class_3213(
                    class_2561.method_43471(
                            "entity.brinebex." + type.method_15434()),
                    barColour(type),
                    class_1259.class_1261.field_5790);
        }

        /** Drops the bar everywhere and, unless its max is fixed, forgets its max health. */
        void hide() {
            BossBarWatcher.drop(bar);
            if (!fixed) {
                maxHealth = 0.0F;
            }
        }

        private static class_1259.class_1260 barColour(WormType type) {
            return switch (type) {
                case ASTRUM_DEUS, ASTRUM_DEUS_SPLIT ->
                    class_1259.class_1260.field_5780;
                case SMALL_PERFORATOR, MEDIUM_PERFORATOR, LARGE_PERFORATOR ->
                    class_1259.class_1260.field_5784;
                default -> class_1259.class_1260.field_5783;
            };
        }
    }

    private static WormBar barFor(class_3218 world, WormType type) {
        return BOSS_BARS.computeIfAbsent(new BarKey(world.method_27983(), type.barGroup()),
                k -> new WormBar(k.type()));
    }

    /** Hides every worm boss bar and forgets them all. */
    public static void clearAllWormBars() {
        for (WormBar w : BOSS_BARS.values()) {
            w.hide();
        }
        // The map is emptied after hiding, so the next update creates fresh bars.
        BOSS_BARS.clear();
    }

    /** Hides a group's bar in this dimension. */
    public static void hideBossBar(class_3218 world, WormType type) {
        WormBar w = BOSS_BARS.get(new BarKey(world.method_27983(), type.barGroup()));
        if (w != null) {
            w.hide();
        }
    }

    private void updateBossBar(class_3218 world) {
        // Every living worm part of the bar group counts toward this bar.
        WormType group = getWormType().barGroup();
        float total = 0.0F;
        int parts = 0;
        // Groups with shared health count only their heads.
        boolean headsOnly = group.sharedHealth();
        // PARTS_BOX is the full width, so the search reaches 512 blocks each way from this head.
        for (WormSegmentEntity s : world.method_8390(WormSegmentEntity.class,
                class_238.method_30048(method_19538(), PARTS_BOX, PARTS_BOX, PARTS_BOX),
                s -> s.getWormType().barGroup() == group && s.method_5805())) {
            if (headsOnly && !(s instanceof WormHeadEntity)) {
                continue;
            }
            total += s.method_6032();
            parts++;
        }
        WormBar holder = barFor(world, group);
        // With no live parts the bar is hidden; for bars without a fixed maximum that also resets
        // the learned maximum.
        if (parts == 0) {
            holder.hide();
            return;
        }
        if (!holder.fixed) {
            // The maximum only rises until hide() resets it. A first total of 800 sets 800, and a
            // later 400 then shows as 0.5.
            holder.maxHealth = Math.max(holder.maxHealth, total);
        }
        holder.bar.method_14091(true);
        // Keep the audience to living players near the encounter.
        BossBarWatcher.setAudience(holder.bar,
                world.method_18766(p -> p.method_5739(this) < 96.0F && p.method_5805()));
        // Dividing by at least 1 keeps an unset maximum from dividing by zero.
        holder.bar.method_5408(class_3532.method_15363(total
                / Math.max(holder.maxHealth, 1.0F), 0.0F, 1.0F));
        // Tell the watcher the bar was refreshed on this server tick.
        if (world.method_8503() != null) {
            BossBarWatcher.keepAlive(holder.bar,
                    world.method_8503().method_3780());
        }
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        super.method_5650(reason);
        if (!getWormType().isBoss() || !(method_37908() instanceof class_3218 world)) {
            return;
        }
        // Only hide a group's bar once NO worm of it remains (the split twins
        // share the Astrum Deus bar, so one twin dying must not hide it).
        WormType group = getWormType().barGroup();
        boolean anyAlive = !world.method_8390(WormSegmentEntity.class,
                class_238.method_30048(method_19538(), PARTS_BOX, PARTS_BOX, PARTS_BOX),
                s -> s.getWormType().barGroup() == group && s.method_5805() && s != this).isEmpty();
        if (!anyAlive) {
            hideBossBar(world, group);
        }
    }

    /** Ticks without prey before Astrum Deus gives up and leaves. */
    private static final int LEAVE_AFTER = 20 * 10;
    /**
     * Blocks per tick while leaving.
     */
    private static final double DEPART_SPEED = 1.1;

    /** How far short of the height limit a leaving worm is removed. */
    private static final int DEPART_CLEARANCE = 6;

    /* ──────────────────────── Wandering ──────────────────────── */

    private static final int IDLE_TURN_MIN = 60;
    private static final int IDLE_TURN_MAX = 170;

    /** Sends the worm away downward and marks its segments as departing. */
    public void leaveDownward() {
        // Repeat calls do nothing once leaving is set, so segments are marked and the sound plays
        // only once.
        if (leaving) {
            return;
        }
        leaving = true;
        leavingDownward = true;
        burstTicks = BURST_TICKS;
        if (method_37908() instanceof class_3218 world) {
            for (WormSegmentEntity seg : chain(world)) {
                seg.markDeparting();
            }
        }
        method_5783(class_3417.field_38066,
                2.0F, 0.6F);
    }

    /** Leaves straight up (or down) and removes the whole worm near the height limit. */
    private void depart() {
        // Once set, every later hunt() tick goes straight to depart.
        leaving = true;
        class_243 pos = method_19538();
        double ceiling = method_37908().method_31600() - 4;
        double floor = method_37908().method_31607() + 4;
        if (leavingDownward) {
            if (pos.field_1351 <= floor + DEPART_CLEARANCE) {
                if (method_37908() instanceof class_3218 world) {
                    killWholeChain(world);
                }
                method_31472();
                return;
            }
            moveDir = new class_243(0.0, -1.0, 0.0);
            method_30634(pos.field_1352, Math.max(pos.field_1351 - DEPART_SPEED, floor), pos.field_1350);
            field_6007 = true;
            faceMovement();
            return;
        }
        if (pos.field_1351 >= ceiling - DEPART_CLEARANCE) {
            if (method_37908() instanceof class_3218 world) {
                killWholeChain(world);
            }
            method_31472();
            return;
        }
        moveDir = new class_243(0.0, 1.0, 0.0);
        method_30634(pos.field_1352, Math.min(pos.field_1351 + DEPART_SPEED, ceiling), pos.field_1350);
        field_6007 = true;
        faceMovement();
    }

    private int idleTicks;
    private class_243 idleHeading = new class_243(1.0, 0.0, 0.0);
    private int idleTurn;

    /**
     * Wanders when there is no target: picks a new heading now and then and
     * holds a cruising height relative to the surface.
     */
    private class_243 idleDrift(class_243 pos) {
        if (--idleTurn <= 0) {
            double a = method_59922().method_43058() * Math.PI * 2.0;
            idleHeading = new class_243(Math.cos(a), 0.0, Math.sin(a));
            // The heading changes every 60 to 169 ticks.
            idleTurn = IDLE_TURN_MIN + method_59922().method_43048(IDLE_TURN_MAX - IDLE_TURN_MIN);
        }
        int surface = method_37908().method_8624(class_2902.class_2903.field_13203,
                class_3532.method_15357(pos.field_1352),
                class_3532.method_15357(pos.field_1350));
        // Flying worms cruise above the surface, the others below it.
        double cruise = getWormType().flies() ? surface + FLIGHT_HEIGHT : surface - 8;
        // vy is clamped to ±0.4 against a horizontal 0.3. Since hunt() normalises the result, 10
        // blocks off the cruise height climbs or drops at about 53 degrees.
        double vy = class_3532.method_15350(cruise - pos.field_1351, -0.4, 0.4);
        return new class_243(idleHeading.field_1352 * 0.3, vy, idleHeading.field_1350 * 0.3);
    }

    /** Length of a speed burst and the range of the gap between bursts. */
    private static final int BURST_TICKS = 30;
    private static final int BURST_MIN_GAP = 90;
    private static final int BURST_MAX_GAP = 20 * 11;

    /* ─────────────────────── Movement ─────────────────────── */

    /** Set once the worm has started leaving. */
    private boolean leaving;

    /** Whether the worm leaves downward rather than upward. */
    private boolean leavingDownward;

    private Phase phase = Phase.DIVE;
    private int phaseTimer;
    private class_243 moveDir = new class_243(0.0, -1.0, 0.0);
    private double circleAngle;

    /**
     * Moves the head one tick: departing, finishing a launch, or steering
     * toward its target (or wandering without one).
     */
    private void hunt() {
        if (leaving) {
            depart();
            return;
        }
        // During a launch the head ignores targets and moves 0.5 per tick along emergeDir, kept 4
        // blocks inside the height limits. moveDir is left on emergeDir so steering carries on
        // from it.
        if (emergeTicks > 0) {
            emergeTicks--;
            moveDir = emergeDir;
            class_243 launched = method_19538().method_1019(moveDir.method_1021(EMERGE_SPEED));
            double floor = method_37908().method_31607() + 4;
            double ceiling = method_37908().method_31600() - 4;
            method_30634(launched.field_1352, class_3532.method_15350(launched.field_1351, floor, ceiling),
                    launched.field_1350);
            field_6007 = true;
            faceMovement();
            return;
        }
        class_1309 target = hunt.target(this, HUNT_RANGE);
        class_243 pos = method_19538();
        class_243 desired;
        if (target == null) {
            // Astrum Deus leaves after idling too long without prey.
            if (getWormType().barGroup() == WormType.ASTRUM_DEUS
                    && ++idleTicks > LEAVE_AFTER) {
                depart();
                return;
            }
            desired = idleDrift(pos);
        } else {
            idleTicks = 0;
            desired = getWormType().flies()
                    ? steerAerial(target, pos) : steer(target, pos);
        }
        // Steering keeps 90% of the old heading, adds 10% of the goal direction, then
        // renormalises, so the head turns gradually. Heading (1,0,0) with a goal straight up
        // becomes about (0.994, 0.110, 0), roughly 6 degrees in one tick. Only the goal's
        // direction counts, not its distance.
        moveDir = moveDir.method_1021(0.90).method_1019(desired.method_1029().method_1021(TURN_RATE)).method_1029();
        // currentSpeed() also counts down the burst timers, so it has to be called once per
        // steering tick.
        class_243 next = pos.method_1019(moveDir.method_1021(currentSpeed()));
        double floor = method_37908().method_31607() + 4;
        double ceiling = method_37908().method_31600() - 4;
        method_30634(next.field_1352, class_3532.method_15350(next.field_1351, floor, ceiling), next.field_1350);
        field_6007 = true;
        faceMovement();
    }

    /** Current speed, with periodic bursts applied to flying worms. */
    private double currentSpeed() {
        // Spewing overrides everything, for burrowers too: 0.34 × 2.2 = 0.748 blocks per tick.
        if (isSpewing()) {
            return SPEED * SPEW_SPEED_BOOST;
        }
        // Burrowers never burst, so the burstTicks set by diveAt only speeds flying worms.
        if (!getWormType().flies()) {
            return SPEED;
        }
        double cruise = cruiseSpeed();
        if (burstTicks > 0) {
            burstTicks--;
            // Bursts reach 0.34 × 2.6 = 0.884 for ordinary fliers and 0.884 × 3.0 = 2.652 for
            // split halves.
            return cruise * burstMultiplier();
        }
        // burstDelay counts down only on cruising ticks outside a burst. The next gap is 90 to 219
        // ticks.
        if (--burstDelay <= 0) {
            burstTicks = BURST_TICKS;
            burstDelay = BURST_MIN_GAP + field_5974.method_43048(BURST_MAX_GAP - BURST_MIN_GAP);
            method_5783(class_3417.field_14550, 2.0F,
                    0.5F);
        }
        return cruise;
    }

    private double cruiseSpeed() {
        // Split halves cruise at 0.884, already as fast as an ordinary flier's burst.
        return getWormType() == WormType.ASTRUM_DEUS_SPLIT ? SPEED * BURST_SPEED : SPEED;
    }

    private double burstMultiplier() {
        return getWormType() == WormType.ASTRUM_DEUS_SPLIT ? SPLIT_BURST_SPEED : BURST_SPEED;
    }

    /** Flying worms alternate between circling above the target and diving at it. */
    private class_243 steerAerial(class_1309 target, class_243 pos) {
        class_243 tp = target.method_19538();
        // Phases alternate between CIRCLE (70 to 119 ticks) and SURFACE (40 to 59 ticks). Any
        // phase that isn't CIRCLE, including PLUNGE from diveAt, flies straight at the target.
        if (--phaseTimer <= 0) {
            phase = phase == Phase.CIRCLE ? Phase.SURFACE : Phase.CIRCLE;
            phaseTimer = phase == Phase.CIRCLE
                    ? 70 + field_5974.method_43048(50) : 40 + field_5974.method_43048(20);
            if (phase == Phase.CIRCLE) {
                circleAngle = field_5974.method_43058() * Math.PI * 2.0;
            }
        }
        if (phase == Phase.CIRCLE) {
            // 0.09 radians per tick gives one lap about every 70 ticks, 16 blocks out and 14 above
            // the target.
            circleAngle += 0.09;
            class_243 orbit = new class_243(tp.field_1352 + Math.cos(circleAngle) * FLIGHT_RADIUS,
                    tp.field_1351 + FLIGHT_HEIGHT, tp.field_1350 + Math.sin(circleAngle) * FLIGHT_RADIUS);
            return orbit.method_1020(pos);
        }
        return new class_243(tp.field_1352, tp.field_1351 + 0.5, tp.field_1350).method_1020(pos);
    }

    /**
     * Burrowing worms dive beneath the target, then strike up at it, or drop
     * on it from a ceiling when there is one overhead.
     */
    private class_243 steer(class_1309 target, class_243 pos) {
        int surface = method_37908().method_8624(class_2902.class_2903.field_13203,
                class_3532.method_15357(pos.field_1352),
                class_3532.method_15357(pos.field_1350));
        // Underground means more than one block below the surface height at the worm's own column.
        boolean underground = pos.field_1351 < surface - 1;
        if (--phaseTimer <= 0) {
            advancePhase(target);
        }
        class_243 tp = target.method_19538();
        switch (phase) {
            case DIVE: {
                class_243 belowTarget = new class_243(tp.field_1352, tp.field_1351 - DIVE_DEPTH, tp.field_1350);
                // Turning to attack needs both conditions: within 6 blocks of the dive point and
                // underground. A ceiling over the target leads to CEILING, otherwise SURFACE, for
                // 80 ticks.
                if (pos.method_1022(belowTarget) < SURFACE_TRIGGER && underground) {
                    phase = hasCeilingAbove(target) ? Phase.CEILING : Phase.SURFACE;
                    phaseTimer = 80;
                }
                return belowTarget.method_1020(pos);
            }
            case SURFACE: {
                class_243 atTarget = new class_243(tp.field_1352, tp.field_1351 + 0.5, tp.field_1350);
                // SURFACE ends once the head rises above the target's feet or comes within 2
                // blocks of it.
                if (pos.field_1351 > tp.field_1351 || pos.method_1022(atTarget) < 2.0) {
                    phase = Phase.DIVE;
                    phaseTimer = 40 + field_5974.method_43048(40);
                }
                return atTarget.method_1020(pos);
            }
            case CEILING: {
                int ceilingY = ceilingYAbove(target);
                // The plunge starts once the head is under ceilingY + 2 and within 3 blocks
                // horizontally. Until then it aims 3 above the ceiling block.
                if (pos.field_1351 < ceilingY + 2
                        && Math.hypot(pos.field_1352 - tp.field_1352, pos.field_1350 - tp.field_1350) < 3.0) {
                    phase = Phase.PLUNGE;
                    phaseTimer = 40;
                    return new class_243(tp.field_1352, tp.field_1351, tp.field_1350).method_1020(pos);
                }
                return new class_243(tp.field_1352, ceilingY + 3, tp.field_1350).method_1020(pos);
            }
            case PLUNGE: {
                class_243 throughTarget = new class_243(tp.field_1352, tp.field_1351 - 3.0, tp.field_1350);
                // PLUNGE aims 3 below the target and ends once the head is below its feet or
                // within 2 blocks.
                if (pos.field_1351 < tp.field_1351 || pos.method_1022(throughTarget) < 2.0) {
                    phase = Phase.DIVE;
                    phaseTimer = 40 + field_5974.method_43048(40);
                }
                return throughTarget.method_1020(pos);
            }
            default: {
                // Circle below the target.
                circleAngle += 0.12;
                double r = 8.0;
                class_243 orbit = new class_243(tp.field_1352 + Math.cos(circleAngle) * r, tp.field_1351 - 4.0,
                        tp.field_1350 + Math.sin(circleAngle) * r);
                return orbit.method_1020(pos);
            }
        }
    }

    private boolean hasCeilingAbove(class_1309 target) {
        return ceilingYAbove(target) >= method_37908().method_31607();
    }

    /** Y of the first solid block a little above the target, or one below the world's bottom if none is found. */
    private int ceilingYAbove(class_1309 target) {
        class_2338.class_2339 m = new class_2338.class_2339(class_3532.method_15357(target.method_23317()),
                class_3532.method_15357(target.method_23318()) + 2, class_3532.method_15357(target.method_23321()));
        // Checks 14 blocks, from 2 to 15 above the target's block.
        for (int i = 0; i < 14; i++) {
            if (!method_37908().method_8320(m).method_26220(method_37908(), m).method_1110()) {
                return m.method_10264();
            }
            m.method_10100(0, 1, 0);
        }
        return method_37908().method_31607() - 1;
    }

    private void advancePhase(class_1309 target) {
        // A diving worm turns to CIRCLE one time in three, and a circling worm goes back to DIVE.
        // Any other phase is kept with a fresh timer of 40 to 69 ticks.
        if (phase == Phase.DIVE && field_5974.method_43048(3) == 0) {
            phase = Phase.CIRCLE;
            phaseTimer = 60 + field_5974.method_43048(60);
            circleAngle = field_5974.method_43058() * Math.PI * 2.0;
        } else if (phase == Phase.CIRCLE) {
            phase = Phase.DIVE;
            phaseTimer = 40 + field_5974.method_43048(40);
        } else {
            phaseTimer = 40 + field_5974.method_43048(30);
        }
    }

    /** Turns the head, body and previous rotation to face along moveDir. */
    private void faceMovement() {
        double horizontal = Math.sqrt(moveDir.field_1352 * moveDir.field_1352
                + moveDir.field_1350 * moveDir.field_1350);
        // 57.2957763671875 converts radians to degrees; yaw is the negated horizontal angle of
        // moveDir.
        method_36456(-(float) (class_3532.method_15349(moveDir.field_1352, moveDir.field_1350) * 57.2957763671875));
        // Pitch takes its sign from the vertical part of moveDir.
        method_36457((float) (class_3532.method_15349(moveDir.field_1351, horizontal) * 57.2957763671875));
        field_6283 = method_36454();
        field_6241 = method_36454();
        field_5982 = method_36454();
        field_6004 = method_36455();
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
    }

    @Override
    public void method_6007() {
        super.method_6007();
        if (method_5805() && method_37908() instanceof class_3218 serverWorld) {
            strikeVictims(serverWorld);
            // Astrum Deus may infect whoever it touches.
            if (getWormType().barGroup() == WormType.ASTRUM_DEUS) {
                for (class_1309 victim : EvilTargeting.victims(serverWorld, this, 1.4)) {
                    AstralInfection.tryApply(victim, this, field_5974, AstralInfection.ASTRUM_DEUS_CHANCE, AstralInfection.BOSS_DURATION_TICKS);
                }
            }
        }
    }

    private enum Phase {
        /** Diving in beneath the target. */
        DIVE,
        /** Punching up toward the target. */
        SURFACE,
        /** Circling the target. */
        CIRCLE,
        /** Climbing to a ceiling above the target. */
        CEILING,
        /** Plunging down through the target. */
        PLUNGE
    }
}
