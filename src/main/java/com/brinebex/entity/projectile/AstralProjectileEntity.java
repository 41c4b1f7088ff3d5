package com.brinebex.entity.projectile;

import com.brinebex.entity.ai.AstralInfection;
import com.brinebex.registry.ModEntities;
import com.brinebex.registry.ModTags;

import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

/** Shared projectile for the Astral attackers. Behaviour is selected by a synced
 *  {@code KIND} byte so the client shows the right trail and so saved/loaded
 *  projectiles keep their identity.
 *
 *  <p>Seeker spit ({@link #KIND_SEEKER_SPIT}) homes in on an entity set via
 *  {@link #seek(class_1297)}: each server tick its flight direction is blended toward
 *  the target while its speed is kept. On contact a projectile deals per-kind damage and
 *  tries to apply an {@link AstralInfection}; it despawns after its lifetime. */
public class AstralProjectileEntity extends class_1676 {

    /** Seeker spit: homes on its target and arcs slightly under gravity. */
    public static final byte KIND_SEEKER_SPIT = 0;
    /** Scythe: short-lived, no gravity. */
    public static final byte KIND_SCYTHE = 1;
    public static final byte KIND_ASTRAL_STAR = 2;
    public static final byte KIND_ASTRAL_FLAME = 3;
    /** Deus laser: no gravity. */
    public static final byte KIND_DEUS_LASER = 4;
    public static final byte KIND_ASTRAL_CRYSTAL = 5;

    /**
     * KIND is written as "Kind" and restored on load. Only the three-argument constructor sets a
     * kind other than the default.
     */
    private static final class_2940<Byte> KIND =
            class_2945.method_12791(AstralProjectileEntity.class, class_2943.field_13319);

    /** Maximum flight time before despawn (ticks, 7s). */
    public static final int LIFETIME = 140;
    /** Flight time of the scythe (ticks, 0.8s). */
    public static final int SCYTHE_LIFETIME = 16;

    /** Weight of the direction to the target when steering; the current direction is
     *  weighted 0.91. */
    public static final double SEEK_STRENGTH = 0.09;
    /** Seeking stops while the target is farther than this (blocks). */
    public static final double SEEK_RANGE = 40.0;

    /** Target to steer toward, if seeking. */
    private UUID targetUuid;

    public AstralProjectileEntity(class_1299<? extends AstralProjectileEntity> type, class_1937 world) {
        super(type, world);
    }

    /** Construct a projectile of a given kind from {@code owner}'s eye position. */
    public AstralProjectileEntity(class_1937 world, class_1309 owner, byte kind) {
        this(ModEntities.ASTRAL_PROJECTILE, world);
        this.method_7432(owner);
        // Spawn slightly below the owner's eye height.
        this.method_5814(owner.method_23317(), owner.method_23320() - 0.15, owner.method_23321());
        this.field_6011.method_12778(KIND, kind);
    }

