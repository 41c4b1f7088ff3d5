package com.brinebex.entity.boss;

import com.brinebex.BossBarWatcher;
import com.brinebex.entity.ai.EvilHunt;
import com.brinebex.entity.ai.EvilTargeting;
import com.brinebex.entity.ai.IdleRoam;
import com.brinebex.entity.projectile.HallowProjectileEntity;
import com.brinebex.registry.ModEntities;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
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

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Queen Slime boss. In phase one she hops toward her target, shrinking as her
 * health falls; at half health she takes to the air and alternates between a
 * crushing drop, a blink above the target and a ring of gel shots.
 *
 * Every hit she takes summons a slime minion. Her boss bar only shows to
 * players nearby.
 */
public class QueenSlimeEntity extends class_1588 implements GeoEntity {

    /**
     * Phase is 1 or 2. It only goes from 1 to 2, and that happens in enterPhaseTwo.
     */
    private static final class_2940<Integer> PHASE =
            class_2945.method_12791(QueenSlimeEntity.class, class_2943.field_13327);
    /** Visual size multiplier — shrinks as her health falls during phase one. */
    private static final class_2940<Float> BULK =
            class_2945.method_12791(QueenSlimeEntity.class, class_2943.field_13320);

    /**
     * Phase two starts at or below half of this value, which is 300.
     */
    public static final float MAX_HEALTH = 600.0f;
    public static final float CRUSH_DAMAGE = 26.0f;
    /** Radius, in blocks, within which players see the boss bar. */
    public static final double BOSS_RADIUS = 96.0;

    /** Her size at full health. */
    public static final float BULK_MAX = 3.2f;
    /** Her size from half health on, and in the hover phase. */
    public static final float BULK_MIN = 1.4f;

    /**
     * Ticks between hops. The countdown keeps running while she is airborne.
     */
    private static final int HOP_INTERVAL = 26;
    /**
     * Ticks between phase-two moves. The first move after the phase change comes after 40 ticks
     * instead.
     */
    private static final int ATTACK_INTERVAL = 70;
    /**
     * Twelve shots are spaced 30 degrees apart.
     */
    private static final int BARRAGE_SHOTS = 12;

    /** Most minions she keeps alive at once. */
    public static final int MAX_MINIONS = 12;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final class_3213 bossBar = new class_3213(
            class_2561.method_43471("entity.brinebex.queen_slime"),
            class_1259.class_1260.field_5788, class_1259.class_1261.field_5795);

    private int hopTimer;
    private final IdleRoam roam = new IdleRoam();
    private int attackTimer = ATTACK_INTERVAL;
    private int crushTicks;
    private int blinkTicks;
    /** Slimes she has summoned, by UUID — capped at MAX_MINIONS. */
    private final List<UUID> minionIds = new ArrayList<>();

    public QueenSlimeEntity(class_1299<? extends QueenSlimeEntity> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 120;
    }

