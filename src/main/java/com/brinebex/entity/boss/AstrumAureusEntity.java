/*
 * Runs a hostile GeckoLib boss through a server-side state machine. Each update syncs a boss bar,
 * prunes dead minions and expired fire, and checks the half-health switch to phase two. It then
 * either continues a running dash, landing or leap, or counts down to the next randomly chosen
 * attack. Phase, current action and the glow flag live in synced data so the animation controller
 * can read them, while timers, minion UUIDs and the laid-fire map stay on the server instance.
 * Phase, remaining leaps, minion ids and fire expiry times are saved to and restored from NBT.
 * When dying, the glow flickers faster and faster until the boss explodes and removes itself.
 */
package com.brinebex.entity.boss;

import com.brinebex.BossBarWatcher;
import com.brinebex.entity.ai.AstralInfection;
import com.brinebex.entity.ai.EvilHunt;
import com.brinebex.entity.ai.EvilTargeting;
import com.brinebex.entity.mob.AureusSpawnEntity;
import com.brinebex.entity.projectile.AstralProjectileEntity;
import com.brinebex.registry.ModEntities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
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

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Astrum Aureus boss. Two phases by health (the second attacks more often, dashes
 * faster and can chain several leaps). Attacks:
 *  - LEAP: jumps at the target and slams on landing, scattering timed fire around him;
 *  - DASH: a straight charge that hurts everything it passes;
 *  - FLAME_VOLLEY: a fan of astral fireballs;
 *  - MINIONS: summons Aureus spawn up to a cap.
 * Without a target he goes dormant. On death he flickers for DEATH_TICKS, then explodes.
 */
public class AstrumAureusEntity extends class_1588 implements GeoEntity
{
    // ===================================================================== //
    //  Tuning
    // ===================================================================== //

    public static final float MAX_HEALTH = 1400f;
    /**
     * Dealt once per slam to each victim within SLAM_RADIUS.
     */
    public static final float SLAM_DAMAGE = 30f;
    /**
     * Also sets the fire disc in layFlame: rounded to 4, it covers every cell with dx² + dz² ≤ 16,
     * which is 49 cells.
     */
    public static final double SLAM_RADIUS = 4;
    /**
     * Used both as the fire expiry offset in world time and as the duration passed to every
     * AstralInfection.tryApply call.
     */
    public static final int FLAME_LIFETIME = 300; // 15s ground-fire
    /**
     * Players closer than this are in the boss bar audience and receive the phase-two message.
     */
    public static final double BOSS_RADIUS = 96;

    /**
     * attackTimer counts down from this; an attack fires on the update where the decrement reaches
     * zero.
     */
    public static final int ATTACK_INTERVAL = 80;       // ticks between idle bursts
    /**
     * Also the value attackTimer is set to on entering phase two, so the first phase-two attack
     * comes 20 updates later.
     */
    public static final int CHARGE_TICKS = 20;          // pre-attack fire glow
    public static final int AFTERGLOW_TICKS = 15;       // post-attack residual warmth
    public static final int ATTACK_INTERVAL_PHASE2 = 45;
    /**
     * Loaded into leapsLeft; tickLanding decrements it after each landing, so a full chain is four
     * leaps and four slams.
     */
    public static final int PHASE2_LEAP_CHAIN = 4;      // leaps in a phase-two chain
    /**
     * With the 0.14 step in flameVolley, seven shots span offsets from -0.42 to +0.42 radians.
     */
    public static final int VOLLEY_SHOTS = 7;
    public static final int SPAWN_PER_ATTACK = 3;
    /**
     * Cap on tracked living minions; spawnMinions stops once minionIds reaches it.
     */
    public static final int MAX_SPAWN = 9;

    /**
     * Maximum length of a dash in updates; a collision flag can end it sooner.
     */
    public static final int DASH_TICKS = 22;
    /**
     * Horizontal blocks per update along dashDirection.
     */
    public static final double DASH_SPEED = 0.95;
    public static final double DASH_SPEED_PHASE2 = 1.35;

    /**
     * Vertical velocity given at leap start.
     */
    public static final double LEAP_UP = 1.15;
    /**
     * Horizontal leap speed is distance × 0.42, capped at LEAP_MAX_SPEED: a target 1.5 blocks away
     * gives 0.63, one 4 blocks away gives 1.68, capped to 0.85.
     */
    public static final double LEAP_REACH = 0.42;
    public static final double LEAP_MAX_SPEED = 0.85;