    // ——— Synced data ———

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        // Defaulting to seeker spit means a projectile built from the type alone homes and falls
        // like spit.
        builder.method_56912(KIND, KIND_SEEKER_SPIT);
    }

    public byte getKind() { return this.field_6011.method_12789(KIND); }

    /** Begin seeking {@code target}. */
    public void seek(class_1297 target) {
        // Only the UUID is stored, and it is looked up again each tick. Seeking pauses while that
        // entity can't be found in this world.
        this.targetUuid = target.method_5667();
    }

    // ——— Per-kind tuning ———

    /** Per-kind impact damage; unknown kinds deal {@code 20}. */
    private float damage() {
        // Unlisted kind values fall through to 20 damage, 0.40 infection chance, 0.03 gravity and
        // the default particle.
        return switch (getKind()) {
            case KIND_SCYTHE -> 18f;
            case KIND_ASTRAL_STAR -> 16f;
            case KIND_ASTRAL_FLAME -> 22f;
            case KIND_DEUS_LASER -> 24f;
            case KIND_ASTRAL_CRYSTAL -> 12f;
            default -> 20f;
        };
    }

    /** Per-kind infection chance. */
    private float infectionChance() {
        return switch (getKind()) {
            case KIND_SCYTHE -> AstralInfection.MANTIS_CHANCE;
            case KIND_ASTRAL_STAR -> AstralInfection.ASTRAL_PROBE_CHANCE;
            case KIND_ASTRAL_FLAME -> AstralInfection.ASTRUM_AUREUS_CHANCE;
            case KIND_DEUS_LASER -> AstralInfection.ASTRUM_DEUS_CHANCE;
            case KIND_ASTRAL_CRYSTAL -> 0.20f;
            default -> 0.40f;
        };
    }

    /** Per-kind downward acceleration per tick — higher values fall faster. */
    private double gravity() {
        return switch (getKind()) {
            case KIND_SEEKER_SPIT -> 0.01;
            // These kinds fly straight, losing only the 0.5% drag per tick.
            case KIND_SCYTHE, KIND_DEUS_LASER -> 0;       // gravity-less rather than fall
            case KIND_ASTRAL_STAR, KIND_ASTRAL_FLAME, KIND_ASTRAL_CRYSTAL -> 0.03;
            default -> 0.03;
        };
    }

    private class_2394 particle() {
        return switch (getKind()) {
            case KIND_SCYTHE -> class_2398.field_11205;
            case KIND_ASTRAL_FLAME -> class_2398.field_22246;
            case KIND_DEUS_LASER -> class_2398.field_11207;
            case KIND_ASTRAL_CRYSTAL -> class_2398.field_11207;
            default -> class_2398.field_38002;
        };
    }

    /**
     * Only the scythe is short-lived; every other kind, listed or not, gets 140 ticks.
     */
    private int lifetime() {
        return getKind() == KIND_SCYTHE ? SCYTHE_LIFETIME : LIFETIME;
    }

    // ——— Invulnerable: the projectile ignores all damage. ———

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Returning false for every source means no hit can destroy or deflect the projectile.
        return false;
    }

    // ——— Tick: gravity + optional homing + particles + lifetime ———

    @Override
    public void method_5773() {
        super.method_5773();

        // Check for a hit along this tick's path.
        class_239 hit = class_1675.method_49997(this, this::method_26958);
        if (hit.method_17783() != class_239.class_240.field_1333) {
            this.method_7488(hit);
        }

        // Steering runs before the position update, so the new heading already moves the
        // projectile this tick.
        if (getKind() == KIND_SEEKER_SPIT) steerTowardTarget();

        class_243 velocity = this.method_18798();
        // Minimal motion: position += velocity, then velocity decay + gravity.
        this.method_5814(this.method_23317() + velocity.field_1352,
                this.method_23318() + velocity.field_1351,
                this.method_23321() + velocity.field_1350);
        this.method_18799(velocity.method_1021(0.995).method_1023(0, gravity(), 0));

        if (this.method_37908() instanceof class_3218 world) {
            world.method_65096(this.particle(), this.method_23317(), this.method_23318(), this.method_23321(),
                    1, 0, 0, 0, 0);
        }

        // The strict comparison means removal at age 141, or 17 for the scythe.
        if (this.field_6012 > lifetime()) this.method_31472();
    }

    /** Blend this projectile's direction toward its target, keeping its current speed. */
    private void steerTowardTarget() {
        if (targetUuid == null) return;
        if (!(this.method_37908() instanceof class_3218 world)) return;
        class_1297 target = world.method_14190(targetUuid);
        // Distances are compared squared: 40 blocks becomes 1600.
        if (target == null || !target.method_5805() || this.method_5858(target) > SEEK_RANGE * SEEK_RANGE) return;

        class_243 velocity = this.method_18798();
        double speed = velocity.method_1033();
        // Both small-length guards avoid normalizing a near-zero vector, which would make the
        // blended direction meaningless.
        if (speed < 1.0e-4) return;

        class_243 toTarget = target.method_5829().method_1005().method_1020(this.method_19538());
        if (toTarget.method_1027() < 1.0e-4) return;

        // Example: flying +x with the target due +z blends to (0.91, 0, 0.09), which turns about
        // 5.6° per tick at unchanged speed.
        class_243 steered = velocity.method_1029().method_1021(0.91)
                .method_1019(toTarget.method_1029().method_1021(SEEK_STRENGTH))
                .method_1029().method_1021(speed);
        this.method_18799(steered);
    }

    // ——— Collision: only non-Astral mobs take the hit ———

    @Override
    protected boolean method_26958(class_1297 entity) {
        // Skip Astral-tagged mobs.
        return super.method_26958(entity)
                && !entity.method_5864().method_20210(ModTags.ASTRAL_MOBS);
    }

    @Override
    protected void method_7454(class_3966 hit) {
        super.method_7454(hit);
        if (!(this.method_37908() instanceof class_3218 world)) return;
        class_1297 target = hit.method_17782();
        // A missing or non-living owner becomes null for both the damage source and the infection.
        class_1309 owner = this.method_24921() instanceof class_1309 o ? o : null;

        // Damage comes first, then the infection attempt, then removal, so one projectile hits at
        // most one entity.
        target.method_64397(world, this.method_48923().method_48800(this, owner), damage());
        AstralInfection.tryApply(target, owner, this.field_5974, infectionChance());
        this.method_31472();
    }

    @Override
    protected void method_24920(class_3965 hit) {
        super.method_24920(hit);
        // Removal is left to the server. The client copy disappears when the server removes it.
        if (!this.method_37908().field_9236) this.method_31472(); // despawn on block contact
    }

    // ——— Persistence ———

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10567("Kind", getKind());
        if (targetUuid != null) nbt.method_25927("SeekTarget", targetUuid);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A save without "Kind" reads 0, which restores as seeker spit.
        this.field_6011.method_12778(KIND, nbt.method_10571("Kind"));
        // Without a saved target, a loaded projectile flies on without seeking.
        this.targetUuid = nbt.method_25928("SeekTarget") ? nbt.method_25926("SeekTarget") : null;
    }
}
