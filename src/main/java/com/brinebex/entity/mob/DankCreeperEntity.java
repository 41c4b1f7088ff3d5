package com.brinebex.entity.mob;

import com.brinebex.registry.ModEntities;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

/**
 * The Dank Creeper — a big, deadly charger.
 *
 * <ul>
 *   <li><b>The bite</b> — a successful attack poisons the victim.</li>
 *   <li><b>The sacrifice</b> — once started, it steers to a point above the target's head and
 *       dies when it gets there (or after a timeout).</li>
 *   <li><b>The death</b> — it leaves a Shade Nimbus behind.</li>
 * </ul>
 */
public class DankCreeperEntity extends ChargerEntity {

    public static final float MAX_HEALTH = 90.0f;
    public static final float ATTACK_DAMAGE = 26.0f;

    /** Duration of the poison applied on a hit. */
    public static final int POISON_TICKS = 120;

    // The sacrifice dive: hover point above the target, steering and arrival/timeout limits.
    private static final double DIVE_HEIGHT = 7.0;
    private static final double DIVE_ACCEL = 0.10;
    private static final double DIVE_MAX_SPEED = 0.8;
    private static final double DIVE_ARRIVED = 2.0;
    private static final int DIVE_TIMEOUT = 200;

    private boolean sacrificing;
    private int sacrificeTicks;

    public DankCreeperEntity(class_1299<? extends DankCreeperEntity> type, class_1937 world) {
        super(type, world);
        // These fields are set right after the parent constructor, so they replace whatever values
        // the parent set.
        this.baseHealth = MAX_HEALTH;
        this.baseDamage = ATTACK_DAMAGE;
        this.bonusArmor = 4.0f;
        this.fixedScale = 1.0f;
        this.field_6194 = 14; // experience dropped
    }

    // ---- The sacrifice. ----

    /** Starts the dive toward the point above the target. */
    public void startSacrifice() {
        // One-way switch: nothing shown here ever sets it back to false.
        this.sacrificing = true;
    }

    public boolean isSacrificing() {
        return sacrificing;
    }

    @Override
    protected boolean steerInstead(class_1309 target) {
        // Outside a sacrifice this returns false and leaves the tick alone.
        if (!sacrificing) {
            return false;
        }
        // Steer toward the point above the head.
        class_243 above = target.method_19538().method_1031(0, DIVE_HEIGHT, 0);
        class_243 toward = above.method_1020(this.method_19538());
        class_243 vel = this.method_18798().method_1021(0.9); // strong drag keeps the approach gentle
        // Skips normalizing an offset too short to give a usable direction.
        if (toward.method_1027() > 1.0E-4) {
            // Each tick decays speed by 0.9 and adds 0.10 toward the hover point; without the cap
            // the speed would level off near 1.0, so the 0.8 cap is what limits it.
            vel = vel.method_1019(toward.method_1029().method_1021(DIVE_ACCEL));
        }
        if (vel.method_1033() > DIVE_MAX_SPEED) {
            vel = vel.method_1029().method_1021(DIVE_MAX_SPEED);
        }
        this.method_18799(vel);
        this.method_5784(class_1313.field_6308, this.method_18798());

        // Arrived overhead — or the dive took too long — it dies.
        if (toward.method_1033() < DIVE_ARRIVED || ++sacrificeTicks > DIVE_TIMEOUT) {
            if (this.method_37908() instanceof class_3218 world) {
                // Only on the server; on the client the dive just keeps steering.
                this.method_5768(world);
            }
        }
        return true;
    }

    /** A successful hit poisons a living victim. */
    @Override
    public boolean method_6121(class_3218 world, class_1297 target) {
        boolean hit = super.method_6121(world, target);
        // Poison only after a hit that landed, and only on a living target; 120 ticks is six
        // seconds.
        if (hit && target instanceof class_1309 victim) {
            victim.method_37222(new class_1293(class_1294.field_5899, POISON_TICKS, 0), this);
        }
        return hit;
    }

    /** On death, spawns a Shade Nimbus just above where it died. */
    @Override
    public void method_6078(class_1282 damageSource) {
        // The parent death handling runs before the nimbus spawns.
        super.method_6078(damageSource);
        if (!(this.method_37908() instanceof class_3218 world)) {
            return;
        }
        ShadeNimbusEntity nimbus = ModEntities.SHADE_NIMBUS.method_5883(world,
                class_3730.field_16471);
        // If the nimbus cannot be created, it dies without leaving one.
        if (nimbus != null) {
            nimbus.method_5808(this.method_23317(), this.method_23318() + 1, this.method_23321(), 0, 0);
            world.method_8649(nimbus);
        }
    }

    /** No fly animation for this one. */
    @Override
    protected String flyAnimationName() {
        return null;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // The key must match the one read below. Only the flag is saved, not the tick count.
        nbt.method_10556("Sacrificing", sacrificing);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        sacrificing = nbt.method_10577("Sacrificing");
    }
}