    /** Recovery ticks after a leap lands. */
    public static final int LAND_TICKS = 10;

    /**
     * Starts at 1 and is only ever set to 2, by enterPhaseTwo or restored from NBT.
     */
    private static final class_2940<Integer> PHASE = class_2945.method_12791(AstrumAureusEntity.class, class_2943.field_13327);
    /**
     * Holds one of the ACTION_* codes and is read by bodyController to choose a clip.
     */
    private static final class_2940<Byte> ACTION = class_2945.method_12791(AstrumAureusEntity.class, class_2943.field_13319);
    /**
     * Glow flag: set by updatePowered while alive and by the flicker in the death routine.
     */
    private static final class_2940<Boolean> POWERED = class_2945.method_12791(AstrumAureusEntity.class, class_2943.field_13323);

    /**
     * Stored in ACTION; ACTION_DASH falls to the default branch of bodyController.
     */
    public static final byte ACTION_IDLE = 0;
    public static final byte ACTION_LEAP = 1;
    public static final byte ACTION_DASH = 2;
    public static final byte ACTION_DORMANT = 3;
    /** Recovering just after landing, before the next leap or settling. */
    public static final byte ACTION_LAND = 4;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Server-side bar; its progress and audience are refreshed on every living update.
     */
    private final class_3213 bossBar = new class_3213(
            class_2561.method_43471("entity.brinebex.astrum_aureus"), class_1259.class_1260.field_5780, class_1259.class_1261.field_5795);
    /**
     * Starts full, so the first attack comes 80 counted updates after a target is first held.
     */
    private int attackTimer = ATTACK_INTERVAL;
    /**
     * Set to AFTERGLOW_TICKS by each attack and counted down in updatePowered.
     */
    private int afterglow;
    /**
     * Above zero means a dash is in progress; the update checks it before landing and airborne.
     */
    private int dashTicks;
    /**
     * Unit horizontal vector fixed when the dash starts.
     */
    private class_243 dashDirection = class_243.field_1353;
    /**
     * Leaps still owed in the current chain, counting the one in flight.
     */
    private int leapsLeft;
    /**
     * True from a successful leap start until tickLeap sees the landing.
     */
    private boolean airborne;
    private int landTicks;
    /**
     * UUIDs of summoned minions; pruned each update, counted against MAX_SPAWN and persisted.
     */
    private final List<UUID> minionIds = new ArrayList<>();
    private final EvilHunt hunt = new EvilHunt();

    // Death sequence length and final explosion power.
    public static final int DEATH_TICKS = 70;
    /**
     * Explosion power used when the death sequence reaches DEATH_TICKS.
     */
    public static final float DEATH_EXPLOSION = 8f;

    public AstrumAureusEntity(class_1299<? extends AstrumAureusEntity> type, class_1937 world)
    {
        super(type, world);
        this.field_6194 = 250;
    }

