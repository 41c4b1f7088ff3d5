package com.brinebex.entity.boss;

import com.brinebex.BossBarWatcher;
import com.brinebex.entity.ai.EvilHunt;
import com.brinebex.entity.ai.EvilTargeting;
import com.brinebex.entity.ai.IdleRoam;
import com.brinebex.registry.ModEffects;
import com.brinebex.registry.ModEntities;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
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

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Brain of Cthulhu boss.
 *
 * <p><b>Phase one:</b> the brain summons a ring of {@value #EYE_COUNT} eye creepers
 * ({@link EyeCreeperEntity}) and hovers near its target. It cannot be hurt while any
 * eye remains; every eye killed costs it {@value #EYE_DAMAGE} health. If no living eye
 * can be found for {@value #STRANDED_SECONDS} seconds in a row, it drops to half health
 * and moves on.
 *
 * <p><b>Phase two:</b> the brain charges its target, sometimes curving sideways, with
 * {@value #CLONE_COUNT} decoy clones kept in formation around the target. On contact it
 * strikes and blinks away; it also blinks away whenever its charge cooldown runs out.
 *
 * <p>With no target for {@value #IDLE_WAIT} ticks it sinks into the ground and despawns
 * together with nearby eyes.
 */
public class BrainOfCthulhuEntity extends class_1588 implements GeoEntity {

    private static final class_2940<Integer> PHASE =
            class_2945.method_12791(BrainOfCthulhuEntity.class, class_2943.field_13327);
    /** Owner's current health fraction, synced so clones can set their opacity from it. */
    private static final class_2940<Float> OWNER_HP_FRAC =
            class_2945.method_12791(BrainOfCthulhuEntity.class, class_2943.field_13320);
    /** Marks a decoy clone spawned by the real brain in phase two. */
    private static final class_2940<Boolean> FAKE =
            class_2945.method_12791(BrainOfCthulhuEntity.class, class_2943.field_13323);

    /** Number of eye creepers summoned in phase one. */
    public static final int EYE_COUNT = 20;
    /** Radius used for finding eyes, boss bar viewers and affected players. */
    public static final double BOSS_RADIUS = 96.0;
    /** Quiet ticks before the brain abandons the hunt and sinks into the earth. */
    private static final int IDLE_WAIT = 200;
    private static final double SINK_SPEED = 0.28;
    private static final int SINK_DEPTH = 24;
    public static final float MAX_HEALTH = 80.0f;
    /** Brain HP lost per eye killed in phase one. */
    public static final float EYE_DAMAGE = 2.0f;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final class_3213 bossBar = new class_3213(
            class_2561.method_43471("entity.brinebex.brain_of_cthulhu"),
            class_1259.class_1260.field_5784, class_1259.class_1261.field_5795);

    /** Consecutive seconds in phase one with no living eye found before the brain enters phase two. */
    private static final int STRANDED_SECONDS = 10;

    private int eyesRemaining = EYE_COUNT;
    /** Whether the creeper swarm has been summoned. */
    private boolean swarmSummoned;
    /** Consecutive seconds in phase one with no living eye to be found. */
    private int eyeSearchMisses;
    /** Countdown to the next ram (phase two). */
    private int ramCooldown;
    private int fakeLifetime;
    /** Whether this cycle's charge curves to one side (arcDirection) instead of running straight. */
    private boolean arcingCharge;
    /** Which way the arcing charge curves. */
    private double arcDirection = 1;
    /** Decoy clones spawned by this brain in phase two. */
    private final List<UUID> cloneIds = new ArrayList<>();
    /** For a clone: the real brain that spawned it. */
    private UUID ownerUuid;
    /** Decoy clones kept around the target in phase two. */
    private static final int CLONE_COUNT = 3;

    public BrainOfCthulhuEntity(class_1299<? extends BrainOfCthulhuEntity> type, class_1937 world) {
        super(type, world);
        this.method_5875(true);
        this.field_5960 = false;
        this.field_6194 = 50;
    }

    public static class_5132.class_5133 createBrainAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, MAX_HEALTH)
                .method_26868(class_5134.field_23719, 0.0)
                .method_26868(class_5134.field_23721, 8.0)
                .method_26868(class_5134.field_23718, 1.0)
                .method_26868(class_5134.field_23717, 64.0);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(PHASE, 1);
        builder.method_56912(FAKE, false);
        builder.method_56912(OWNER_HP_FRAC, 1f);
    }

    public int getPhase() {
        return field_6011.method_12789(PHASE);
    }

    public boolean isFake() {
        return field_6011.method_12789(FAKE);
    }

    /**
     * How opaque a clone renders: faint while the owner is at full health, growing
     * solid as the owner's health drops.
     */
    public float getCloneOpacity() {
        float frac = field_6011.method_12789(OWNER_HP_FRAC);
        // The result is 0.12 at full health, 0.56 at half (frac 0.5) and 1.0 at zero. The clamp
        // keeps a frac outside 0..1 from giving an opacity out of range.
        return class_3532.method_15363(0.12f + (1f - frac) * 0.88f, 0.12f, 1f);
    }

    public void markFake() {
        field_6011.method_12778(FAKE, true);
    }

    /**
     * Summon, once, a ring of {@value #EYE_COUNT} eye creepers around the brain,
     * each bound to this brain.
     */
    public void summonCreeperSwarm(class_3218 world) {
        if (swarmSummoned) return;
        swarmSummoned = true;
        eyesRemaining = EYE_COUNT;
        for (int i = 0; i < EYE_COUNT; i++) {
            EyeCreeperEntity eye = ModEntities.EYE_CREEPER.method_5883(world, class_3730.field_16471);
            if (eye == null) continue;
            // A step of PI/10 across EYE_COUNT = 20 eyes covers the full circle in 18° steps at
            // radius 3 with up to ±1 block of height jitter. Changing EYE_COUNT without changing
            // the step leaves a gap or overlap in the ring.
            double angle = (Math.PI / 10.0) * i;
            eye.method_5808(
                    this.method_23317() + Math.cos(angle) * 3.0,
                    this.method_23318() + (this.field_5974.method_43058() - 0.5) * 2.0,
                    this.method_23321() + Math.sin(angle) * 3.0, 0, 0);
            eye.setBrain(this.method_5667());
            eye.method_5971();
            world.method_8649(eye);
        }
    }

    /**
     * Phase-one watchdog: if no living eye of this brain can be found within
     * {@link #BOSS_RADIUS} for {@value #STRANDED_SECONDS} straight seconds, the brain
     * drops to half health and enters phase two, so it cannot stay invulnerable forever.
     */
    private void checkForStrandedPhaseOne(class_3218 world) {
        // Once the phase changes or the count reaches zero, the miss counter is cleared on every
        // tick, so a later phase-one state starts counting again from zero.
        if (getPhase() != 1 || eyesRemaining <= 0) {
            eyeSearchMisses = 0;
            return;
        }
        // Ten consecutive failed searches once a second add up to about 200 ticks with no eye in
        // range. One successful search resets the count.
        if (field_6012 % 20 != 0) return; // the search itself runs once a second, not every tick

        boolean anyAlive = !world.method_8390(EyeCreeperEntity.class,
                method_5829().method_1014(BOSS_RADIUS),
                eye -> eye.method_5805() && this.method_5667().equals(eye.getBrainUuid())).isEmpty();
        if (anyAlive) {
            eyeSearchMisses = 0;
            return;
        }

        if (++eyeSearchMisses >= STRANDED_SECONDS) {
            eyesRemaining = 0;
            // Skip to phase two at half health.
            method_6033(Math.max(1.0f, this.method_6063() / 2.0f));
            enterPhaseTwo();
        }
    }

    /** An eye died: the brain loses health, and enters phase two once the last one is gone. */
    public void onEyeKilled() {
        // Eyes that die after the count reaches zero, for example after the stranded path, still
        // cost 2 HP each, but the phase check below keeps phase two from restarting.
        eyesRemaining = Math.max(0, eyesRemaining - 1);
        // The health is set directly instead of going through the damage override, so eye kills
        // count while phase one blocks every hit. The floor of 1 keeps eyes from killing the
        // brain. All 20 eyes take 40 of 80 HP, the same half health the stranded path sets.
        method_6033(Math.max(1.0f, this.method_6032() - EYE_DAMAGE));
        if (eyesRemaining == 0 && getPhase() == 1) {
            enterPhaseTwo();
        }
    }

    /** The brain splits open and starts charging. */
    private void enterPhaseTwo() {
        field_6011.method_12778(PHASE, 2);
        // The first charge after the split is shorter than any later roll of 70 to 109.
        ramCooldown = 60;
        arcingCharge = this.field_5974.method_43056();
        arcDirection = this.field_5974.method_43056() ? 1.0 : -1.0;
        if (this.method_37908() instanceof class_3218 world) {
            for (class_1657 p : world.method_18766(pl -> pl.method_5739(this) < BOSS_RADIUS)) {
                p.method_7353(class_2561.method_43470("§4The Brain of Cthulhu splits open!"), false);
            }
        }
    }

    private final EvilHunt hunt = new EvilHunt();
    private int idleTicks;

    @Override
    public void method_5773() {
        super.method_5773();
        // A clone never summons eyes or shows a boss bar. ownerUuid is not written to NBT, so a
        // clone loaded from disk has no owner and tickFake discards it on its first tick.
        if (isFake()) {
            swarmSummoned = true;
            tickFake();
            return;
        }
        if (!(this.method_37908() instanceof class_3218 world)) return;

        summonCreeperSwarm(world);

        bossBar.method_14091(true);
        BossBarWatcher.setAudience(bossBar,
                world.method_18766(pl -> pl.method_5739(this) < BOSS_RADIUS && pl.method_5805()));
        bossBar.method_5408(class_3532.method_15363(this.method_6032() / this.method_6063(), 0, 1));
        if (world.method_8503() != null) {
            BossBarWatcher.keepAlive(bossBar, world.method_8503().method_3780());
        }

        checkForStrandedPhaseOne(world);

        // The brain hunts within half of BOSS_RADIUS, 48 blocks, while the bar and eye search use
        // the full 96.
        class_1309 target = hunt.target(this, BOSS_RADIUS / 2.0);
        if (target == null) {
            idle(world);
            return;
        }
        // Finding a target restarts the idle countdown from zero, so the 200-tick roam window
        // applies again after the next loss of target.
        idleTicks = 0;
        roam.reset();

        if (getPhase() == 1) {
            hoverNear(target);
        } else {
            frenzy(world, target);
        }
        faceTarget(target);
    }

    /** No one to hunt: roam for a while, then sink into the earth and despawn. */
    private void idle(class_3218 world) {
        idleTicks++;
        if (idleTicks <= IDLE_WAIT) {
            roam.tick(this, true);
            return;
        }
        // This runs on exactly one tick, the first after the roaming window, so the sound plays
        // once.
        if (idleTicks == IDLE_WAIT + 1) {
            this.method_5783(class_3417.field_38066, 1.4f, 0.5f);
        }
        // At 0.28 a tick, SINK_DEPTH 24 is reached after 86 sinking ticks. The second condition
        // ends the sink near the world floor, where the Y clamp would otherwise stop movement
        // before 24 blocks.
        double sunk = (idleTicks - IDLE_WAIT) * SINK_SPEED;
        this.method_18799(class_243.field_1353);
        this.method_30634(this.method_23317(), Math.max(this.method_23318() - SINK_SPEED, world.method_31607() + 2),
                this.method_23321());
        this.field_6007 = true;
        world.method_65096(class_2398.field_22248, this.method_23317(), this.method_23318() + 1, this.method_23321(),
                6, 0.6, 0.4, 0.6, 0.01);
        if (sunk >= SINK_DEPTH || this.method_23318() <= world.method_31607() + 3) {
            // The brain buries itself and takes nearby eyes with it.
            for (EyeCreeperEntity eye : world.method_8390(EyeCreeperEntity.class,
                    this.method_5829().method_1014(BOSS_RADIUS), e -> true)) {
                eye.method_31472();
            }
            this.method_31472();
        }
    }

    private final IdleRoam roam = new IdleRoam();

    /** Phase one: keep about six blocks from the target, circling it when in range. */
    private void hoverNear(class_1309 target) {
        class_243 toTarget = target.method_19538().method_1031(0, 1.5, 0).method_1020(this.method_19538());
        double dist = toTarget.method_1033();
        double ideal = 6.0;
        class_243 move;
        // Between 5 and 7 blocks there is a dead band where the brain only circles. The tangent
        // (-z, 0, x) is flat, so circling never changes height.
        if (dist > ideal + 1.0) {
            move = toTarget.method_1029().method_1021(0.18); // approach
        } else if (dist < ideal - 1.0) {
            move = toTarget.method_1029().method_1021(-0.18); // back off
        } else {
            // Circle the target while at range.
            move = new class_243(-toTarget.field_1350, 0, toTarget.field_1352).method_1029().method_1021(0.12);
        }
        // Velocity keeps 0.8 of the last tick's value plus the new push. A steady push of 0.18
        // settles at 0.18 / 0.2 = 0.9 blocks per tick.
        this.method_18799(this.method_18798().method_1021(0.8).method_1019(move));
        this.method_5784(class_1313.field_6308, this.method_18798());
    }

    /**
     * Phase two: charge the target with the clones in formation, strike on contact
     * and blink away; blink away as well when the charge cooldown runs out.
     */
    private void frenzy(class_3218 world, class_1309 target) {
        ensureClones(world);

        // The decrement runs before the test, so a cooldown of N gives N - 1 ticks of charging and
        // the blink lands on the Nth frenzy tick. The first cooldown of 60 gives 59 charging
        // ticks; later rolls of 70 to 109 give 69 to 108.
        if (--ramCooldown > 0) {
            class_243 center = target.method_19538().method_1031(0, 1.0, 0);
            class_243 toTarget = center.method_1020(this.method_19538());
            class_243 dir = toTarget.method_1029();
            double speed = arcingCharge ? 0.24 : 0.28;
            class_243 velo;
            if (arcingCharge) {
                // Curve to one side (arcDirection): a sideways push that fades out as the charge closes in.
                class_243 flatDir = new class_243(dir.field_1352, 0, dir.field_1350).method_1029();
                class_243 sideways = new class_243(-flatDir.field_1350, 0, flatDir.field_1352);
                // The sideways weight scales with distance over 12 blocks. At 12 blocks or more it
                // is the full 0.6, at 6 blocks it is 0.3, and it falls to nearly 0 at contact, so
                // a curving charge still ends on the target.
                double farness = class_3532.method_15350(this.method_5739(target) / 12.0, 0.0, 1.0);
                velo = dir.method_1019(sideways.method_1021(arcDirection * 0.6 * farness)).method_1029()
                        .method_1021(speed);
            } else {
                velo = dir.method_1021(speed);
            }
            this.method_18799(velo);
            this.method_5784(class_1313.field_6308, this.method_18798());

            // Keep the clones in formation; on contact, hit the target and blink away.
            positionClones(world, target, center);
            // Each contact hits once for 8 and moves the brain at least 16 blocks away, so the
            // same charge cannot strike again on the next tick.
            if (this.method_5739(target) < 1.8) {
                target.method_64397(world, this.method_48923().method_48812(this), 8.0f);
                blinkAway(world, target);
            }
            return;
        }

        // Cooldown ran out: blink away without hitting.
        blinkAway(world, target);
    }

    /** Drop dead or missing clones and spawn new ones up to {@value #CLONE_COUNT}. */
    private void ensureClones(class_3218 world) {
        // Ids whose entity is not found as a living brain are dropped, including clones in
        // unloaded chunks, and replacements are spawned for them.
        cloneIds.removeIf(id -> !(world.method_14190(id) instanceof BrainOfCthulhuEntity b) || !b.method_5805());
        while (cloneIds.size() < CLONE_COUNT) {
            BrainOfCthulhuEntity clone = ModEntities.BRAIN_OF_CTHULHU.method_5883(world, class_3730.field_16471);
            // Without this break, a failed spawn would keep the while loop running forever.
            if (clone == null) break;
            clone.markFake();
            clone.ownerUuid = this.method_5667();
            // Clones never call enterPhaseTwo, so the phase is set here for the renderer.
            clone.field_6011.method_12778(PHASE, 2); // clones always show phase two
            // Clones spawn on the brain's spot, and positionClones moves them into formation in
            // the same frenzy tick.
            clone.method_5808(this.method_23317(), this.method_23318(), this.method_23321(), 0, 0);
            world.method_8649(clone);
            cloneIds.add(clone.method_5667());
        }
    }

    /** Place the clones at the brain's offset from the target, rotated in 90° steps around it. */
    private void positionClones(class_3218 world, class_1309 target, class_243 center) {
        // The offset is measured from the target's center point and rotated about the vertical
        // axis, so every clone keeps the brain's height above the target.
        class_243 offset = this.method_19538().method_1020(center);
        for (int i = 0; i < cloneIds.size(); i++) {
            if (!(world.method_14190(cloneIds.get(i)) instanceof BrainOfCthulhuEntity clone)) continue;
            // With CLONE_COUNT 3, clones 0, 1 and 2 sit at 90°, 180° and 270° of the brain's own
            // offset. The brain holds 0°, so the four bodies are evenly spaced. A missing clone
            // leaves its slot empty, and removeIf shifts indices, so surviving clones can change
            // slots.
            double ang = Math.PI * 2.0 * (i + 1) / (CLONE_COUNT + 1);
            double cos = Math.cos(ang);
            double sin = Math.sin(ang);
            class_243 rotated = new class_243(offset.field_1352 * cos - offset.field_1350 * sin, offset.field_1351,
                    offset.field_1352 * sin + offset.field_1350 * cos);
            class_243 pos = center.method_1019(rotated);
            clone.method_30634(pos.field_1352, pos.field_1351, pos.field_1350);
            clone.field_6007 = true;
            clone.faceTarget(target);
            clone.field_6011.method_12778(OWNER_HP_FRAC,
                    class_3532.method_15363(this.method_6032() / this.method_6063(), 0f, 1f));
        }
    }

    /** Teleport to a random point 16 to 24 blocks from the target, reroll the next charge and afflict nearby players. */
    private void blinkAway(class_3218 world, class_1309 target) {
        double angle = this.field_5974.method_43058() * Math.PI * 2.0;
        // The radius is 16 to 24 blocks, and the height is 3 to 7 blocks above the target's feet.
        double r = 16.0 + this.field_5974.method_43058() * 8.0;
        this.method_5808(target.method_23317() + Math.cos(angle) * r,
                target.method_23318() + 3.0 + this.field_5974.method_43058() * 4.0,
                target.method_23321() + Math.sin(angle) * r, this.method_36454(), 0);
        ramCooldown = 70 + this.field_5974.method_43048(40);
        arcingCharge = this.field_5974.method_43056(); // the next charge rolls its own way
        arcDirection = this.field_5974.method_43056() ? 1.0 : -1.0;
        for (class_1657 p : world.method_18766(pl -> pl.method_5805() && pl.method_5739(this) < BOSS_RADIUS
                && EvilTargeting.isHuntable(pl))) {
            // Each effect lasts 120 ticks, 6 seconds at 20 ticks per second, at the lowest
            // amplifier.
            p.method_6092(new class_1293(class_1294.field_5916, 120, 0));
            p.method_6092(new class_1293(ModEffects.UNKNOWN, 120, 0));
        }
    }

    // ── Clones (none of this runs on the real brain) ───────────────────────────

    /** A clone stays still and vanishes once its owner is gone, dead, or has nothing to hunt. */
    private void tickFake() {
        if (!(this.method_37908() instanceof class_3218 world)) return;
        this.method_18799(class_243.field_1353);
        // An owner that is itself a clone also counts as no owner.
        if (ownerUuid == null || !(world.method_14190(ownerUuid) instanceof BrainOfCthulhuEntity owner)
                || !owner.method_5805() || owner.isFake() || EvilTargeting.huntTarget(world, this, 128) == null) {
            method_31472();
        }
    }

    private void faceTarget(class_1309 target) {
        double dx = target.method_23317() - this.method_23317();
        double dz = target.method_23321() - this.method_23321();
        // The constant converts radians to degrees.
        this.method_36456(-(float) (class_3532.method_15349(dx, dz) * 57.2957763671875));
        this.field_6283 = this.method_36454();
        this.field_6241 = this.method_36454();
    }

    // ── Mechanics ──────────────────────────────────────────────────────────────

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (source.method_49708(class_8111.field_42340) && !source.method_48789(class_8103.field_42242)) {
            return false;
        }
        // This check runs before the phase check, so a clone vanishes on any hit, even while the
        // real brain is invulnerable.
        if (isFake()) {
            // Any hit makes a clone vanish.
            method_31472();
            return false;
        }
        // Invulnerable in phase one while eyes remain.
        if (getPhase() == 1 && eyesRemaining > 0) {
            return false;
        }
        return super.method_64397(world, source, amount);
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
        // The list is cleared after the discard, so the removal path that follows a death finds
        // nothing left to discard.
        discardClones();
        BossBarWatcher.drop(bossBar);
    }

    /** Remove this brain's clones. */
    private void discardClones() {
        if (this.method_37908() instanceof class_3218 world) {
            for (UUID id : cloneIds) {
                if (world.method_14190(id) instanceof BrainOfCthulhuEntity clone) {
                    clone.method_31472();
                }
            }
        }
        cloneIds.clear();
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        discardClones();
        BossBarWatcher.drop(bossBar);
        super.method_5650(reason);
    }

    public boolean method_5809() {
        return false;
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    // ── NBT ────────────────────────────────────────────────────────────────────

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("Phase", getPhase());
        nbt.method_10569("EyesRemaining", eyesRemaining);
        nbt.method_10556("SwarmSummoned", swarmSummoned);
        nbt.method_10556("Fake", isFake());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        field_6011.method_12778(PHASE, nbt.method_10550("Phase"));
        eyesRemaining = nbt.method_10550("EyesRemaining");
        // A missing flag counts as already summoned.
        swarmSummoned = !nbt.method_10545("SwarmSummoned") || nbt.method_10577("SwarmSummoned");
        field_6011.method_12778(FAKE, nbt.method_10577("Fake"));
    }

    // ── Animation ──────────────────────────────────────────────────────────────

    private static final RawAnimation PHASE1_ANIM = RawAnimation.begin().thenLoop("animation.brain_of_cthulhu.phase1");
    private static final RawAnimation PHASE2_ANIM = RawAnimation.begin().thenLoop("animation.brain_of_cthulhu.phase2");

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "controller", 4, state -> {
            // Any phase above 1 plays the phase-two loop, matching the tick logic, which treats
            // every phase other than 1 as phase two.
            if (getPhase() >= 2) {
                return state.setAndContinue(PHASE2_ANIM);
            }
            return state.setAndContinue(PHASE1_ANIM);
        }));
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
