package com.brinebex.entity.boss;

import com.brinebex.BossBarWatcher;
import com.brinebex.entity.HallowGlow;
import com.brinebex.entity.ai.EvilHunt;
import com.brinebex.entity.ai.IdleRoam;
import com.brinebex.entity.projectile.EmpressProjectileEntity;

import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1588;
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
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The Empress of Light. She hovers above her target and fires from a pool of
 * projectile attacks.
 *
 * <p>She rules the day: while it is daytime she is enraged and every shot hits
 * for {@link #ENRAGED_DAMAGE} (re-checked live as the sky changes). Once her
 * bar reaches half she enters Phase 2, attacks more often and unlocks four
 * more moves.
 *
 * <p>Attack kit:
 * <ul>
 *   <li>Phase 1: PRISMATIC BOLTS: a fan of bolts aimed at the target.</li>
 *   <li>Phase 1: ETHEREAL LANCES: a lance wall fired along the line to the
 *       target.</li>
 *   <li>Phase 1: EVERLASTING RAINBOWS: a slow, arcing spread of rainbows.</li>
 *   <li>Phase 1: CELESTIAL DASH: she slashes through in a straight line.</li>
 *   <li>Phase 2 (at 50%): bolts, lances and the dash get faster, and the
 *       moves below join the pool.</li>
 *   <li>Phase 2: LANCE CAGE, ARC SWEEP, CONVERGING VOLLEY.</li>
 *   <li>Phase 2: SUN DANCE: rotating sunbursts of lances in waves.</li>
 * </ul>
 */
public class EmpressOfLightEntity extends class_1588 implements GeoEntity, HallowGlow {

    private static final class_2940<Integer> PHASE =
        class_2945.method_12791(EmpressOfLightEntity.class, class_2943.field_13327);
    private static final class_2940<Boolean> ENRAGED =
        class_2945.method_12791(EmpressOfLightEntity.class, class_2943.field_13323);

    public static final float MAX_HEALTH = 900f;
    public static final double BOSS_RADIUS = 96.0;
    /** Damage of each bolt / lance / rainbow while not enraged. */
    public static final float SHOT_DAMAGE = 24f;
    /** Daylight enrages her: every weapon hits like a laser. */
    public static final float ENRAGED_DAMAGE = 1000f;

    private static final int ATTACK_INTERVAL = 90;       // ticks between moves
    private static final float PHASE2_SPEEDUP = 0.6f;    // attack interval scalar
    private static final int BOLT_BURST = 7;             // fan bolts
    private static final int LANCE_WALL = 9;             // lances in the wall row
    private static final int RAINBOW_COUNT = 5;          // rainbows per spread
    private static final int SUN_DANCE_WAVES = 4;        // wave volleys
    private static final int SUN_DANCE_SPOKES = 14;      // lances per wave
    private static final int SUN_DANCE_WAVE_GAP = 16;
    /** Breathing period (ticks). */
    public static final int BREATH_PERIOD = 70;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final class_3213 bossBar = new class_3213(
        class_2561.method_43471("entity.brinebex.empress_of_light"),
        class_1259.class_1260.field_5783, class_1259.class_1261.field_5795);

    /**
     * With the pre-decrement, her first move comes on the 60th hovering tick after she first has a
     * target.
     */
    private int attackTimer = 60;   // delay before her first move
    private int dashTicks;
    private class_243 dashDirection = class_243.field_1353;
    private int sunDanceWaves;
    private int sunDanceTimer;
    private class_243 arenaCentre;
    private int idleTicks;
    private final IdleRoam roam = new IdleRoam();
    private final EvilHunt hunt = new EvilHunt();

    /** Hover height she keeps above her target. */
    private static final double HOVER_HEIGHT = 3.0;

    /**
     * With no target she roams for this many ticks, then climbs for
     * {@link #LEAVE_TICKS} ticks and despawns.
     */
    private static final int IDLE_WANDER = 500;
    private static final double LEAVE_RISE = 0.34;
    private static final int LEAVE_TICKS = 90;

    // ---- expanded move pool ----
    /** Lance cage: a ring of lances closes around you, gap to dash through. */
    private static final int CAGE_LANCES = 16;
    private static final int CAGE_GAP = 3;
    private static final double CAGE_RADIUS = 14.0;
    /** Arc sweep: a slow wall of bolts fanning wide across the arena. */
    private static final int SWEEP_SHOTS = 20;
    private static final double SWEEP_STEP = 0.2; // radians per bolt
    private static final int SWEEP_GAP_TICKS = 3;
    /** Converging volley: six rainbows from a ring above the target. */
    private static final int VOLLEY_ARMS = 6;
    private static final double VOLLEY_RADIUS = 11.0;
    private int sweepShots;
    private int sweepTimer;
    private double sweepAngle;

    /** The sun dance is centred on her arena only while the target is
     *  within this distance of it. */
    private static final double ARENA_LEASH = 48.0;

    /** She dissolves into starlight over this many ticks after death. */
    public static final int DEATH_TICKS = 100;
    /** Slow rise while dissolving (units per tick). */
    private static final double DEATH_RISE = 0.055;

    public EmpressOfLightEntity(class_1299<? extends EmpressOfLightEntity> type, class_1937 level) {
        super(type, level);
        this.method_5875(true);
        this.field_6194 = 200;
    }

    public static class_5132.class_5133 createEmpressAttributes() {
        return class_1588.method_26918()
            .method_26868(class_5134.field_23716, MAX_HEALTH)
            .method_26868(class_5134.field_23719, 0.0)
            .method_26868(class_5134.field_23721, SHOT_DAMAGE)
            .method_26868(class_5134.field_23724, 10.0)
            .method_26868(class_5134.field_23718, 1.0)
            .method_26868(class_5134.field_23717, 80.0);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(PHASE, 1);
        builder.method_56912(ENRAGED, false);
    }

    public int getPhase() {
        return this.field_6011.method_12789(PHASE);
    }

    public boolean isEnraged() {
        return this.field_6011.method_12789(ENRAGED);
    }

    /** Arrival (server): sky-synced enrage from tick one, arena marked here. */
    public void decideEnrage(class_3218 level) {
        this.field_6011.method_12778(ENRAGED, level.method_8530());
        this.arenaCentre = this.method_19538();
    }

    /** Live sky watch: enraged while it is day, nearby players are told
     *  when she enrages. */
    private void updateEnrage(class_3218 level) {
        boolean day = level.method_8530();
        // Only a change of state does anything, so the warning goes out once per switch to day.
        // Nightfall clears the flag without a message.
        if (day == isEnraged()) {
            return;
        }
        this.field_6011.method_12778(ENRAGED, day);
        if (day) {
            for (var player : level.method_18766(p -> p.method_5739(this) < BOSS_RADIUS)) {
                player.method_7353(
                    class_2561.method_43471("brinebex.boss.empress_of_light.enraged"), false);
            }
        }
    }

    private float shotDamage() {
        return isEnraged() ? EmpressOfLightEntity.ENRAGED_DAMAGE : EmpressOfLightEntity.SHOT_DAMAGE;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Everything below runs on the server only, and stops once she is dead so her dying uses
        // the death tick.
        if (!(this.method_37908() instanceof class_3218 level) || this.method_29504()) {
            return;
        }

        // Covers spawns that never went through decideEnrage and loads without a saved arena: her
        // current position becomes the arena.
        if (this.arenaCentre == null) {
            this.arenaCentre = this.method_19538();
        }

        this.bossBar.method_14091(true);
        BossBarWatcher.setAudience(this.bossBar,
            level.method_18766(p -> p.method_5739(this) < BOSS_RADIUS && p.method_5805()));
        this.bossBar.method_5408(class_3532.method_15363(this.method_6032() / this.method_6063(), 0.0f, 1.0f));
        if (level.method_8503() != null) {
            BossBarWatcher.keepAlive(this.bossBar, level.method_8503().method_3780());
        }

        this.updateEnrage(level);

        // Phase break: at half health she enters Phase 2.
        if (this.getPhase() == 1 && this.method_6032() <= this.method_6063() * 0.5f) {
            this.enterPhaseTwo(level);
        }

        class_1309 target = this.hunt.target(this, 64.0);
        if (target == null) {
            this.dashTicks = 0;
            this.idle(level);
            return;
        }
        // Finding a target resets the idle count, so the climb away can be cancelled at any point
        // before despawn.
        this.idleTicks = 0;
        this.roam.reset();

        this.faceTarget(target);

        // Only one multi-tick move runs per tick, in this priority order. While one runs she
        // neither hovers nor counts down attackTimer, so the next move's interval starts only
        // after it ends.
        if (this.sunDanceWaves > 0) {
            this.tickSunDance(level);
            return;
        }
        if (this.sweepShots > 0) {
            this.tickSweep(level);
            return;
        }
        if (this.dashTicks > 0) {
            this.tickDash(level);
            return;
        }

        // Celestial hang: glide to a point above the target.
        this.hover(target);

        // The pre-decrement fires on the tick the counter reaches 0. The counter only runs while
        // she has a target and no move is active.
        if (--this.attackTimer > 0) {
            return;
        }
        // In Phase 2, (int) (90 * 0.6f) truncates to 54 ticks between moves, instead of 90.
        this.attackTimer = this.getPhase() >= 2
            ? (int) (ATTACK_INTERVAL * PHASE2_SPEEDUP) : ATTACK_INTERVAL;
        this.chooseAttack(level, target);
    }

    private void enterPhaseTwo(class_3218 level) {
        this.field_6011.method_12778(PHASE, 2);
        for (var player : level.method_18766(p -> p.method_5739(this) < BOSS_RADIUS)) {
            player.method_7353(
                class_2561.method_43471("brinebex.boss.empress_of_light.phase2"), false);
        }
    }

    /** With no target she roams for a while, then climbs away and
     *  despawns. */
    private void idle(class_3218 level) {
        // Ticks 1..500 roam, and tick 501 plays the leave sound once. Ticks 501..590 climb 0.34
        // each, about 30.6 blocks, with the height held 2 below the cap.
        if (++this.idleTicks <= IDLE_WANDER) {
            this.roam.tick(this, true);
            return;
        }
        if (this.idleTicks == IDLE_WANDER + 1) {
            this.method_5783(class_3417.field_38370, 1.6f, 0.7f);
        }
        this.method_18799(class_243.field_1353);
        this.method_30634(this.method_23317(), Math.min(this.method_23318() + LEAVE_RISE, level.method_31600() - 2), this.method_23321());
        this.field_6007 = true;
        level.method_65096(class_2398.field_11207, this.method_23317(), this.method_23318() + 0.5,
            this.method_23321(), 8, 0.7, 0.9, 0.7, 0.02);
        // The count reaches 590 after 90 climbing ticks, and she is discarded on that tick.
        if (this.idleTicks - IDLE_WANDER >= LEAVE_TICKS) {
            this.method_31472();
        }
    }

    private void hover(class_1309 target) {
        class_243 desired = target.method_19538().method_1031(0.0, HOVER_HEIGHT, 0.0);
        // Each tick adds 8% of the remaining offset while old velocity decays to 82%, so she eases
        // in rather than snapping.
        class_243 step = desired.method_1020(this.method_19538()).method_1021(0.08);
        this.method_18799(this.method_18798().method_1021(0.82).method_1019(step));
        this.method_5784(class_1313.field_6308, this.method_18798());
    }

    /** Picks the next move; Phase 2 widens the pool from four moves to eight. */
    private void chooseAttack(class_3218 level, class_1309 target) {
        int n = this.getPhase() >= 2 ? 8 : 4;
        // Phase 1 rolls 0..3. Phase 2 rolls 0..7, and default then only ever sees 7, so the sun
        // dance never happens in Phase 1.
        switch (this.field_5974.method_43048(n)) {
            case 0 -> prismaticBolts(level, target);
            case 1 -> etherealLanceWall(level, target);
            case 2 -> everlastingRainbows(level, target);
            case 3 -> startDash(target);
            case 4 -> lanceCage(level, target); // encircle, egress through the gap
            case 5 -> startSweep(target);
            case 6 -> convergingVolley(level, target);
            default -> startSunDance(target);
        }
    }

    /** Lance Cage: a ring of lances closes on the target, leaving a gap to
     *  escape through. */
    private void lanceCage(class_3218 level, class_1309 target) {
        // The gap starts at a random lance index. The three lances at offsets 0..2 from it are
        // skipped, so 13 of 16 spawn.
        int gap = this.field_5974.method_43048(CAGE_LANCES);
        class_243 centre = target.method_19538().method_1031(0.0, 1.0, 0.0);
        for (int i = 0; i < CAGE_LANCES; i++) {
            // floorMod lets the gap wrap around the ring: with gap = 15, lances 15, 0 and 1 are
            // the ones left out.
            int offset = Math.floorMod(i - gap, CAGE_LANCES);
            if (offset < CAGE_GAP) {
                continue;
            }
            // Lances sit 22.5 degrees apart, about 5.5 blocks apart on the 14-block ring. Skipping
            // three leaves a 90-degree opening.
            double ang = (Math.PI * 2.0) * i / CAGE_LANCES;
            class_243 from = centre.method_1031(Math.cos(ang) * CAGE_RADIUS, 0.0, Math.sin(ang) * CAGE_RADIUS);
            EmpressProjectileEntity lance = new EmpressProjectileEntity(
                level, this, EmpressProjectileEntity.KIND_LANCE, this.shotDamage());
            lance.method_5814(from.field_1352, from.field_1351, from.field_1350);
            lance.aim(centre.method_1020(from).method_1029(), 1.1);
            level.method_8649(lance);
        }
        this.method_5783(class_3417.field_14703, 1.4f, 1.2f);
    }

    /** Arc Sweep: a slow fan that walks across the arena. */
    private void startSweep(class_1309 target) {
        class_243 toTarget = target.method_19538().method_1020(this.method_19538());
        // The total arc is 20 * 0.2 = 4 rad, so this starts 2 rad before the target line. The
        // angle is raised before each shot, so bolts go from -1.8 to +2.0 rad around it.
        this.sweepAngle = class_3532.method_15349(toTarget.field_1350, toTarget.field_1352) - (SWEEP_SHOTS * SWEEP_STEP) / 2.0;
        this.sweepShots = SWEEP_SHOTS;
        // A zero timer makes the first bolt fire on the very next tick. Twenty bolts 3 ticks apart
        // take 58 ticks.
        this.sweepTimer = 0;
    }

    private void tickSweep(class_3218 level) {
        this.method_18799(class_243.field_1353);
        if (--this.sweepTimer > 0) {
            return;
        }
        this.sweepTimer = SWEEP_GAP_TICKS;
        this.sweepAngle += SWEEP_STEP;
        EmpressProjectileEntity bolt = new EmpressProjectileEntity(
            level, this, EmpressProjectileEntity.KIND_BOLT, this.shotDamage());
        // Cos goes on x and sin on z, matching the (z, x) order the start angle was taken from.
        // The small negative y tilts each bolt slightly downward.
        bolt.aim(new class_243(Math.cos(this.sweepAngle), -0.12, Math.sin(this.sweepAngle)), 0.95);
        level.method_8649(bolt);
        // Clamped to 0 so the sweep check at the top of the tick stays false, and the closing
        // sound plays once.
        if (--this.sweepShots <= 0) {
            this.sweepShots = 0;
            this.method_5783(class_3417.field_14545, 1.2f, 1.9f);
        }
    }

    /** Converging Volley: rainbows loosed from a ring above the target all
     *  at once, converging on it. */
    private void convergingVolley(class_3218 level, class_1309 target) {
        class_243 centre = target.method_19538().method_1031(0.0, 0.5, 0.0);
        for (int i = 0; i < VOLLEY_ARMS; i++) {
            // Each arm gets up to 0.2 rad (about 11 degrees) of random jitter, so the ring is not
            // the same every cast.
            double ang = (Math.PI * 2.0) * i / VOLLEY_ARMS + this.field_5974.method_43058() * 0.2;
            class_243 from = centre.method_1031(Math.cos(ang) * VOLLEY_RADIUS, 6.0, Math.sin(ang) * VOLLEY_RADIUS);
            EmpressProjectileEntity rainbow = new EmpressProjectileEntity(
                level, this, EmpressProjectileEntity.KIND_RAINBOW, this.shotDamage());
            rainbow.method_5814(from.field_1352, from.field_1351, from.field_1350);
            // Arms spawn 6 above centre and aim at 2 above it, so each rainbow drops 4 blocks over
            // the 11-block radius.
            class_243 aim = centre.method_1031(0.0, 2.0, 0.0).method_1020(from).method_1029();
            rainbow.aim(aim, 0.6);
            level.method_8649(rainbow);
        }
        this.method_5783(class_3417.field_14702, 1.2f, 1.1f);
    }

    /** Fan of bolts spread around the line to the target. */
    private void prismaticBolts(class_3218 level, class_1309 target) {
        class_243 toTarget = target.method_5829().method_1005().method_1020(this.method_19538()).method_1029();
        for (int i = 0; i < BOLT_BURST; i++) {
            EmpressProjectileEntity bolt = new EmpressProjectileEntity(
                level, this, EmpressProjectileEntity.KIND_BOLT, this.shotDamage());
            // Offsets run -3..3 times 0.16, from -0.48 to +0.48, applied along the horizontal
            // perpendicular (-z, x) of the aim.
            double spread = (i - (BOLT_BURST - 1) / 2.0) * 0.16;
            class_243 dir = toTarget.method_1031(-toTarget.field_1350 * spread, (this.field_5974.method_43058() * 0.1) - 0.05, toTarget.field_1352 * spread);
            bolt.aim(dir, this.getPhase() >= 2 ? 0.95 : 0.75);
            level.method_8649(bolt);
        }
        this.method_5783(class_3417.field_14545, 1.4f, 1.6f);
    }

    /** A lance wall across the approach axis, gaps to find. */
    private void etherealLanceWall(class_3218 level, class_1309 target) {
        class_243 toTarget = target.method_5829().method_1005().method_1020(this.method_19538()).method_1029();
        class_243 across = new class_243(-toTarget.field_1350, 0.0, toTarget.field_1352).method_1029();
        for (int i = 0; i < LANCE_WALL; i++) {
            // Nine lances 1.6 apart make a wall from -6.4 to +6.4 across the aim line, all flying
            // parallel.
            double offset = (i - (LANCE_WALL - 1) / 2.0) * 1.6;
            EmpressProjectileEntity lance = new EmpressProjectileEntity(
                level, this, EmpressProjectileEntity.KIND_LANCE, this.shotDamage());
            class_243 spawnPos = this.method_19538().method_1031(0.0, 0.6, 0.0).method_1019(across.method_1021(offset));
            lance.method_5814(spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350);
            lance.aim(toTarget, this.getPhase() >= 2 ? 1.5 : 1.1);
            level.method_8649(lance);
        }
        this.method_5783(class_3417.field_14703, 1.2f, 1.8f);
    }

    /** Arcing rainbow spread, slow enough to weave between. */
    private void everlastingRainbows(class_3218 level, class_1309 target) {
        class_243 toTarget = target.method_5829().method_1005().method_1020(this.method_19538()).method_1029();
        for (int i = 0; i < RAINBOW_COUNT; i++) {
            EmpressProjectileEntity rainbow = new EmpressProjectileEntity(
                level, this, EmpressProjectileEntity.KIND_RAINBOW, this.shotDamage());
            // Spread is -0.6..0.6 sideways. The fixed 0.55 upward component gives the arc.
            double spread = (i - (RAINBOW_COUNT - 1) / 2.0) * 0.3;
            class_243 dir = toTarget.method_1031(-toTarget.field_1350 * spread, 0.55, toTarget.field_1352 * spread);
            rainbow.aim(dir, 0.55);
            level.method_8649(rainbow);
        }
        this.method_5783(class_3417.field_14702, 1.0f, 1.4f);
    }

    /** Celestial dash: lock a line at the target and flash through it. */
    private void startDash(class_1309 target) {
        class_243 aim = target.method_19538().method_1031(0.0, 2.0, 0.0).method_1020(this.method_19538());
        // Below 1e-4 squared length (under 0.01 blocks) the aim cannot be normalised meaningfully,
        // so she falls back to +x.
        this.dashDirection = aim.method_1027() < 1.0E-4 ? new class_243(1.0, 0.0, 0.0) : aim.method_1029();
        // Sixteen ticks at 1.1 per tick covers about 17.6 blocks. In Phase 2, at 1.5 per tick, it
        // covers about 24.
        this.dashTicks = 16;
    }

    private void tickDash(class_3218 level) {
        this.dashTicks--;
        this.method_18799(this.dashDirection.method_1021(this.getPhase() >= 2 ? 1.5 : 1.1));
        this.method_5784(class_1313.field_6308, this.method_18798());
        level.method_65096(class_2398.field_11207, this.method_23317(), this.method_23323(0.5), this.method_23321(),
            8, 0.3, 0.3, 0.3, 0.02);
    }

    /** Phase 2 finisher: she rises above the arena and fires rotating
     *  sunbursts of lances, each wave turned a little further. */
    private void startSunDance(class_1309 target) {
        this.sunDanceWaves = SUN_DANCE_WAVES;
        // The first wave comes after 20 ticks, then every 16. Four waves take 20 + 3 * 16 = 68
        // ticks.
        this.sunDanceTimer = 20;
        // The burst is centred on the arena while the target is within the
        // leash, otherwise on the target.
        class_243 centre = this.arenaCentre != null
            && this.arenaCentre.method_1025(target.method_19538()) < ARENA_LEASH * ARENA_LEASH
            ? this.arenaCentre : target.method_19538();
        // She is placed 10 blocks above the chosen centre with pitch 0. All waves fire from
        // wherever she then is.
        this.method_5808(centre.field_1352, centre.field_1351 + 10.0, centre.field_1350, this.method_36454(), 0.0f);
        this.method_18799(class_243.field_1353);
    }

    private void tickSunDance(class_3218 level) {
        this.method_18799(class_243.field_1353);
        if (--this.sunDanceTimer > 0) {
            return;
        }
        this.sunDanceTimer = SUN_DANCE_WAVE_GAP;
        // Each wave turns by pi/14, half the 2*pi/14 spoke spacing. Waves 1 and 3 line up, as do
        // waves 2 and 4, so the pattern alternates between two sets of lines.
        double rot = (SUN_DANCE_WAVES - this.sunDanceWaves) * (Math.PI / SUN_DANCE_SPOKES);
        for (int i = 0; i < SUN_DANCE_SPOKES; i++) {
            double ang = (Math.PI * 2.0) * i / SUN_DANCE_SPOKES + rot;
            EmpressProjectileEntity lance = new EmpressProjectileEntity(
                level, this, EmpressProjectileEntity.KIND_LANCE, this.shotDamage());
            lance.method_5814(this.method_23317(), this.method_23323(0.5), this.method_23321());
            lance.aim(new class_243(Math.cos(ang), -0.25, Math.sin(ang)), 1.3);
            level.method_8649(lance);
        }
        this.method_5783(class_3417.field_14891, 1.4f, 1.2f);
        this.sunDanceWaves--;
    }

    private void faceTarget(class_1309 target) {
        double dx = target.method_23317() - this.method_23317();
        double dz = target.method_23321() - this.method_23321();
        // The constant converts radians to degrees (180/pi as a float).
        this.method_36456(-(float) (class_3532.method_15349(dx, dz) * 57.2957763671875));
        this.field_6283 = this.method_36454();
        this.field_6241 = this.method_36454();
    }

    /**
     * Breathing phase: always 0 in Phase 1; in Phase 2 a pulse over
     * {@link #BREATH_PERIOD} ticks. Returns 0..1 (pulse peak).
     */
    public float breath(float partialTick) {
        if (this.getPhase() < 2) {
            return 0.0f; // dormant glow only
        }
        float t = (this.field_6012 + partialTick) / (float) BREATH_PERIOD;
        // (1 - cos) / 2 gives 0 at every multiple of 70 ticks and 1 at the half period, 35 ticks
        // in.
        return (1.0f - class_3532.method_15362((float) (t * Math.PI * 2.0))) * 0.5f;
    }

    /** Per-entity hue phase. */
    @Override
    public float hue(float partialTick) {
        return HallowGlow.cycle(this.field_6012, this.method_5628(), partialTick);
    }

    // ---- death: starlight ----

    @Override
    protected void method_6108() {
        ++this.field_6213;
        if (!(this.method_37908() instanceof class_3218 level)) {
            return;
        }
        this.method_30634(this.method_23317(), this.method_23318() + DEATH_RISE, this.method_23321());
        this.method_18799(class_243.field_1353);
        this.field_6007 = true;
        // Progress runs from 0.01 to 1.0 over 100 ticks. Particles shrink from 6 to at least 1
        // while their spread widens, and she rises 5.5 blocks in total.
        float progress = (float) this.field_6213 / DEATH_TICKS;
        level.method_65096(class_2398.field_11207, this.method_23317(), this.method_23323(0.5), this.method_23321(),
            Math.max(1, Math.round(6 * (1.0f - progress))), 0.4 + progress, 0.9, 0.4 + progress, 0.01);
        // The chime plays every 12 ticks, and its pitch climbs from about 0.7 towards 1.7.
        if (this.field_6213 % 12 == 0) {
            level.method_8396(null, this.method_24515(), class_3417.field_26980,
                this.method_5634(), 2.0f, 0.7f + progress);
        }
        if (this.field_6213 >= DEATH_TICKS) {
            this.method_5650(class_1297.class_5529.field_26998);
        }
    }

    /** Opacity while dying: solid until death starts, then a linear fade
     *  into nothing (never above opaque). */
    public float deathFade(float partialTick) {
        if (this.field_6213 <= 0) {
            return 1.0f;
        }
        // Linear fade: at 50 ticks plus no partial the opacity is 0.5, reaching 0 at 100.
        return class_3532.method_15363(1.0f - (this.field_6213 + partialTick) / DEATH_TICKS, 0.0f, 1.0f);
    }

    @Override
    public void method_6078(class_1282 cause) {
        super.method_6078(cause);
        BossBarWatcher.drop(this.bossBar);
    }

    /**
     * The bar is dropped on removal as well as on death, so a discard that skips death still takes
     * it off players' screens.
     */
    @Override
    public void method_5650(class_1297.class_5529 reason) {
        BossBarWatcher.drop(this.bossBar);
        super.method_5650(reason);
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    public boolean method_5809() {
        return false;
    }

    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        tag.method_10569("Phase", this.getPhase());
        tag.method_10556("Enraged", this.isEnraged());
        // The arena is null until the first tick or decideEnrage, so its keys may be absent.
        if (this.arenaCentre != null) {
            tag.method_10549("ArenaX", this.arenaCentre.field_1352);
            tag.method_10549("ArenaY", this.arenaCentre.field_1351);
            tag.method_10549("ArenaZ", this.arenaCentre.field_1350);
        }
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        // Any stored phase below 1 becomes 1, since the rest of the class only expects 1 or 2.
        this.field_6011.method_12778(PHASE, Math.max(1, tag.method_10550("Phase")));
        this.field_6011.method_12778(ENRAGED, tag.method_10577("Enraged"));
        // Without saved coordinates the arena stays null, and the next tick re-anchors it where
        // she stands.
        if (tag.method_10545("ArenaX")) {
            this.arenaCentre = new class_243(tag.method_10574("ArenaX"), tag.method_10574("ArenaY"), tag.method_10574("ArenaZ"));
        }
    }

    private static final RawAnimation IDLE_ANIM =
        RawAnimation.begin().thenLoop("animation.empress_of_light.idle");

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "controller", 4,
            state -> state.setAndContinue(IDLE_ANIM)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
