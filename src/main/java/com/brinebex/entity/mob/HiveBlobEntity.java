package com.brinebex.entity.mob;

import com.brinebex.entity.projectile.EvilProjectileEntity;
import com.brinebex.registry.ModEntities;

import java.util.UUID;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3532;

/**
 * Hive Blob — one cell of the Hive Mind.
 *
 * <p>The Hive Mind keeps them in an orbit ring above it. A blob whose owner is
 * gone or dead is discarded.
 */
public class HiveBlobEntity extends ChargerEntity {

    public static final float MAX_HEALTH = 40.0f;
    public static final float ATTACK_DAMAGE = 9.0f;

    public static final int SPIT_INTERVAL = 120;

    public static final double SPIT_MIN_RANGE = 5.0;
    public static final double SPIT_MAX_RANGE = 40.0;
    private static final double SPIT_SPEED = 0.85;

    // -- ring hold --
    private static final double RING_RADIUS = 4.5;
    /** Acceleration toward the ring station. */
    private static final double RING_ACCEL = 0.09;
    /**
     * Applied after acceleration, so no blob moves faster than 0.45 per update, however far it is
     * from its station.
     */
    private static final double RING_MAX_SPEED = 0.45;
    private static final class_2940<Float> OPACITY =
            class_2945.method_12791(HiveBlobEntity.class, class_2943.field_13320);

    /**
     * Any fade below 0.99 blocks spitting, so a blob has to be essentially fully opaque to spit.
     */
    private static final float SOLID = 0.99f;

    /**
     * Null means no ring to hold, and the owner check in the update never discards the blob.
     */
    private UUID ownerUuid;

    /** Angle slot in the ring (radians); rotates slowly so the ring revolves. */
    private double ringAngle;

    /** Height slot offset, so the ring is a shell rather than a single flat band. */
    private double ringHeight;

    /** Ticks until this blob fires again. */
    private int spitTimer;

    public HiveBlobEntity(class_1299<? extends HiveBlobEntity> type, class_1937 world) {
        super(type, world);
        this.baseHealth = MAX_HEALTH;
        this.baseDamage = ATTACK_DAMAGE;
        this.fixedScale = 1.0f;

        this.field_6194 = 6;

        // The first spit comes after 20 plus a random draw bounded by SPIT_INTERVAL, so blobs
        // spawned together do not all spit on the same update.
        this.spitTimer = 20 + this.field_5974.method_43048(SPIT_INTERVAL);

        this.ringAngle = this.field_5974.method_43058() * Math.PI * 2.0;
        // For a draw in [0, 1) this spans -2 to just under 3. setRingSlot replaces it.
        this.ringHeight = (this.field_5974.method_43058() - 0.4) * 5.0;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(OPACITY, 1f);
    }

    /**
     * @param ownerUuid the hive mind this blob orbits
     */
    public void setOwner(UUID ownerUuid) { this.ownerUuid = ownerUuid; }

    public UUID getOwnerUuid() { return this.ownerUuid; }

    /** The blob's opacity, synced to clients. */
    public float getOpacity() { return this.field_6011.method_12789(OPACITY); }

    public void setOpacity(float opacity) {
        // Clamped to 0..1. The synced value is written only when it actually changes.
        float clamped = class_3532.method_15363(opacity, 0f, 1f);
        if (this.field_6011.method_12789(OPACITY) != clamped) this.field_6011.method_12778(OPACITY, clamped);
    }

    /** Takes an evenly spaced station around the ring. */
    public void setRingSlot(int slot, int ringSize) {
        // A ringSize of zero or less is treated as 1. For example, slot 2 of 8 gets an angle of
        // π/2.
        this.ringAngle = Math.PI * 2.0 * slot / Math.max(1, ringSize);
        // Heights cycle -1, 0, 1 with the slot, giving stations 1, 2 and 3 blocks above the owner.
        this.ringHeight = (slot % 3) - 1.0;
    }

    // =========================================================================
    // Station keeping — hold orbit position
    // =========================================================================

    @Override
    protected boolean steerInstead(class_1309 target) {
        // Always holds station, so the blob keeps orbiting even with a target; spitting rides on
        // the same call.
        holdStation();
        maybeSpit(target);
        return true;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!(this.method_37908() instanceof class_3218 sw)) return;

        // Without a live target the blob still holds its slot in the ring.
        if(this.method_5968() == null || !this.method_5968().method_5805()) {
            holdStation();
        }

