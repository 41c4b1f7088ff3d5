/*
 * Overrides ChargerEntity steering with a four-phase attack. steerInstead advances the phase kept
 * in the synced PHASE byte and counts phaseTimer down. APPROACH hands steering back to the parent
 * until the target is within 12 blocks and visible. Then WINDUP slows it for 22 ticks, RECOIL
 * backs it off for 14, and RAM drives at the target for up to 40. The tick override checks the RAM
 * phase on the server and detonates on a collision or on contact with a living entity, which
 * discards the mob.
 */
package com.brinebex.entity.mob;

import com.brinebex.entity.ai.AstralInfection;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_5362;

/**
 * Charger that, once its target is close and visible, winds up, recoils and
 * then rams it, exploding on impact with a block or a living entity.
 */
public class NovaEntity extends ChargerEntity {

    public static final float MAX_HEALTH = 60.0f;

    /**
     * Explosion power passed to the world explosion; fire is off.
     */
    public static final float EXPLOSION_POWER = 3.0f;

    // -- phases (kept in the tracked PHASE byte) ------------------------------
    public static final byte PHASE_APPROACH = 0;
    public static final byte PHASE_WINDUP = 1;
    public static final byte PHASE_RECOIL = 2;
    public static final byte PHASE_RAM = 3;

    /**
     * A synced byte, so clients can read the phase through getNovaPhase; the NBT overrides save
     * and restore it.
     */
    private static final class_2940<Byte> PHASE =
            class_2945.method_12791(NovaEntity.class, class_2943.field_13319);

    public static final double COMMIT_RANGE = 12.0;
    public static final int WINDUP_TICKS = 22;
    public static final int RECOIL_TICKS = 14;
    public static final int RAM_TICKS = 40;
    public static final double RAM_SPEED = 1.35;
    public static final double RECOIL_SPEED = 0.25;

    private int phaseTimer;

    public NovaEntity(class_1299<? extends NovaEntity> type, class_1937 world) {
        super(type, world);
        this.baseHealth = MAX_HEALTH;
        this.baseDamage = 4.0f;
        this.fixedScale = 1.0f;
        this.field_6194 = 12;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(PHASE, PHASE_APPROACH);
    }

    public byte getNovaPhase() {
        return this.field_6011.method_12789(PHASE);
    }

    /**
     * Phase and timer change together; APPROACH is given 0 because it has no countdown.
     */
    private void setPhase(byte phase, int ticks) {
        this.field_6011.method_12778(PHASE, phase);
        this.phaseTimer = ticks;
    }

    @Override
    protected boolean steerInstead(class_1309 target) {
        // Aims at the centre of the target's box; closer than 1e-4 it falls back to +z rather than
        // normalize zero.
        class_243 toTarget = target.method_5829().method_1005().method_1020(this.method_19538());
        double distance = toTarget.method_1033();
        class_243 dir = distance < 1.0E-4 ? new class_243(0, 0, 1) : toTarget.method_1029();

        switch (getNovaPhase()) {
            case PHASE_APPROACH -> {
                // Returning false lets the parent steer normally this tick.
                if (distance > COMMIT_RANGE || !this.method_6057(target)) return false;
                // The commit tick falls through to return true, so the parent skips steering on
                // it.
                setPhase(PHASE_WINDUP, WINDUP_TICKS);
                this.method_5783(class_3417.field_15057, 1.2f, 1.4f);
            }
            case PHASE_WINDUP -> {
                // Slows down and turns to face the target.
                this.method_18799(this.method_18798().method_1021(0.6));
                face(dir);
                if (--this.phaseTimer <= 0) {
                    setPhase(PHASE_RECOIL, RECOIL_TICKS);
                }
            }
            case PHASE_RECOIL -> {
                // Backs away from the target before the ram.
                this.method_18799(dir.method_1021(-RECOIL_SPEED));
                face(dir);
                if (--this.phaseTimer <= 0) {
                    setPhase(PHASE_RAM, RAM_TICKS);
                    this.method_5783(class_3417.field_14970, 1.4f, 0.7f);
                }
            }
            // Covers RAM and any other byte. Velocity is reset to 1.35 toward the target's current
            // centre each tick, so the ram homes; after 40 ticks without impact it returns to
            // APPROACH.
            default -> {
                this.method_18799(dir.method_1021(RAM_SPEED));
                face(dir);
                if (--this.phaseTimer <= 0) setPhase(PHASE_APPROACH, 0);
            }
        }
        return true;
    }

    private void face(class_243 dir) {
        // Yaw in degrees from atan2(z, x), minus 90, with the body yaw copied.
        this.method_36456((float) (class_3532.method_15349(dir.field_1350, dir.field_1352) * 57.2957763671875) - 90.0f);
        this.field_6283 = this.method_36454();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!(this.method_37908() instanceof class_3218 world) || !this.method_5805()) return;
        // Only RAM needs these checks; steering itself lives in steerInstead.
        if (getNovaPhase() != PHASE_RAM) return;
        // Without a live target the ram is called off.
        if (this.method_5968() == null || !this.method_5968().method_5805()) {
            setPhase(PHASE_APPROACH, 0);
            return;
        }
        // During the ram, explode on hitting a block or a living entity.
        if (this.field_5976 || this.field_5992) {
            detonate(world);
            return;
        }
        // Searches the box grown by 0.4; the first live entity found gets the infection roll and
        // then the blast, so at most one is processed.
        for (class_1297 entity : world.method_8333(this, this.method_5829().method_1014(0.4),
                ent -> ent instanceof class_1309 && ent.method_5805())) {
            AstralInfection.tryApply(entity, this, this.field_5974, 0.45f);
            detonate(world);
            return;
        }
    }

    private void detonate(class_3218 world) {
        // The explosion is centred at half the mob's height, then discard removes the mob so it
        // detonates only once.
        world.method_55117(this, null, (class_5362) null,
                this.method_23317(), this.method_23323(0.5), this.method_23321(), EXPLOSION_POWER, false,
                class_1937.class_7867.field_40890);
        this.method_31472();
    }

    @Override
    protected String flyAnimationName() {
        return null;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Saving the timer with the phase lets a loaded Nova resume mid-phase with its remaining
        // ticks.
        nbt.method_10567("NovaPhase", getNovaPhase());
        nbt.method_10569("NovaTimer", this.phaseTimer);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.field_6011.method_12778(PHASE, nbt.method_10571("NovaPhase"));
        this.phaseTimer = nbt.method_10550("NovaTimer");
    }
}
