package com.brinebex.entity.worm;

import com.brinebex.entity.ai.EvilHunt;
import com.brinebex.entity.ai.EvilTargeting;
import com.brinebex.entity.projectile.AstralProjectileEntity;
import com.brinebex.entity.projectile.EvilProjectileEntity;
import com.brinebex.registry.ModEffects;
import com.brinebex.registry.ModEntities;
import com.brinebex.world.EvilWorldState;

import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_8779;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * One segment of a worm chain.
 *
 * <p>The chain is threaded <em>head → tail</em> by UUID: every segment follows the piece it was
 * given as its {@code parentUuid}, and the head's UUID is {@code headUuid} for the whole chain.
 * Segments are not pushable and take no fall damage.
 */
public class WormSegmentEntity extends class_1588 implements GeoEntity {

    // ------------------------------------------------------------------ synced data

    private static final class_2940<Boolean> IS_TAIL =
            class_2945.method_12791(WormSegmentEntity.class, class_2943.field_13323);
    /** Bit 0: body parity (odd segments use the second body model); bit 1: split half. */
    private static final class_2940<Byte> VARIANT =
            class_2945.method_12791(WormSegmentEntity.class, class_2943.field_13319);
    /** True while the worm is charging. */
    private static final class_2940<Boolean> CHARGING =
            class_2945.method_12791(WormSegmentEntity.class, class_2943.field_13323);
    /** The head's death time, synced for the dissolve animation. */
    private static final class_2940<Byte> DEATH_STAGE =
            class_2945.method_12791(WormSegmentEntity.class, class_2943.field_13319);

    /**
     * Set for odd body indices. Bit 1 (VARIANT_SPLIT_HALF) shares the byte, so every write must
     * mask or OR rather than overwrite the other bit.
     */
    private static final int VARIANT_BODY_PARITY = 1;
    /** Set when the segment belongs to the second half of a split worm. */
    private static final int VARIANT_SPLIT_HALF = 1 << 1;
    /** Fraction of the gap to the ideal trailing position closed each tick. */
    public static final double FOLLOW_SPEED = 0.6;

    /** One in {@value} chance per tick that an Eater of Worlds segment spits at its target. */
    private static final int SPIT_ODDS = 400;

    /**
     * Exhaustive switch over WormType with no default, so adding a worm type will not compile
     * until it gets a stride here. The values are the gap in blocks each segment keeps behind its
     * parent.
     */
    public double followDistance() {
        return switch (getWormType()) {
            case DEVOURER       -> 0.75;
            case WORLD_FEEDER   -> 1.0;
            case EATER_OF_WORLDS -> 1.6;
            case ASTRUM_DEUS    -> 2.6;
            case ASTRUM_DEUS_SPLIT -> 2.2;
            case SMALL_PERFORATOR  -> 0.55;
            case MEDIUM_PERFORATOR -> 1.05;
            case LARGE_PERFORATOR  -> 1.0;
        };
    }

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    // ------------------------------------------------------------------ server-side link

    @Nullable
    protected UUID parentUuid;
    @Nullable
    protected UUID headUuid;
    protected int bodyIndex;
    /** The worm variant this segment belongs to, persisted in NBT. */
    protected WormType wormType = WormType.DEVOURER;

    /** Consecutive ticks this segment's head or parent could not be found. */
    private int orphanTicks;
    private static final int ORPHAN_LIMIT = 100;
    public static final int DISSOLVE_STAGES = 8;

    // ------------------------------------------------------------------ construction

    public WormSegmentEntity(class_1299<? extends WormSegmentEntity> type, class_1937 world) {
        super(type, world);
        // Segments pass through terrain and ignore gravity; the chain positions them directly.
        this.field_5960 = true;
        this.method_5875(true);
        this.field_6194 = 5;
    }