    public static class_5132.class_5133 createQueenSlimeAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, MAX_HEALTH)
                .method_26868(class_5134.field_23719, 0.28)
                .method_26868(class_5134.field_23721, 22.0)
                .method_26868(class_5134.field_23724, 8.0)
                .method_26868(class_5134.field_23718, 1.0)
                .method_26868(class_5134.field_23717, 64.0);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(PHASE, 1);
        builder.method_56912(BULK, BULK_MAX);
    }

    public int getPhase() {
        return this.field_6011.method_12789(PHASE);
    }

    public float getBulk() {
        return this.field_6011.method_12789(BULK);
    }

    private final EvilHunt hunt = new EvilHunt();

    /** Death spectacle length, in ticks. */
    public static final int DEATH_TICKS = 60;
    /** Slimes she splits into on death. */
    private static final int BURST_SLIMES = 20;
    /** Peak shake offset (blocks), scaled by the death progress. */
    private static final double SHAKE = 0.35;

    /** Anchor the shake jitters around, captured at death start. */
    @Nullable
    private class_243 deathAnchor;

    @Override
    public void method_5773() {
        super.method_5773();
        if (!(this.method_37908() instanceof class_3218 world)) return;
        if (this.method_29504()) return;

        // Keep the boss bar up for players within BOSS_RADIUS blocks and sync it to her health.
        this.bossBar.method_14091(true);
        // The audience is rebuilt every tick. Players who leave the radius or are not alive drop
        // out.
        BossBarWatcher.setAudience(this.bossBar,
                world.method_18766(p -> p.method_5739(this) < BOSS_RADIUS && p.method_5805()));
        // The health ratio is clamped to [0, 1] before it goes to the bar.
        this.bossBar.method_5408(class_3532.method_15363(this.method_6032() / this.method_6063(), 0f, 1f));
        if (world.method_8503() != null) BossBarWatcher.keepAlive(this.bossBar, world.method_8503().method_3780());

        // Prune minions that are gone.
        forgetDeadMinions(world);
        // Shrink with her health during phase one.
        updateBulk();

        class_1309 target = hunt.target(this, 64);
        // With no target she only wanders. The phase-two check below is never reached, so a queen
        // under half health stays in phase one until she finds a target.
        if (target == null) {
            if (getPhase() >= 2) {
                roam.tick(this, true);
            } else {
                hop(roam.point(this));
            }
            return;
        }
        roam.reset();
        faceTarget(target);

        if (getPhase() == 1) {
            // Health at exactly 50% also triggers the switch. She does not hop on that tick, and
            // the switch happens only once because the phase becomes 2.
            if (this.method_6032() <= this.method_6063() * 0.5f) {
                enterPhaseTwo(world);
            } else {
                hop(target);
            }
            return;
        }

        fly(world, target);
    }

    /**
     * Scales her from BULK_MAX at full health down to BULK_MIN at half health;
     * in phase two she stays at BULK_MIN.
     */
    private void updateBulk() {
        float bulk;
        if (getPhase() == 1) {
            // Example: at 450/600 health the ratio is 0.75, giving (0.75 − 0.5) × 2 = 0.5 and a
            // bulk of 2.3. At or below 300 health the fraction is 0, giving 1.4.
            float phaseFraction = class_3532.method_15363((this.method_6032() / this.method_6063() - 0.5f) * 2.0f, 0f, 1f);
            bulk = class_3532.method_16439(phaseFraction, BULK_MIN, BULK_MAX);
        } else {
            bulk = BULK_MIN;
        }

        // The value is written only when it changes by more than 0.01, so a steady size does not
        // resync every tick.
        if (Math.abs(bulk - getBulk()) > 0.01f) {
            this.field_6011.method_12778(BULK, bulk);
        }

        // The base of this attribute follows the bulk value, not health, with the same 0.01
        // tolerance.
        var scaleAttribute = this.method_5996(class_5134.field_47760);
        if (scaleAttribute != null && Math.abs(scaleAttribute.method_6201() - bulk) > 0.01) {
            scaleAttribute.method_6192(bulk);
        }
    }

    /** Hops toward the target, like an ordinary slime. */
    private void hop(class_1309 target) {
        hop(target.method_19538());
    }

    /** Hops toward a point. */
    private void hop(class_243 destination) {
        // The timer is decremented before it is tested. A hop needs both the timer at or below
        // zero and ground contact, and then the timer resets to 26.
        if (--hopTimer > 0 || !this.method_24828()) return;
        hopTimer = HOP_INTERVAL;
        class_243 toTarget = destination.method_1020(this.method_19538());
        class_243 flat = new class_243(toTarget.field_1352, 0, toTarget.field_1350);
        // A horizontal gap under 0.01 block cannot be normalized. In that case she jumps straight
        // up.
        class_243 lunge = flat.method_1027() < 1.0e-4 ? class_243.field_1353 : flat.method_1029().method_1021(0.55);
        this.method_18800(lunge.field_1352, 0.55, lunge.field_1350);
        this.method_5783(class_3417.field_14919, 1.2f, 0.5f);
    }

    private void enterPhaseTwo(class_3218 world) {
        this.field_6011.method_12778(PHASE, 2);
        // method_5749 restores this flag from the saved phase.
        this.method_5875(true);
        this.attackTimer = 40;
        // The phase message reaches every player in range, living or not.
        for (class_1657 p : world.method_18766(pl -> pl.method_5739(this) < BOSS_RADIUS)) {
            p.method_7353(class_2561.method_43471("brinebex.boss.queen_slime.phase2"), false);
        }
    }

    /** Airborne hover with moves: stomp, blink, gel barrage. */
    private void fly(class_3218 world, class_1309 target) {
        // A crush or blink runs to its end before hovering resumes, and attackTimer does not count
        // down meanwhile.
        if (crushTicks > 0) {
            tickCrush(world, target);
            return;
        }
        if (blinkTicks > 0) {
            tickBlink(world, target);
            return;
        }

        // Hover six blocks above the target.
        class_243 desired = target.method_19538().method_1031(0, 6.0, 0);
        // The new velocity is 80% of the old one plus 6% of the gap, so the hover settles instead
        // of snapping.
        class_243 step = desired.method_1020(this.method_19538()).method_1021(0.06);
        this.method_18799(this.method_18798().method_1021(0.8).method_1019(step));
        this.method_5784(class_1313.field_6308, this.method_18798());

        if (--attackTimer > 0) return;
        attackTimer = ATTACK_INTERVAL;
        // Each of the three moves has an equal chance.
        switch (this.field_5974.method_43048(3)) {
            // After the first decrement she teleports at 29 and stalls from 28 to 21. She then
            // falls 1.2 per tick for up to 21 ticks. If she never lands or collides, the crush
            // ends without a slam.
            case 0 -> crushTicks = 30;
            // She is held still for all 24 ticks and teleports halfway through, at 12.
            case 1 -> blinkTicks = 24;
            default -> barrage(world);
        }
    }

    /** Teleport above the player, then drop down and stomp the ground. */
    private void tickCrush(class_3218 world, class_1309 target) {
        crushTicks--;
        if (crushTicks == 29) {
            this.method_5808(target.method_23317(), target.method_23318() + 9.0, target.method_23321(),
                    this.method_36454(), 0f);
            this.method_18799(class_243.field_1353);
            this.method_5783(class_3417.field_14919, 1.4f, 0.4f);
            return;
        }
        if (crushTicks > 20) return; // brief stall overhead before the drop
        this.method_18800(0, -1.2, 0);
        this.method_5784(class_1313.field_6308, this.method_18798());
        if (this.method_24828() || this.field_5992) {
            slam(world);
            crushTicks = 0;
        }
    }

    private void slam(class_3218 world) {
        world.method_65096(class_2398.field_11246, this.method_23317(), this.method_23318(), this.method_23321(),
                60, 2.0, 0.2, 2.0, 0.1);
        world.method_8396(null, this.method_24515(), class_3417.field_15095,
                this.method_5634(), 1.4f, 0.5f);
        // Every victim within 4.5 blocks takes the full CRUSH_DAMAGE.
        for (class_1309 e : EvilTargeting.victims(world, this, 4.5)) {
            e.method_64397(world, this.method_48923().method_48812(this), CRUSH_DAMAGE);
        }
    }

    /** Pauses in place, then blinks to a spot above the target. */
    private void tickBlink(class_3218 world, class_1309 target) {
        blinkTicks--;
        this.method_18799(class_243.field_1353);
        if (blinkTicks == 12) {
            // Vanish here...
            world.method_65096(class_2398.field_11246, this.method_23317(), this.method_23323(0.5), this.method_23321(),
                    40, 0.6, 0.8, 0.6, 0.1);
            // ...reappear overhead.
            this.method_5808(target.method_23317(), target.method_23318() + 3.0, target.method_23321(),
                    this.method_36454(), 0f);
            world.method_65096(class_2398.field_11246, this.method_23317(), this.method_23323(0.5), this.method_23321(),
                    40, 0.6, 0.8, 0.6, 0.1);
            this.method_5783(class_3417.field_14879, 1.0f, 0.6f);
        }
    }

    private void barrage(class_3218 world) {
        for (int i = 0; i < BARRAGE_SHOTS; i++) {
            // Shot i leaves at i × 30 degrees.
            double angle = Math.PI * 2.0 * i / BARRAGE_SHOTS;
            HallowProjectileEntity gel = new HallowProjectileEntity(world, this, (byte) 1);
            gel.method_5814(this.method_23317(), this.method_23323(0.5), this.method_23321());
            gel.method_7485(Math.cos(angle), 0.35, Math.sin(angle), 0.85f, 1.0f);
            world.method_8649(gel);
        }
        this.method_5783(class_3417.field_15095, 1.4f, 0.8f);
    }

    private void faceTarget(class_1309 target) {
        double dx = target.method_23317() - this.method_23317();
        double dz = target.method_23321() - this.method_23321();
        this.method_36456(-(float) (class_3532.method_15349(dx, dz) * 57.2957763671875));
        this.field_6283 = this.method_36454();
        this.field_6241 = this.method_36454();
    }

    // ===== Minion spawning =====

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // A minion is summoned only when the hit lands and she survives it, so the killing blow
        // summons none.
        boolean hurt = super.method_64397(world, source, amount);
        if (hurt && this.method_5805()) spawnMinion(world);
        return hurt;
    }

    /** Summons a slime near her — one per hit, up to {@link #MAX_MINIONS}. */
    private void spawnMinion(class_3218 world) {
        // Pruning happens before the check, so slots freed by dead minions count right away.
        forgetDeadMinions(world);
        if (minionIds.size() >= MAX_MINIONS) return;

        class_1299<? extends class_1308> type = switch (this.field_5974.method_43048(3)) {
            case 0 -> ModEntities.CRYSTAL_SLIME;
            case 1 -> ModEntities.BOUNCY_SLIME;
            default -> ModEntities.HEAVENLY_SLIME;
        };
        class_1308 minion = type.method_5883(world, class_3730.field_16471);
        if (minion == null) return;

        double angle = this.field_5974.method_43058() * Math.PI * 2.0;
        // Each minion is placed 2.5 blocks out at a random angle, one block up.
        minion.method_5808(this.method_23317() + Math.cos(angle) * 2.5, this.method_23318() + 1.0,
                this.method_23321() + Math.sin(angle) * 2.5, this.field_5974.method_43057() * 360f, 0f);
        minion.method_5943(world, world.method_8404(minion.method_24515()),
                class_3730.field_16471, null);
        minion.method_5971();
        world.method_8649(minion);

        minionIds.add(minion.method_5667());
    }

    /** Drops minions that are gone or dead. */
    private void forgetDeadMinions(class_3218 world) {
        // Any id that no longer resolves to a living mob is dropped, which frees its slot.
        minionIds.removeIf(id -> !(world.method_14190(id) instanceof class_1308 m) || !m.method_5805());
    }

    /**
     * An extended death: she shakes harder as it goes on, then bursts into
     * slimes and is removed (which also drops her boss bar).
     */
    @Override
    protected void method_6108() {
        // The counter also advances on the client before the return below, because deathPulse
        // reads it there.
        this.field_6213++;
        if (!(this.method_37908() instanceof class_3218 world)) return;

        // The anchor is captured once, so the jitter stays centred instead of drifting.
        if (this.deathAnchor == null) this.deathAnchor = this.method_19538();
        // Progress runs from 0 to 1 over DEATH_TICKS.
        float progress = (float) this.field_6213 / DEATH_TICKS;

        // Jitter that grows with the death.
        double shake = SHAKE * progress;
        // Vertical jitter is half the horizontal. At the end the horizontal offset reaches ±0.175
        // blocks.
        this.method_30634(
                deathAnchor.field_1352 + (this.field_5974.method_43058() - 0.5) * shake,
                deathAnchor.field_1351 + (this.field_5974.method_43058() - 0.5) * shake * 0.5,
                deathAnchor.field_1350 + (this.field_5974.method_43058() - 0.5) * shake);

        // Denser particles and faster, higher-pitched sounds as the end nears.
        world.method_65096(class_2398.field_11246, this.method_23317(), this.method_23323(0.5), this.method_23321(),
                Math.round(2 + 8 * progress), 0.6, 0.5, 0.6, 0.05);
        // The sound interval shrinks from 10 ticks to 6 at half progress and to 2 at the end.
        // Pitch rises from 0.6 to 1.4.
        if (this.field_6213 % Math.max(2, 10 - Math.round(8 * progress)) == 0) {
            world.method_8396(null, this.method_24515(), class_3417.field_15095,
                    this.method_5634(), 1.5f, 0.6f + progress * 0.8f);
        }

        // The burst and removal happen exactly once, when the counter reaches DEATH_TICKS.
        if (this.field_6213 >= DEATH_TICKS) {
            burst(world);
            this.method_5650(class_1297.class_5529.field_26998);
        }
    }

    /** The death pulse the renderer scales the model by — beating faster as the end nears. */
    public float deathPulse(float tickDelta) {
        if (this.field_6213 <= 0) return 1.0f;
        float t = (this.field_6213 + tickDelta) / DEATH_TICKS;
        float speed = 0.7f + 1.6f * t; // gentle at first, frantic at the end
        float depth = 0.1f + 0.3f * t; // and deeper with each pump
        // At the end speed is 2.3 and depth is 0.4, so the scale swings between 0.6 and 1.4.
        return 1.0f + depth * class_3532.method_15374((this.field_6213 + tickDelta) * speed);
    }

    /** The pop: she scatters into a spray of slimes. */
    private void burst(class_3218 world) {
        world.method_8396(null, this.method_24515(), class_3417.field_14763,
                this.method_5634(), 3.0f, 0.5f);
        world.method_65096(class_2398.field_11246, this.method_23317(), this.method_23323(0.5), this.method_23321(),
                160, 1.2, 1.0, 1.2, 0.5);
        // Each slime is attempted independently and failed creations are skipped, so fewer than 20
        // may appear. None are added to minionIds.
        for (int i = 0; i < BURST_SLIMES; i++) {
            class_1299<? extends class_1308> type = switch (this.field_5974.method_43048(3)) {
                case 0 -> ModEntities.CRYSTAL_SLIME;
                case 1 -> ModEntities.BOUNCY_SLIME;
                default -> ModEntities.HEAVENLY_SLIME;
            };
            class_1308 slime = type.method_5883(world, class_3730.field_16471);
            if (slime == null) continue;
            slime.method_5808(this.method_23317(), this.method_23318() + 0.6, this.method_23321(),
                    this.field_5974.method_43057() * 360f, 0f);
            slime.method_5943(world, world.method_8404(slime.method_24515()),
                    class_3730.field_16471, null);
            double angle = this.field_5974.method_43058() * Math.PI * 2.0;
            // Horizontal speed is 0.45 to 0.9 and upward speed is 0.45 to 0.85.
            double power = 0.45 + this.field_5974.method_43058() * 0.45;
            slime.method_18800(Math.cos(angle) * power,
                    0.45 + this.field_5974.method_43058() * 0.4,
                    Math.sin(angle) * power);
            slime.field_6037 = true;
            world.method_8649(slime);
        }
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
        BossBarWatcher.drop(this.bossBar);
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        // The bar is dropped on every removal, including removal with no death.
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
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("Phase", getPhase());
        class_2499 minions = new class_2499();
        for (UUID id : minionIds) {
            class_2487 entry = new class_2487();
            entry.method_25927("Id", id);
            minions.add(entry);
        }
        nbt.method_10566("Minions", minions);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // An absent or zero Phase loads as phase one.
        this.field_6011.method_12778(PHASE, Math.max(1, nbt.method_10550("Phase")));
        // This restores the flag that enterPhaseTwo sets.
        this.method_5875(getPhase() >= 2);
        minionIds.clear();
        // Type 10 selects compound entries.
        class_2499 minions = nbt.method_10554("Minions", 10);
        for (int i = 0; i < minions.size(); i++) {
            class_2487 entry = minions.method_10602(i);
            // Entries without an Id are skipped. Stale ids are pruned on the next tick.
            if (entry.method_25928("Id")) minionIds.add(entry.method_25926("Id"));
        }
    }

    private static final RawAnimation PHASE2_ANIM = RawAnimation.begin()
            .thenLoop("animation.queen_slime_phase2.fly");

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Phase two loops the fly animation with a 4-tick transition. Phase one plays nothing.
        controllers.add(new AnimationController<>(this, "controller", 4,
                state -> getPhase() >= 2 ? state.setAndContinue(PHASE2_ANIM) : PlayState.STOP));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
