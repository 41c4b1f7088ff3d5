/*
 * Four Hallow shots share one class, told apart by a tracked kind byte that selects sprite,
 * damage, gravity and trail particle. An unknown byte is treated like a laser for everything
 * except gravity. method_5773 tests for a hit along the velocity before moving, then applies drag
 * and, for every kind but the laser, a fall. Entity hits damage and discard on the server. Block
 * hits discard too, except that a bouncy gel first reflects off up to MAX_BOUNCES faces. The
 * bounce count is saved with the kind.
 */
package com.brinebex.entity.projectile;

import com.brinebex.registry.ModEntities;
import com.brinebex.registry.ModItems;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3856;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

/**
 * Hallow shots, four kinds:
 * <ul>
 *   <li>{@link #KIND_LASER} — pink laser that flies straight</li>
 *   <li>{@link #KIND_REGAL_GEL} — a weighty arcing blob</li>
 *   <li>{@link #KIND_CRYSTAL} — an arcing crystal shot</li>
 *   <li>{@link #KIND_BOUNCY_GEL} — arcing gel that bounces off blocks up to {@link #MAX_BOUNCES} times</li>
 * </ul>
 */
public class HallowProjectileEntity extends class_1676 implements class_3856 {
    public static final byte KIND_LASER = 0;
    public static final byte KIND_REGAL_GEL = 1;
    public static final byte KIND_CRYSTAL = 2;
    public static final byte KIND_BOUNCY_GEL = 3;
    /**
     * Synced so the client can pick the matching sprite; method_5693 defaults it to KIND_LASER.
     */
    private static final class_2940<Byte> KIND = class_2945.method_12791(HallowProjectileEntity.class, class_2943.field_13319);

    public static final int LIFETIME = 120;
    public static final int MAX_BOUNCES = 3;

    /**
     * Block hits this shot has bounced off so far. It only grows for KIND_BOUNCY_GEL and is
     * persisted.
     */
    private int bounces;

    public HallowProjectileEntity(class_1299<? extends HallowProjectileEntity> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Spawns at the owner's x and z, 0.15 below its method_23320 height. No velocity is set here.
     */
    public HallowProjectileEntity(class_1937 world, class_1309 owner, byte kind) {
        this(ModEntities.HALLOW_PROJECTILE, world);
        method_7432(owner);
        method_5814(owner.method_23317(), owner.method_23320() - 0.15, owner.method_23321());
        field_6011.method_12778(KIND, kind);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(KIND, KIND_LASER);
    }

    public byte getKind() { return field_6011.method_12789(KIND); }

    @Override
    public class_1799 method_7495() {
        return new class_1799(switch (getKind()) {
            case KIND_REGAL_GEL -> ModItems.REGAL_GEL_PROJECTILE_SPRITE;
            case KIND_CRYSTAL -> ModItems.CRYSTAL_SHOT_SPRITE;
            case KIND_BOUNCY_GEL -> ModItems.BOUNCY_GEL_SPRITE;
            default -> ModItems.PINK_LASER_SPRITE;
        });
    }

    /**
     * Regal gel and the laser both deal 20, and so does any unknown kind through the default.
     */
    private float damage() {
        return switch (getKind()) {
            case KIND_REGAL_GEL -> 20f;
            case KIND_CRYSTAL -> 14f;
            case KIND_BOUNCY_GEL -> 12f;
            default -> 20f;
        };
    }

    /**
     * Tests for exactly KIND_LASER, so, unlike the other lookups, an unknown kind falls by 0.035
     * per call.
     */
    private double gravity() {
        return getKind() == KIND_LASER ? 0 : 0.035;
    }

    private class_2394 particle() {
        return switch (getKind()) {
            case KIND_REGAL_GEL, KIND_BOUNCY_GEL -> class_2398.field_11246;
            case KIND_CRYSTAL -> class_2398.field_11207;
            default -> class_2398.field_28479;
        };
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false; // shrug off stray hits
    }

    @Override
    public void method_5773() {
        super.method_5773();
        class_239 result = class_1675.method_49997(this, e -> method_26958(e));
        if (result.method_17783() != class_239.class_240.field_1333) method_7488(result);

        class_243 v = method_18798();
        method_5814(method_23317() + v.field_1352, method_23318() + v.field_1351, method_23321() + v.field_1350);
        // Keeps 99.5% of the velocity, then subtracts gravity: a regal gel moving (0.6, 0, 0)
        // becomes (0.597, -0.035, 0), while a laser holds its height.
        method_18799(v.method_1021(0.995).method_1023(0, gravity(), 0));

        if (method_37908() instanceof class_3218 world) {
            world.method_65096(particle(), method_23317(), method_23318(), method_23321(), 1, 0, 0, 0, 0);
        }
        if (field_6012 > LIFETIME) method_31472();
    }

    @Override
    protected void method_7454(class_3966 result) {
        super.method_7454(result);
        if (!(method_37908() instanceof class_3218 world)) return;
        class_1297 entity = result.method_17782();
        class_1309 owner = method_24921() instanceof class_1309 living ? living : null;
        entity.method_64397(world, method_48923().method_48800(this, owner), damage());
        method_31472();
    }

    @Override
    protected void method_24920(class_3965 result) {
        super.method_24920(result);
        // Bouncing and removal happen only on the server; a client copy does nothing more with
        // block hits.
        if (method_37908().field_9236) return;
        // The pre-increment lets block hits one to three reflect and the fourth fall through to
        // discard. Other kinds short-circuit before the increment and are discarded at once.
        if (getKind() == KIND_BOUNCY_GEL && ++bounces <= MAX_BOUNCES) {
            // Reflect and keep going rather than ending the shot.
            class_2350 side = result.method_17780();
            class_243 v = method_18798();
            // The component on the hit face's axis is reversed and keeps 80%, and the other two
            // keep 95%. For (0.4, -0.6, 0) on a face whose axis is the second component's, the
            // result is (0.38, 0.48, 0).
            method_18799(new class_243(
                    side.method_10166() == class_2350.class_2351.field_11048 ? -v.field_1352 * 0.8 : v.field_1352 * 0.95,
                    side.method_10166() == class_2350.class_2351.field_11052 ? -v.field_1351 * 0.8 : v.field_1351 * 0.95,
                    side.method_10166() == class_2350.class_2351.field_11051 ? -v.field_1350 * 0.8 : v.field_1350 * 0.95));
            // Step off the surface so the next tick can't collide with the same block twice.
            method_33574(method_19538().method_1019(class_243.method_24954(side.method_62675()).method_1021(0.1)));
            return;
        }
        method_31472();
    }

    @Override
    protected void method_7488(class_239 result) {
        super.method_7488(result);
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10567("Kind", getKind());
        nbt.method_10569("Bounces", bounces);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        field_6011.method_12778(KIND, nbt.method_10571("Kind"));
        // Restored so a reloaded gel cannot regain bounces it has already spent.
        bounces = nbt.method_10550("Bounces");
    }
}