    /**
     * Shared by every worm type. Only the health value differs between types.
     */
    public static class_5132.class_5133 createWormAttributes(float maxHealth) {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, maxHealth)
                .method_26868(class_5134.field_23719, 0.0)
                .method_26868(class_5134.field_23721, 5.0)
                .method_26868(class_5134.field_23718, 1.0)
                .method_26868(class_5134.field_23717, 64.0);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        // Every synced key declared above needs its starting value registered here.
        super.method_5693(builder);
        builder.method_56912(IS_TAIL, false);
        builder.method_56912(VARIANT, (byte) 0);
        builder.method_56912(CHARGING, false);
        builder.method_56912(DEATH_STAGE, (byte) 0);
    }

    // ------------------------------------------------------------------ synced accessors

    public boolean usesSecondBodyModel() {
        return (this.field_6011.method_12789(VARIANT) & VARIANT_BODY_PARITY) != 0;
    }

    /**
     * Which of the {@link #DISSOLVE_STAGES} dissolve frames to show over a 120-tick death
     * sequence. The head reads its own death time; every other segment reads the time synced
     * from the head.
     */
    public int dissolveStage() {
        if (!getWormType().hasDeathSequence()) return 0;
        int deathTime = this instanceof WormHeadEntity
                ? this.field_6213 : this.field_6011.method_12789(DEATH_STAGE);
        if (deathTime <= 0) return 0;
        // Maps the death timer onto frames over 120 ticks. For example, tick 60 gives 60 * 8 / 120
        // = 4, and tick 119 gives 7. The clamp keeps tick 120 and later (up to the byte cap of
        // 127) on the last frame, 7.
        return Math.min(deathTime * DISSOLVE_STAGES / WormHeadEntity.DEATH_TICKS, DISSOLVE_STAGES - 1);
    }

    /** The head streams its dissolve timer into the synced death stage (clamped to a byte). */
    public void setHeadDeathTime(int time) {
        deathTimeCache = time;
        // The byte tops out at 127, which is still past the 120-tick sequence, so the clamp never
        // cuts the animation short.
        byte clamped = (byte) Math.min(time, Byte.MAX_VALUE);
        // Writes only on change, so the value is not pushed again on every tick.
        if (this.field_6011.method_12789(DEATH_STAGE) != clamped) {
            this.field_6011.method_12778(DEATH_STAGE, clamped);
        }
    }

    private int deathTimeCache;

    public boolean isCharging() {
        return this.field_6011.method_12789(CHARGING);
    }

    public void setCharging(boolean charging) {
        if (this.field_6011.method_12789(CHARGING) != charging) {
            this.field_6011.method_12778(CHARGING, charging);
        }
    }

    /** Fires an {@link AstralProjectileEntity} laser straight at the target's eyes. */
    public void fireLaser(class_3218 world, class_1309 target) {
        class_243 dir = target.method_33571().method_1020(this.method_19538()).method_1029();
        // Spawn well ahead of the segment.
        class_243 start = this.method_19538().method_1019(dir.method_1021(4.0)).method_1031(0.0, 0.3, 0.0);
        AstralProjectileEntity laser = new AstralProjectileEntity(world, this, AstralProjectileEntity.KIND_DEUS_LASER);
        laser.method_5814(start.field_1352, start.field_1351, start.field_1350);
        laser.method_7485(dir.field_1352, dir.field_1351, dir.field_1350, 1.9F, 0.0F);
        world.method_8649(laser);
    }

    /** @return 0 for the first half, 1 for the second half. */
    public int splitHalf() {
        return (this.field_6011.method_12789(VARIANT) & VARIANT_SPLIT_HALF) != 0 ? 1 : 0;
    }

    public void setSplitHalf(int half) {
        byte value = this.field_6011.method_12789(VARIANT);
        // Only bit 1 changes and the parity bit is preserved. Any nonzero half sets the bit, so
        // splitHalf() reads back 1.
        this.field_6011.method_12778(VARIANT, (byte) (half == 0 ? (value & ~VARIANT_SPLIT_HALF)
                : (value | VARIANT_SPLIT_HALF)));
    }

    // ------------------------------------------------------------------ chain linking

    /** Wires this segment into a chain. */
    public void assignChain(UUID parentUuid, UUID headUuid, int bodyIndex, WormType wormType, boolean isTail) {
        assignChain(parentUuid, headUuid, bodyIndex, wormType, isTail, 0);
    }

    public void assignChain(UUID parentUuid, UUID headUuid, int bodyIndex, WormType wormType, boolean isTail,
                            int splitHalf) {
        this.parentUuid = parentUuid;
        this.headUuid = headUuid;
        this.bodyIndex = bodyIndex;
        this.wormType = wormType;
        this.field_6011.method_12778(IS_TAIL, isTail);
        // Packs both bits into one byte. For example, index 3 in the second half gives 0b01 | 0b10
        // = 3, and index 4 in the first half gives 0. A negative odd index also sets the parity
        // bit, because -1 % 2 is nonzero.
        byte variant = (byte) (((bodyIndex % 2 == 0) ? 0 : VARIANT_BODY_PARITY)
                | (splitHalf == 0 ? 0 : VARIANT_SPLIT_HALF));
        this.field_6011.method_12778(VARIANT, variant);
    }

    public boolean isTail() {
        return this.field_6011.method_12789(IS_TAIL);
    }

    /**
     * Is this segment's chain broken? True once the head or parent has been missing for more
     * than {@link #ORPHAN_LIMIT} consecutive ticks; the grace period tolerates a lookup failing
     * briefly while the chain is loading.
     */
    private boolean isOrphaned() {
        // Heads have no parent or head to lose. A segment whose UUIDs are both null is never
        // counted as lost either.
        if (this instanceof WormHeadEntity) return false;
        boolean lost = (headUuid != null && resolveHead() == null)
                || (parentUuid != null && resolveParent() == null);
        if (!lost) {
            orphanTicks = 0;
            return false;
        }
        // Counts only consecutive misses, because any successful lookup resets to 0. The segment
        // reports orphaned on the 101st lost tick in a row. orphanTicks is not saved to NBT, so
        // every load starts a fresh grace period.
        return ++orphanTicks > ORPHAN_LIMIT;
    }

    /** Body segments are the middle of the chain — neither head nor tail. */
    public boolean isBodySegment() {
        return !(this instanceof WormHeadEntity) && !isTail();
    }

    public WormType getWormType() {
        // Derived from the entity type, independent of the wormType field that assignChain and NBT
        // set. Methods in this class read one or the other.
        return WormVariants.fromEntityType(this.method_5864());
    }

    @Nullable
    public UUID getHeadUuid() {
        return headUuid;
    }

    @Nullable
    public UUID getParentUuid() {
        return parentUuid;
    }

    @Nullable
    protected WormHeadEntity resolveHead() {
        // Null on the client, when the head is not loaded, or when the UUID now belongs to
        // something that is not a head.
        if (headUuid == null || !(this.method_37908() instanceof class_3218 sl)) return null;
        return sl.method_14190(headUuid) instanceof WormHeadEntity h ? h : null;
    }

    /** For shared-health worms, damage to any non-head segment is passed on to the head. */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Uses the wormType field. If the head cannot be resolved (not loaded, or on the client),
        // the hit returns false and the damage is dropped.
        if (wormType.sharedHealth() && !(this instanceof WormHeadEntity)) {
            WormHeadEntity head = resolveHead();
            return head != null && head.method_64397(world, source, amount);
        }
        return super.method_64397(world, source, amount);
    }

    @Nullable
    protected WormSegmentEntity resolveParent() {
        if (parentUuid == null || !(this.method_37908() instanceof class_3218 sl)) return null;
        return sl.method_14190(parentUuid) instanceof WormSegmentEntity s ? s : null;
    }

    // ------------------------------------------------------------------ movement (follow-the-chain)

    /** Target tracking used when spitting. */
    protected final EvilHunt hunt = new EvilHunt();

    /** Players closer than this get credit for a boss kill. */
    private static final double BOSS_CREDIT_RADIUS = 96.0;

    /** Set when the worm is leaving; stops contact damage. */
    protected boolean departing;

    private static final int PERFORATOR_BURN_SECONDS = 5;
    private static final int PERFORATOR_ICHOR_TICKS = 200;

    @Override
    public void method_5773() {
        super.method_5773();
        if (!(this.method_37908() instanceof class_3218)) return;
        // The orphan check runs before the death check, so a dead segment that has lost its chain
        // is still discarded.
        if (isOrphaned()) {
            // A segment cut off from its chain has nothing to follow.
            this.method_31472();
            return;
        }

        // Dead heads stop moving, while their dead followers keep trailing the frozen head until
        // the sequence ends.
        if (this.method_29504()) {
            // Dead non-head segments keep following the chain during the death sequence.
            if (!(this instanceof WormHeadEntity)) moveWorm();
            return;
        }

        moveWorm();
    }

    /**
     * Hides the boss bar once no other living segment of the boss group remains, and awards
     * kill credit when a boss is killed outright.
     */
    @Override
    public void method_5650(class_1297.class_5529 reason) {
        super.method_5650(reason);
        if (!getWormType().isBoss() || !(this.method_37908() instanceof class_3218 sl)) return;
        WormType group = getWormType().barGroup();
        // Scans a 512-block box around this segment. This segment is excluded because it is still
        // in the world while being removed.
        boolean anyLeft = !sl.method_8390(WormSegmentEntity.class,
                        class_238.method_30048(this.method_19538(), 512.0, 512.0, 512.0),
                        s -> s.getWormType().barGroup() == group && s.method_5805() && s != this)
                .isEmpty();
        if (!anyLeft) {
            WormHeadEntity.hideBossBar(sl, group);
        }
        // The Deus falls once — when no head of either form still stands.
        if (group == WormType.ASTRUM_DEUS && reason == class_1297.class_5529.field_26998
                && this instanceof WormHeadEntity && lastDeusHead(sl)) {
            onAstrumDeusDefeated(sl);
            grantBossAdvancement(sl, "astrum_deus", "deus");
        }
        if (group == WormType.EATER_OF_WORLDS && reason == class_1297.class_5529.field_26998
                && nothingLeftOf(sl, WormType.EATER_OF_WORLDS)) {
            grantBossAdvancement(sl, "evil_boss", "eater");
            grantBossAdvancement(sl, "eater_of_worlds", "killed");
        }
    }

    /** True when no other living head, body or tail of this variant remains. */
    private boolean nothingLeftOf(class_3218 sl, WormType variant) {
        // Each query excludes this segment, which is still present while it is being removed.
        return sl.method_18198(WormVariants.headType(variant),
                        e -> e != this && e.method_5805()).isEmpty()
                && sl.method_18198(WormVariants.bodyType(variant),
                        e -> e != this && e.method_5805()).isEmpty()
                && sl.method_18198(WormVariants.tailType(variant),
                        e -> e != this && e.method_5805()).isEmpty();
    }

    /** Grants a boss advancement criterion to every living player within {@link #BOSS_CREDIT_RADIUS}. */
    private void grantBossAdvancement(class_3218 sl, String path, String criterion) {
        class_8779 entry = sl.method_8503().method_3851()
                .method_12896(class_2960.method_60655("brinebex", path));
        // Skips silently when the advancement is not loaded.
        if (entry == null) return;
        for (class_3222 player : sl.method_18766(
                p -> p.method_5739(this) < BOSS_CREDIT_RADIUS && p.method_5805())) {
            player.method_14236().method_12878(entry, criterion);
        }
    }

    /** True when no other living Astrum Deus head, whole or split, remains. */
    private boolean lastDeusHead(class_3218 sl) {
        for (WormType variant : new WormType[] { WormType.ASTRUM_DEUS, WormType.ASTRUM_DEUS_SPLIT }) {
            if (!sl.method_18198(WormVariants.headType(variant), e -> e != this && e.method_5805()).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private void onAstrumDeusDefeated(class_3218 sl) {
        EvilWorldState.get(sl).markAstrumDeusDefeated();
        for (class_1657 player : sl.method_18456()) {
            player.method_7353(class_2561.method_43471(
                    "brinebex.boss.astrum_deus.defeated"), false);
        }
    }

    /** Every segment follows its parent. */
    protected void moveWorm() {
        followParent();
    }

    /** Non-head segments of contact-damage worms hurt whatever touches them. */
    @Override
    public void method_6007() {
        super.method_6007();
        // Heads are excluded here, and only types with body contact damage hurt on touch.
        if (this instanceof WormHeadEntity || !getWormType().bodyContactDamage() || !this.method_5805()) return;
        if (!(this.method_37908() instanceof class_3218 sl)) return;
        strikeVictims(sl);
    }

    /** Stops this segment dealing contact damage. */
    public void markDeparting() {
        this.departing = true;
    }

    protected void strikeVictims(class_3218 sl) {
        if (departing) return;
        WormType type = getWormType();
        // Hits everything EvilTargeting returns within 1.4 blocks, once per tick while it stays in
        // range. Fire lasts 5 seconds and ichor lasts 200 ticks (10 seconds) at amplifier 0.
        for (class_1309 victim : EvilTargeting.victims(sl, this, 1.4)) {
            victim.method_64397(sl, this.method_48923().method_48812(this), type.damage());
            if (type.burnsOnHit()) {
                victim.method_5639(PERFORATOR_BURN_SECONDS);
            }
            if (type.ichorOnHit()) {
                victim.method_37222(new class_1293(ModEffects.ICHOR, PERFORATOR_ICHOR_TICKS, 0), this);
            }
        }
    }

    protected void followParent() {
        WormSegmentEntity parent = resolveParent();
        // With no parent, the segment holds still. After ORPHAN_LIMIT ticks, the tick handler
        // discards it.
        if (parent == null) {
            this.method_18799(class_243.field_1353);
            return;
        }

        class_243 parentPos = parent.method_19538();
        class_243 myPos = this.method_19538();
        class_243 toParent = parentPos.method_1020(myPos);
        double dist = toParent.method_1033();

        // Keep a fixed stride behind the parent, closing in smoothly once outside it.
        double follow = followDistance();
        class_243 newPos = myPos;
        // Only closes the gap, never pushes away. For example, with follow 1.0 and dist 3.0, the
        // ideal point is 2.0 away and the step is 0.6 * 2.0 = 1.2, which leaves the segment 1.8
        // behind. Repeated ticks converge on the stride.
        if (dist > follow) {
            class_243 dir = toParent.method_1029();
            class_243 ideal = parentPos.method_1020(dir.method_1021(follow));
            newPos = myPos.method_1019(ideal.method_1020(myPos).method_1021(FOLLOW_SPEED));
        }

        // Orient toward the parent.
        class_243 aim = parentPos.method_1020(newPos);
        // A squared length of 1e-4 is a distance of 0.01. Below that the direction is too small to
        // normalize meaningfully, so the previous rotation is kept.
        if (aim.method_1027() > 1.0e-4) {
            class_243 dir = aim.method_1029();
            // The factor converts the angle from radians to degrees. Yaw is negated and pitch is
            // taken from the vertical part against the horizontal length.
            float yaw = (float) (-(class_3532.method_15349(dir.field_1352, dir.field_1350) * 57.2957763671875));
            float pitch = (float) (class_3532.method_15349(dir.field_1351,
                    Math.sqrt(dir.field_1352 * dir.field_1352 + dir.field_1350 * dir.field_1350)) * 57.2957763671875);
            this.method_36456(yaw);
            this.method_36457(pitch);
            this.method_5636(yaw);
            this.method_5847(yaw);
        }

        this.method_30634(newPos.field_1352, newPos.field_1351, newPos.field_1350);
        // Velocity is zeroed because movement comes only from the position set above.
        this.method_18799(class_243.field_1353);
        this.field_6007 = true;

        // Runs only after a successful follow, so a segment without a parent never spits.
        maybeSpit();
    }

    /** Eater of Worlds segments occasionally spit at their target. */
    private void maybeSpit() {
        if (!wormType.isBoss() || !(this.method_37908() instanceof class_3218 sl)) return;
        // The earlier isBoss test is subsumed here, because only EATER_OF_WORLDS continues.
        if (wormType != WormType.EATER_OF_WORLDS) return;
        // Not every pass.
        if (sl.method_8409().method_43048(SPIT_ODDS) != 0) return;
        class_1309 target = hunt.target(this, 48.0);
        if (target == null) return;
        class_243 dir = target.method_33571().method_1020(this.method_19538()).method_1029();
        // Spawns 2 blocks along the aim and 0.3 up, then flies at 0.8 per tick.
        class_243 start = this.method_19538().method_1019(dir.method_1021(2.0)).method_1031(0, 0.3, 0);
        if (wormType.barGroup() == WormType.ASTRUM_DEUS) {
            AstralProjectileEntity laser = new AstralProjectileEntity(sl, this, AstralProjectileEntity.KIND_DEUS_LASER);
            laser.method_5814(start.field_1352, start.field_1351, start.field_1350);
            laser.method_7485(dir.field_1352, dir.field_1351, dir.field_1350, 1.9F, 0F);
            sl.method_8649(laser);
            return;
        }
        EvilProjectileEntity spit = new EvilProjectileEntity(ModEntities.VILE_SPIT, sl);
        spit.method_7432(this);
        spit.method_5814(start.field_1352, start.field_1351, start.field_1350);
        spit.method_18800(dir.field_1352 * 0.8, dir.field_1351 * 0.8, dir.field_1350 * 0.8);
        sl.method_8649(spit);
    }

    // ------------------------------------------------------------------ the chain dissolves

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
        if (!(this.method_37908() instanceof class_3218 sl)) return;

        // Contact-damage worms burst when a segment dies, unless they have their own burst death.
        if (getWormType().bodyContactDamage() && !getWormType().hasBurstDeath()) {
            sl.method_65096(class_2398.field_11236, this.method_23317(), this.method_23323(0.5), this.method_23321(),
                    1, 0.0, 0.0, 0.0, 0.0);
            sl.method_65096(class_2398.field_22248, this.method_23317(), this.method_23323(0.5), this.method_23321(),
                    18, 0.5, 0.5, 0.5, 0.15);
        }

        // Dispatch uses the wormType field. Modes not listed here do nothing extra on death.
        switch (wormType.deathMode()) {
            case WHOLE_CHAIN -> killWholeChain(sl);
            case SPLIT       -> promoteChild(sl);
            case SEVER, SHARED -> severSegment(sl);
            default          -> { }
        }
    }

    /**
     * A dying body segment hands its child over to its own parent, closing the gap. A dying
     * head promotes its child to a new head, unless the worm shares one health pool.
     */
    private void severSegment(class_3218 sl) {
        if (this instanceof WormHeadEntity) {
            if (wormType.sharedHealth()) {
                // Shared-health worms die as one; nothing is promoted.
                return;
            }
            promoteChild(sl);
            return;
        }
        WormSegmentEntity child = findChild(sl);
        // Reattaches the child to this segment's parent. The gap then closes over the next ticks
        // through followParent's 0.6 step, not in a single jump.
        if (child != null) child.parentUuid = this.parentUuid;
    }

    @Nullable
    private WormSegmentEntity findChild(class_3218 sl) {
        // The first segment that names this one as its parent.
        for (WormSegmentEntity s : sl.method_8390(WormSegmentEntity.class,
                this.method_5829().method_1014(256.0), s -> this.method_5667().equals(s.getParentUuid()))) {
            return s;
        }
        return null;
    }

    /** The segment behind this one becomes the head of its own worm. */
    private void promoteChild(class_3218 sl) {
        WormSegmentEntity child = findChild(sl);
        if (child == null) return;

        WormHeadEntity newHead = WormVariants.headType(wormType)
                .method_5883(sl, class_3730.field_16471);
        // Creation can fail. In that case the child stays attached to this dying segment's UUID
        // and is eventually discarded as an orphan.
        if (newHead == null) return;
        // The new head takes the child's exact position and rotation so the chain does not jump.
        // It also gets full health and the hive owner of the old head.
        newHead.method_5808(child.method_23317(), child.method_23318(), child.method_23321(),
                child.method_36454(), child.method_36455());
        newHead.method_6033(newHead.method_6063());
        WormHeadEntity from = this instanceof WormHeadEntity h ? h : resolveHead();
        if (from != null) newHead.setHiveOwner(from.getHiveOwner());
        if (this.method_5947()) newHead.method_5971();
        sl.method_8649(newHead);
        newHead.adoptChain(child.method_5667(), wormType);
    }

    protected void killWholeChain(class_3218 sl) {
        // Heads identify the chain by their own UUID, and other segments by headUuid.
        UUID chain = headUuid != null ? headUuid : this.method_5667();
        discardChain(sl, WormVariants.headType(wormType), chain);
        discardChain(sl, WormVariants.bodyType(wormType), chain);
        discardChain(sl, WormVariants.tailType(wormType), chain);
    }

    private <T extends WormSegmentEntity> void discardChain(class_3218 sl, class_1299<T> type, UUID chain) {
        for (T seg : sl.method_18198(type, s ->
                s != this && (chain.equals(s.headUuid) || chain.equals(s.method_5667())))) {
            // Discarded rather than killed, so the death handling does not run for every segment.
            seg.method_31472();
        }
    }

    // ------------------------------------------------------------------ miscellaneous

    @Override
    public boolean method_5810() {
        return false;
    }

    @Override
    protected void method_6087(class_1297 entity) {
    }

    @Override
    public boolean method_5809() {
        return false;
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false; // worms take no fall damage
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (parentUuid != null) nbt.method_25927("WormParent", parentUuid);
        if (headUuid != null) nbt.method_25927("WormHead", headUuid);
        nbt.method_10569("WormIndex", bodyIndex);
        nbt.method_10582("WormType", wormType.method_15434());
        nbt.method_10556("WormTail", isTail());
        nbt.method_10567("WormVariant", this.field_6011.method_12789(VARIANT));
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Missing keys leave the links null, and such a segment is never counted as orphaned.
        this.parentUuid = nbt.method_25928("WormParent") ? nbt.method_25926("WormParent") : null;
        this.headUuid = nbt.method_25928("WormHead") ? nbt.method_25926("WormHead") : null;
        this.bodyIndex = nbt.method_10550("WormIndex");
        this.wormType = WormType.fromString(nbt.method_10558("WormType"));
        // Restores the tail flag and the packed variant byte directly, so parity is not recomputed
        // from WormIndex.
        this.field_6011.method_12778(IS_TAIL, nbt.method_10577("WormTail"));
        this.field_6011.method_12778(VARIANT, nbt.method_10571("WormVariant"));
    }

    // ------------------------------------------------------------------ GeckoLib

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The single controller always returns STOP, so no animation plays. Appearance comes from
        // the body model choice and the dissolve stage.
        controllers.add(new AnimationController<>(this, "controller", 0,
                state -> PlayState.STOP));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