        // Discards only when an owner UUID is set and it no longer resolves to a living
        // class_1309. A blob with no owner UUID is kept.
        if (this.ownerUuid != null
                && !(sw.method_14190(this.ownerUuid) instanceof class_1309 own && own.method_5805())) {
            // The owner is gone or dead.
            this.method_31472();
        }
    }

    /** Fly to the blob's slot, never ceasing its revolution around the mind. */
    private void holdStation() {
        // The owner is looked up by UUID on every call. Without one, velocity shrinks by 0.85 per
        // update, to about 20% after 10 updates.
        if (!(this.method_37908() instanceof class_3218 sw)
                || this.ownerUuid == null
                || !(sw.method_14190(this.ownerUuid) instanceof class_1309 own)) {
            // No owner to orbit: just slow down.
            this.method_18799(this.method_18798().method_1021(0.85));
            return;
        }
        // 0.012 rad per update gives one full revolution in about 524 updates.
        this.ringAngle += 0.012; // slow revolution

        class_243 center = own.method_19538();
        // The station sits 4.5 blocks out horizontally from the owner's position, at 2 blocks plus
        // the slot height above it.
        class_243 station = center.method_1031(
                Math.cos(this.ringAngle) * RING_RADIUS,
                2.0 + this.ringHeight,
                Math.sin(this.ringAngle) * RING_RADIUS);

        class_243 toward = station.method_1020(this.method_19538());
        class_243 vel = this.method_18798().method_1021(0.85);
        // Skips steering once the blob sits on its station, which avoids normalizing a zero
        // vector.
        if (toward.method_1027() > 1.0e-4) {
            // The pull grows with distance up to 6 blocks. For example, 2 blocks away adds 0.18; 6
            // or more adds 0.54, which the cap below cuts to 0.45.
            vel = vel.method_1019(toward.method_1029().method_1021(
                    RING_ACCEL * Math.min(toward.method_1033(), 6.0)));
        }
        if (vel.method_1033() > RING_MAX_SPEED) vel = vel.method_1029().method_1021(RING_MAX_SPEED);
        this.method_18799(vel);
        // The blob moves itself here with the velocity it just set.
        this.method_5784(class_1313.field_6308, this.method_18798());
    }

    // =========================================================================
    // Spitting
    // =========================================================================

    /** Spit at the target once the cycle runs out and it is in range. */
    private void maybeSpit(class_1309 target) {
        // Counts down only on updates where steerInstead runs.
        if (--this.spitTimer > 0) return;
        if (!(this.method_37908() instanceof class_3218 sw)) return;
        // Reset before the opacity and range checks, so a skipped spit still waits a full 120
        // updates.
        this.spitTimer = SPIT_INTERVAL;

        if (this.getOpacity() < SOLID) return; // faded: cannot spit

        double dist = this.method_5739(target);
        // Both bounds are inclusive: 5 to 40 blocks fires, anything outside does not.
        if (dist < SPIT_MIN_RANGE || dist > SPIT_MAX_RANGE) return;

        class_243 dir = target.method_33571().method_1020(this.method_19538()).method_1029();
        EvilProjectileEntity spit = new EvilProjectileEntity(ModEntities.VILE_SPIT, sw, this);
        // Spawned one unit along the aim direction from the blob. The velocity is set directly
        // below, at 0.85 per update.
        spit.method_5814(
                this.method_23317() + dir.field_1352,
                this.method_23323(0.6) + dir.field_1351,
                this.method_23321() + dir.field_1350);
        spit.method_18799(dir.method_1021(SPIT_SPEED));
        sw.method_8649(spit);
    }

    @Override
    protected String flyAnimationName() { return null; }

    // =========================================================================
    // Save/load
    // =========================================================================

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // The owner is written only when set. The spit timer is not saved, so a reloaded blob
        // starts from the constructor's randomized delay.
        if (this.ownerUuid != null) nbt.method_25927("HiveMind", this.ownerUuid);
        nbt.method_10548("Opacity", this.getOpacity());
        nbt.method_10549("RingAngle", this.ringAngle);
        nbt.method_10549("RingHeight", this.ringHeight);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A missing owner reads back as null and a missing opacity as fully solid.
        this.ownerUuid = nbt.method_25928("HiveMind") ? nbt.method_25926("HiveMind") : null;
        this.field_6011.method_12778(OPACITY, nbt.method_10545("Opacity") ? nbt.method_10583("Opacity") : 1f);
        this.ringAngle = nbt.method_10574("RingAngle");
        this.ringHeight = nbt.method_10574("RingHeight");
    }
}