    /**
     * Starts from the base hostile-mob attribute set and overrides seven values, with max health
     * taken from MAX_HEALTH.
     */
    public static class_5132.class_5133 createAstrumAureusAttributes()
    {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, MAX_HEALTH)
                .method_26868(class_5134.field_23721, 28)
                .method_26868(class_5134.field_23724, 16)
                .method_26868(class_5134.field_23719, 0.26)
                .method_26868(class_5134.field_23718, 1.0)
                .method_26868(class_5134.field_47761, 1.5)
                .method_26868(class_5134.field_23717, 64);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder)
    {
        // The super call comes first so inherited tracked values are registered before the three
        // added here: phase 1, idle and unlit.
        super.method_5693(builder);
        builder.method_56912(PHASE, 1);
        builder.method_56912(ACTION, ACTION_IDLE);
        builder.method_56912(POWERED, false); // gold-flame glow
    }

    /**
     * Both getters read synced data, so they give the same answer on client and server.
     */
    public int getPhase() { return this.field_6011.method_12789(PHASE); }
    public byte getAction() { return this.field_6011.method_12789(ACTION); }

    /** Writes the action only when it changes. */
    private void setAction(byte action)
    {
        if (this.getAction() != action) this.field_6011.method_12778(ACTION, action);
    }

    // ===================================================================== //
    //  Behaviour
    // ===================================================================== //

    @Override
    public void method_5773()
    {
        super.method_5773();
        // Only the server-world instance runs behaviour, and none runs once method_29504 is true;
        // from then on the death routine drives the glow.
        if (!(this.method_37908() instanceof class_3218 world) || this.method_29504()) return;

        this.bossBar.method_14091(true);
        // The audience is rebuilt on every update from players within BOSS_RADIUS for which
        // method_5805 is true.
        BossBarWatcher.setAudience(this.bossBar, world.method_18766(p ->
                p.method_5739(this) < BOSS_RADIUS && p.method_5805()));
        // Progress is health divided by max health, clamped to 0..1; 700 of 1400 shows as 0.5.
        this.bossBar.method_5408(class_3532.method_15363(this.method_6032() / this.method_6063(), 0f, 1f));
        // keepAlive is passed the server's tick count and is skipped if the server is null.
        if (world.method_8503() != null) BossBarWatcher.keepAlive(this.bossBar, world.method_8503().method_3780());

        this.forgetDeadMinions(world);
        this.expireFlames(world);

        // The phase-1 check makes this one-shot. With 1400 max health, it fires at 700 or below.
        if (this.getPhase() == 1 && this.method_6032() <= this.method_6063() * 0.5f)
            this.enterPhaseTwo(world);

        class_1309 target = this.hunt.target(this, 64.0);
        if (target == null)
        {
            // No target: go dormant and let the glow go out.
            this.setAction(ACTION_DORMANT);
            // Clearing every action counter means an interrupted leap or dash is not resumed when
            // a target returns. attackTimer is kept, so the countdown picks up where it stopped.
            this.afterglow = 0;
            this.dashTicks = 0;
            this.airborne = false;
            this.landTicks = 0;
            this.leapsLeft = 0;
            this.field_6011.method_12778(POWERED, false);
            return;
        }

        // Facing is reapplied every update, including mid-dash and mid-leap.
        this.faceTarget(target);
        this.updatePowered();

        // Each branch returns, so only one action runs per update and the attack countdown pauses
        // while any of them is active.
        if (this.dashTicks > 0) { this.tickDash(); return; }
        if (this.landTicks > 0) { this.tickLanding(target); return; }
        if (this.airborne) { this.tickLeap(world, target); return; }

        // Decrement first: a timer of 1 attacks on this call, then resets to the phase's interval.
        if (--this.attackTimer > 0) return;
        this.attackTimer = this.interval();
        this.afterglow = AFTERGLOW_TICKS;
        this.chooseAttack(world, target);
    }

    /** Glows while airborne, dashing, landing, in the afterglow, or during the
     *  last CHARGE_TICKS before an attack. */
    private void updatePowered()
    {
        // The decrement comes before the test, so an afterglow of 15 keeps the glow on for the
        // next 14 updates.
        if (this.afterglow > 0) this.afterglow--;
        boolean lit = this.airborne || this.dashTicks > 0 || this.landTicks > 0
                || this.afterglow > 0 || this.attackTimer <= CHARGE_TICKS;
        if (this.field_6011.method_12789(POWERED) != lit) this.field_6011.method_12778(POWERED, lit);
    }

    /** Ticks between attacks; shorter in phase two. */
    private int interval()
    {
        return this.getPhase() >= 2 ? ATTACK_INTERVAL_PHASE2 : ATTACK_INTERVAL;
    }

    private void chooseAttack(class_3218 world, class_1309 target)
    {
        // Phase one rolls 0..3, so dash, volley, minions and a single leap each have 1 in 4. Phase
        // two rolls 0..7: 4..7 start a chain, and 0..3 keep 1 in 8 each.
        int roll = this.field_5974.method_43048(this.getPhase() >= 2 ? 8 : 4);
        if (this.getPhase() >= 2 && roll >= 4) // phase two: half the rolls are leap chains
        {
            this.leapsLeft = PHASE2_LEAP_CHAIN;
            this.startLeap(target);
            return;
        }
        switch (roll)
        {
            case 0 -> this.startDash(target);
            case 1 -> this.flameVolley(world, target);
            case 2 -> this.spawnMinions(world);
            default ->
            {
                // A single leap: tickLanding drops this to 0 after the first landing and settles
                // to idle.
                this.leapsLeft = 1;
                this.startLeap(target);
            }
        }
    }

    // ============ The leap — hop in, fiery slam out ===================== //

    private void startLeap(class_1309 target)
    {
        // Only starts from the ground. Otherwise nothing changes and this attack turn is spent.
        if (!this.method_24828()) return;
        this.setAction(ACTION_LEAP);
        this.airborne = true;
        class_243 toTarget = target.method_19538().method_1020(this.method_19538()).method_18805(1, 0, 1);
        // A flat offset with squared length under 1.0E-4, meaning the target is almost straight
        // above or below, gives a straight-up jump.
        class_243 dir = toTarget.method_1027() < 1.0E-4 ? class_243.field_1353
                : toTarget.method_1029().method_1021(Math.min(toTarget.method_1033() * LEAP_REACH, LEAP_MAX_SPEED));
        this.method_18800(dir.field_1352, LEAP_UP, dir.field_1350);
        this.field_6007 = true;
        this.method_5783(class_3417.field_14649, 1.4f, 0.5f);
    }

    private void tickLeap(class_3218 world, class_1309 target)
    {
        // Right after the jump, the boss may still touch the ground but has upward velocity.
        // Waiting on both conditions makes the slam trigger only on the first ground contact after
        // rising.
        if (this.method_18798().field_1351 > 0 || !this.method_24828()) return; // rising / still airborne
        this.airborne = false;
        this.slam(world);
        this.setAction(ACTION_LAND);
        this.landTicks = LAND_TICKS;
    }

    /** Just after landing: a beat of recovery, then the next leap or settle. */
    private void tickLanding(class_1309 target)
    {
        // Decrement first: LAND_TICKS of 10 means the chain step happens on the 10th landing
        // update. A chain of 4 leaves 3, 2, 1 and then 0, which settles to idle.
        if (--this.landTicks > 0) return;
        if (--this.leapsLeft > 0) this.startLeap(target);
        else this.setAction(ACTION_IDLE);
    }

    private void slam(class_3218 world)
    {
        world.method_65096(class_2398.field_22246, this.method_23317(), this.method_23318(), this.method_23321(), 80, 2.0, 0.3, 2.0, 0.12);
        world.method_8396(null, this.method_24515(), class_3417.field_15152.comp_349(),
                this.method_5634(), 1.4f, 0.6f);
        // Each victim takes SLAM_DAMAGE and gets the same AstralInfection.tryApply call used by
        // the dash and the melee hit.
        for (class_1309 p : EvilTargeting.victims(world, this, SLAM_RADIUS))
        {
            p.method_64397(world, this.method_48923().method_48812(this), SLAM_DAMAGE);
            AstralInfection.tryApply(p, this, this.field_5974, 0.65f, FLAME_LIFETIME);
        }
        // Fire is laid after damage is dealt.
        this.layFlame(world);
    }

    /** Scatters fire over the slam disc; each block is put out after FLAME_LIFETIME ticks. */
    private void layFlame(class_3218 world)
    {
        class_2338 centre = this.method_24515();
        int rr = (int) Math.round(SLAM_RADIUS);
        for (int dx = -rr; dx <= rr; dx++)
            for (int dz = -rr; dz <= rr; dz++)
            {
                // Cells outside the disc are skipped, and so is a random one in three of the rest,
                // so about two thirds of the 49 cells get a try.
                if (dx * dx + dz * dz > rr * rr || this.field_5974.method_43048(3) == 0) continue;
                class_2338 pos = centre.method_10069(dx, 0, dz);
                // Only the boss's foot level is used, and only where the current state passes
                // method_45474 and the class_2246.field_22089 state passes method_26184.
                if (world.method_8320(pos).method_45474()
                        && class_2246.field_22089.method_9564().method_26184(world, pos))
                {
                    world.method_8652(pos, class_2246.field_22089.method_9564(), 2);
                    // The expiry is the current world time plus 300; fire laid at 1000 expires at
                    // 1300. Relaying the same cell overwrites its expiry with the later time.
                    laidFire.put(pos.method_10062(), world.method_8510() + FLAME_LIFETIME);
                }
            }
    }

    // ============ The dash + the flame volley ============================ //

    private void startDash(class_1309 target)
    {
        class_243 toTarget = target.method_19538().method_1020(this.method_19538()).method_18805(1, 0, 1);
        // Same near-vertical guard as the leap, but here the dash is skipped entirely and the
        // attack turn is spent.
        if (toTarget.method_1027() < 1.0E-4) return;
        this.setAction(ACTION_DASH);
        this.dashDirection = toTarget.method_1029();
        this.dashTicks = DASH_TICKS;
        this.method_5783(class_3417.field_14733, 1.2f, 0.7f);
    }

    private void tickDash()
    {
        double speed = this.getPhase() >= 2 ? DASH_SPEED_PHASE2 : DASH_SPEED;
        // Vertical velocity is kept so gravity still acts while the horizontal speed is forced
        // each update.
        this.method_18800(this.dashDirection.field_1352 * speed, this.method_18798().field_1351, this.dashDirection.field_1350 * speed);
        this.field_6007 = true;
        if (this.method_37908() instanceof class_3218 world)
            for (class_1309 p : EvilTargeting.victims(world, this, 2.5))
            {
                p.method_64397(world, this.method_48923().method_48812(this), 18f);
                AstralInfection.tryApply(p, this, this.field_5974, 0.65f, FLAME_LIFETIME);
            }
        // Ends after DASH_TICKS updates or as soon as field_5976 is set, zeroing the counter so
        // the update's dash branch stops.
        if (--this.dashTicks <= 0 || this.field_5976) { this.dashTicks = 0; this.setAction(ACTION_IDLE); }
    }

    private void flameVolley(class_3218 world, class_1309 target)
    {
        // Aim runs from a point 1.6 above the boss's position to the target's method_33571 point.
        class_243 aim = target.method_33571().method_1020(this.method_19538().method_1031(0, 1.6, 0));
        // The atan2 argument order pairs with cos for x and sin for z below, so shotYaw = baseYaw points
        // straight at the target.
        double baseYaw = class_3532.method_15349(aim.field_1350, aim.field_1352);
        for (int i = 0; i < VOLLEY_SHOTS; i++)
        {
            // The offset from the middle shot times 0.14: i=0 gives (0 - 3) × 0.14 = -0.42, i=3
            // gives 0, i=6 gives +0.42.
            double spread = (i - ((VOLLEY_SHOTS - 1) / 2.0)) * 0.14;
            double shotYaw = baseYaw + spread;
            AstralProjectileEntity shot = new AstralProjectileEntity(world, this, AstralProjectileEntity.KIND_ASTRAL_FLAME);
            shot.method_5814(this.method_23317(), this.method_23323(0.8), this.method_23321());
            // Horizontal direction is the unit vector at shotYaw; the vertical part follows the
            // aim's normalised height × 0.6 plus a 0.15 lift.
            shot.method_7485(Math.cos(shotYaw), aim.method_1029().field_1351 * 0.6 + 0.15, Math.sin(shotYaw), 1.1f, 1.0f);
            world.method_8649(shot);
        }
        this.method_5783(class_3417.field_14970, 1.4f, 0.8f);
    }

    // ============ Minions ================================================ //

    private void spawnMinions(class_3218 world)
    {
        // Pruning first frees slots. With 8 living minions, the cap lets only one more spawn.
        this.forgetDeadMinions(world);
        for (int i = 0; i < SPAWN_PER_ATTACK && this.minionIds.size() < MAX_SPAWN; i++)
        {
            AureusSpawnEntity minion = ModEntities.AUREUS_SPAWN.method_5883(world, class_3730.field_16471);
            // If creation yields null, the rest of the batch is skipped.
            if (minion == null) break;
            double angle = this.field_5974.method_43058() * Math.PI * 2;
            // Each minion is placed at a random point on a radius-3 circle, 2 blocks up, with a
            // random yaw.
            minion.method_5808(this.method_23317() + Math.cos(angle) * 3, this.method_23318() + 2,
                    this.method_23321() + Math.sin(angle) * 3, this.field_5974.method_43057() * 360f, 0);
            minion.method_5943(world, world.method_8404(minion.method_24515()), class_3730.field_16471, null);
            minion.method_5971();
            world.method_8649(minion);
            this.minionIds.add(minion.method_5667());
        }
        this.method_5783(class_3417.field_15095, 1.4f, 0.9f);
    }

    private void forgetDeadMinions(class_3218 world)
    {
        // Any id the world lookup does not resolve to a class_1308 for which method_5805 is true
        // is dropped.
        this.minionIds.removeIf(id -> !(world.method_14190(id) instanceof class_1308 m) || !m.method_5805());
    }

    // ============ Phase two ============================================== //

    private void enterPhaseTwo(class_3218 world)
    {
        this.field_6011.method_12778(PHASE, 2);
        // Setting the timer to CHARGE_TICKS both brings the next attack forward and lights the
        // glow at once.
        this.attackTimer = CHARGE_TICKS;
        // Unlike the bar audience, this list is not filtered by method_5805.
        for (class_1657 p : world.method_18766(pl -> pl.method_5739(this) < BOSS_RADIUS))
            p.method_7353(class_2561.method_43471("brinebex.boss.astrum_aureus.phase2"), false);
    }

    private void faceTarget(class_1309 target)
    {
        double dx = target.method_23317() - this.method_23317();
        double dz = target.method_23321() - this.method_23321();
        // Yaw in degrees is -atan2(dx, dz): a target straight along +x (dx=1, dz=0) gives -90.
        // Body and head yaw are set to the same value.
        float yaw = (float) (-(class_3532.method_15349(dx, dz) * (180f / (float) Math.PI)));
        this.method_36456(yaw);
        this.field_6283 = yaw;
        this.field_6241 = yaw;
    }

    @Override
    public boolean method_6121(class_3218 world, class_1297 target)
    {
        // Infection is only attempted when the inherited attack reports a hit.
        boolean hit = super.method_6121(world, target);
        if (hit) AstralInfection.tryApply(target, this, this.field_5974, 0.65f, FLAME_LIFETIME);
        return hit;
    }

    // ===================================================================== //
    //  Death sequence — a quickening flicker, then an explosion
    // ===================================================================== //

    @Override
    protected void method_6108()
    {
        // The counter advances on both sides, but the flicker and explosion run only on the server
        // world.
        this.field_6213++;
        if (!(this.method_37908() instanceof class_3218 world)) return;

        // Gold-flame death throes: a quickening crackle, and the furnace guttering out.
        int period = Math.max(2, 12 - this.field_6213 / 6);
        boolean lit = (this.field_6213 / period) % 2 == 0;
        // Sound plays only on a toggle, with pitch rising from 0.5 toward 1.5 at DEATH_TICKS.
        if (this.field_6011.method_12789(POWERED) != lit)
        {
            this.field_6011.method_12778(POWERED, lit);
            world.method_8396(null, this.method_24515(), class_3417.field_14891,
                    this.method_5634(), 1.2f, 0.5f + this.field_6213 / (float) DEATH_TICKS);
        }
        world.method_65096(class_2398.field_22246, this.method_23317(), this.method_23323(0.6),
                this.method_23321(), 4, 1.2, 1.0, 1.2, 0.02);

        // At 70 the boss explodes with power 8 and removes itself through method_5650, which drops
        // the bar and handles laid fire.
        if (this.field_6213 >= DEATH_TICKS)
        {
            world.method_8437(this, this.method_23317(), this.method_23323(0.5), this.method_23321(),
                    DEATH_EXPLOSION, class_1937.class_7867.field_40890);
            world.method_65096(class_2398.field_22246, this.method_23317(), this.method_23323(0.5),
                    this.method_23321(), 300, 2.0, 2.0, 2.0, 0.6);
            this.method_5650(class_1297.class_5529.field_26998);
        }
    }

    /**
     * The bar is dropped as soon as death begins, and again in method_5650 on any removal.
     */
    @Override public void method_6078(class_1282 source) { super.method_6078(source); BossBarWatcher.drop(this.bossBar); }

    @Override public void method_5650(class_1297.class_5529 reason)
    {
        BossBarWatcher.drop(this.bossBar);
        // Unloading keeps the laid fire on record; any other removal puts it out.
        if (reason != class_1297.class_5529.field_27000
                && reason != class_1297.class_5529.field_27001
                && this.method_37908() instanceof class_3218 sw)
        {
            for (class_2338 p : laidFire.keySet()) douse(sw, p);
            // Clearing after dousing stops a later expireFlames pass or a repeat removal from
            // touching these cells again.
            laidFire.clear();
        }
        super.method_5650(reason);
    }

    /**
     * Returns false without calling super, so the inherited fall handling never runs for this
     * boss.
     */
    @Override public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource)
    {
        return false;
    }

    // ============ Laid-fire bookkeeping ================================== //

    private final Map<class_2338, Long> laidFire = new HashMap<>();

    /**
     * Walks the map with an explicit iterator so entries can be removed while iterating.
     */
    private void expireFlames(class_3218 world)
    {
        if (this.laidFire.isEmpty()) return;
        long now = world.method_8510();
        Iterator<Map.Entry<class_2338, Long>> it = this.laidFire.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry<class_2338, Long> e = it.next();
            // Entries whose expiry time has not yet been reached are kept.
            if (now < e.getValue()) continue;
            // Only douse once the chunk is loaded; until then the entry is kept.
            class_2338 pos = e.getKey();
            // pos >> 4 converts block x and z to chunk coordinates for the loaded check.
            if (!world.method_14178().method_12123(pos.method_10263() >> 4, pos.method_10260() >> 4)) continue;
            douse(world, pos);
            it.remove();
        }
    }

    private static void douse(class_3218 world, class_2338 pos)
    {
        // Only a cell still holding class_2246.field_22089 is replaced; if it has changed
        // meanwhile it is left as is, though its entry is still removed.
        if (world.method_8320(pos).method_27852(class_2246.field_22089))
            world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
    }

    // ===================================================================== //
    //  Persistence — phase, leap chain, minions and laid fire
    // ===================================================================== //

    @Override
    public void method_5652(class_2487 nbt)
    {
        super.method_5652(nbt);
        // Keys written here must match those read in method_5749.
        nbt.method_10569("Phase", this.getPhase());
        nbt.method_10569("LeapsLeft", this.leapsLeft);
        class_2499 minions = new class_2499();
        for (UUID id : this.minionIds)
        {
            class_2487 entry = new class_2487();
            entry.method_25927("Id", id);
            minions.add(entry);
        }
        nbt.method_10566("Minions", minions);
        class_2499 fires = new class_2499();
        for (Map.Entry<class_2338, Long> e : this.laidFire.entrySet())
        {
            class_2487 tag = new class_2487();
            // The position is packed into a long and restored with class_2338.method_10092 on
            // read.
            tag.method_10544("Pos", e.getKey().method_10063());
            tag.method_10544("Until", e.getValue());
            fires.add(tag);
        }
        nbt.method_10566("LaidFire", fires);
    }

    @Override
    public void method_5749(class_2487 nbt)
    {
        super.method_5749(nbt);
        // A missing tag reads as 0, which Math.max lifts to phase 1.
        this.field_6011.method_12778(PHASE, Math.max(1, nbt.method_10550("Phase")));
        this.leapsLeft = nbt.method_10550("LeapsLeft");
        this.laidFire.clear();
        // Type 10 is the NBT compound tag id, so only compound entries are returned.
        class_2499 fires = nbt.method_10554("LaidFire", 10);
        for (int i = 0; i < fires.size(); i++)
        {
            class_2487 tag = fires.method_10602(i);
            this.laidFire.put(class_2338.method_10092(tag.method_10537("Pos")), tag.method_10537("Until"));
        }
        this.minionIds.clear();
        class_2499 minions = nbt.method_10554("Minions", 10);
        for (int i = 0; i < minions.size(); i++)
        {
            class_2487 tag = minions.method_10602(i);
            // Entries without an Id are skipped rather than failing the load.
            if (tag.method_25928("Id")) this.minionIds.add(tag.method_25926("Id"));
        }
    }

    // ============ Animation ============================================== //

    private static final RawAnimation WALK_ANIM = RawAnimation.begin().thenLoop("animation.astrum_aureus.walk");
    private static final RawAnimation LAND_ANIM = RawAnimation.begin().thenLoop("animation.astrum_aureus.land");
    private static final RawAnimation LEAP_ANIM = WALK_ANIM; // reuses the walk clip

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers)
    {
        // A single controller named body with a transition length of 4.
        controllers.add(new AnimationController<>(this, "body", 4, this::bodyController));
    }

    /**
     * Idle and dormant play nothing; leap, landing and dash each loop their clip.
     */
    private <E extends AstrumAureusEntity> PlayState bodyController(AnimationState<E> state)
    {
        return switch (this.getAction())
        {
            case ACTION_LEAP -> state.setAndContinue(LEAP_ANIM);
            case ACTION_LAND -> state.setAndContinue(LAND_ANIM);
            case ACTION_IDLE, ACTION_DORMANT -> PlayState.STOP;
            default /* ACTION_DASH */ -> state.setAndContinue(WALK_ANIM);
        };
    }

    /** True while the gold-flame glow is off. */
    public boolean isPoweredDown()
    {
        return !this.field_6011.method_12789(POWERED);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return this.cache; }
}
