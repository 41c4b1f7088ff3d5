/*
 * Thrown powder whose kind, a byte held in tracked data and saved under "Kind", chooses both its
 * particles and what its burst does. Each tick it applies drag and gravity, moves, emits trail
 * particles, then sweeps for hits. A block hit bursts centered on the struck block; after MAX_LIFE
 * ticks it bursts at the block it occupies. The burst purifies every block in the cube around the
 * center, or converts those EvilConverter has a conversion for, then plays particles and a sound
 * and removes the projectile.
 */
package com.brinebex.entity.projectile;

import com.brinebex.WorldEvil;
import com.brinebex.convert.EvilConverter;
import com.brinebex.registry.ModEntities;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;

/**
 * Thrown powder that converts the blocks around the point where it bursts to a
 * world evil, or purifies them. It bursts on hitting a block or after
 * {@link #MAX_LIFE} ticks.
 */
public class PowderProjectileEntity extends class_1676 {

    /**
     * Byte codes held in KIND; setEvil, setPurifying, evil and particle translate to and from
     * them.
     */
    public static final byte KIND_CORRUPTION = 0;
    public static final byte KIND_CRIMSON = 1;
    public static final byte KIND_PURIFY = 2;
    public static final byte KIND_HALLOW = 3;
    public static final byte KIND_ASTRAL = 4;

    /**
     * Registered in method_5693 with KIND_CORRUPTION as its default, so a powder never given a
     * kind spreads corruption.
     */
    private static final class_2940<Byte> KIND =
            class_2945.method_12791(PowderProjectileEntity.class, class_2943.field_13319);

    /** Conversion radius around the burst point. */
    private static final int RADIUS = 2;
    /** 5 seconds. */
    private static final int MAX_LIFE = 100;

    /**
     * life counts this projectile's own ticks toward MAX_LIFE; burst ensures the burst runs at
     * most once.
     */
    private int life;
    private boolean burst;

    public PowderProjectileEntity(class_1299<? extends PowderProjectileEntity> type, class_1937 world) {
        super(type, world);
    }

    public PowderProjectileEntity(class_1937 world, class_1309 owner) {
        this(ModEntities.POWDER_PROJECTILE, world);
        method_7432(owner);
        method_5814(owner.method_23317(), owner.method_23320() - 0.1D, owner.method_23321());
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(KIND, KIND_CORRUPTION);
    }

    /** Selects which world evil the burst spreads. */
    public void setEvil(WorldEvil evil) {
        // A switch expression over an enum with no default compiles only if every WorldEvil
        // constant is covered, so any new constant must be handled here.
        field_6011.method_12778(KIND, switch (evil) {
            case CORRUPTION -> KIND_CORRUPTION;
            case CRIMSON -> KIND_CRIMSON;
            case HALLOW -> KIND_HALLOW;
            case ASTRAL -> KIND_ASTRAL;
        });
    }

    /** This powder cleans rather than corrupts. */
    public void setPurifying() {
        field_6011.method_12778(KIND, KIND_PURIFY);
    }

    private byte kind() {
        return field_6011.method_12789(KIND);
    }

    private boolean isPurifying() {
        return kind() == KIND_PURIFY;
    }

    /**
     * Any unlisted code, including KIND_PURIFY, falls back to CORRUPTION; burst ignores this value
     * when purifying.
     */
    private WorldEvil evil() {
        return switch (kind()) {
            case KIND_CRIMSON -> WorldEvil.CRIMSON;
            case KIND_HALLOW -> WorldEvil.HALLOW;
            case KIND_ASTRAL -> WorldEvil.ASTRAL;
            default -> WorldEvil.CORRUPTION;
        };
    }

    private class_2394 particle() {
        return switch (kind()) {
            case KIND_CRIMSON -> class_2398.field_22248;
            case KIND_PURIFY -> class_2398.field_11211;
            case KIND_HALLOW -> class_2398.field_11207;
            case KIND_ASTRAL -> class_2398.field_38002;
            default -> class_2398.field_11214;
        };
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Drag and light gravity, then move by the new velocity.
        class_243 velocity = method_18798();
        // Example: with a launch vertical speed of 0.5, the first step is 0.5 * 0.99 - 0.03 =
        // 0.465.
        method_18799(velocity.method_1021(0.99D).method_1031(0.0D, -0.03D, 0.0D));
        var pos = method_19538().method_1019(method_18798());
        method_5814(pos.field_1352, pos.field_1351, pos.field_1350);

        if (method_37908() instanceof class_3218 sw) {
            sw.method_65096(particle(), method_23317(), method_23318(), method_23321(), 3, 0.1D, 0.1D, 0.1D, 0.02D);
        }
        class_239 hit = class_1675.method_49997(this, entity -> method_26958(entity));
        if (hit.method_17783() != class_239.class_240.field_1333) {
            this.method_7488(hit);
        }

        life++;
        // life first exceeds MAX_LIFE on the 101st tick, so a powder that hits nothing bursts
        // then, at the block containing its position.
        if (life > MAX_LIFE && method_37908() instanceof class_3218 sw) {
            burst(sw, class_2338.method_49638(method_19538()));
        }
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);
        if (method_37908() instanceof class_3218 sw) {
            // Centered on the struck block taken from the hit result, not on the projectile's own
            // position.
            burst(sw, blockHitResult.method_17777());
        }
    }

    private void burst(class_3218 world, class_2338 center) {
        // A block hit and the timeout can both reach here in the same tick; the flag keeps the
        // conversion from running twice.
        if (burst) {
            return;
        }
        burst = true;
        boolean purifying = isPurifying();
        WorldEvil evil = evil();
        // With RADIUS 2 this visits a 5 by 5 by 5 cube, 125 positions around center.
        for (int dx = -RADIUS; dx <= RADIUS; dx++) {
            for (int dy = -RADIUS; dy <= RADIUS; dy++) {
                for (int dz = -RADIUS; dz <= RADIUS; dz++) {
                    class_2338 p = center.method_10069(dx, dy, dz);
                    if (purifying) {
                        EvilConverter.purify(world, p);
                    } else if (EvilConverter.getConversion(world.method_8320(p).method_26204(), evil) != null) {
                        EvilConverter.convert(world, p, evil);
                    }
                }
            }
        }
        world.method_65096(particle(), center.method_10263() + 0.5D, center.method_10264() + 0.5D, center.method_10260() + 0.5D,
                40, RADIUS, RADIUS, RADIUS, 0.05D);
        // Pitch 1.4 when purifying and 0.6 otherwise, so the two kinds of burst sound different.
        world.method_8396(null, center, class_3417.field_33433, class_3419.field_15245, 1.0F, purifying ? 1.4F : 0.6F);
        this.method_31472();
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10567("Kind", kind());
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Written straight into tracked data, so an unknown stored byte reads back as corruption
        // with the default particle.
        field_6011.method_12778(KIND, nbt.method_10571("Kind"));
    }
}
