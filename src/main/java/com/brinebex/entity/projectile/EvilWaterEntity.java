/*
 * A thrown flask whose world evil is stored as the enum ordinal in tracked data. That evil chooses
 * its particles, its bottle item and what its splash converts. Both constructors leave the default
 * HALLOW and holy water stack, so setEvil must follow construction to pick another evil. On the
 * server, each method_5773 call emits particles. When the flask hits anything, method_7488
 * converts the cube of blocks around the impact, plays effects and discards it.
 */
package com.brinebex.entity.projectile;

import com.brinebex.WorldEvil;
import com.brinebex.convert.EvilConverter;
import com.brinebex.registry.ModEntities;
import com.brinebex.registry.ModItems;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3856;
import net.minecraft.class_3857;

/**
 * A thrown flask of one world evil's water. Where it lands, convertible blocks within
 * {@link #RADIUS} are turned to that evil; the bottle sprite and particles follow the evil.
 */
public class EvilWaterEntity extends class_3857 implements class_3856 {
    private static final class_2940<Byte> KIND = class_2945.method_12791(EvilWaterEntity.class, class_2943.field_13319);

    private static final int RADIUS = 3;

    public EvilWaterEntity(class_1299<? extends EvilWaterEntity> type, class_1937 world) {
        super(type, world);
    }

    public EvilWaterEntity(class_1937 world, class_1309 owner) {
        super(ModEntities.EVIL_WATER, owner, world, new class_1799(ModItems.HOLY_WATER));
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // HALLOW is the default so an unset flask matches the HOLY_WATER stack that the owner
        // constructor and method_16942 supply.
        builder.method_56912(KIND, (byte) WorldEvil.HALLOW.ordinal());
    }

    public void setEvil(WorldEvil evil) {
        field_6011.method_12778(KIND, (byte) evil.ordinal());
        method_16940(new class_1799(bottleItem(evil)));
    }

    public WorldEvil getEvil() {
        // Math.floorMod maps any stored byte, including negatives, onto a valid index: with the
        // four evils, 5 gives 1 and -1 gives 3.
        return WorldEvil.values()[Math.floorMod(field_6011.method_12789(KIND), WorldEvil.values().length)];
    }

    /**
     * The switch has no default, so a new WorldEvil constant needs a case here and in particle.
     */
    private static class_1792 bottleItem(WorldEvil evil) {
        return switch (evil) {
            case CORRUPTION -> ModItems.UNHOLY_WATER;
            case CRIMSON -> ModItems.BLOOD_WATER;
            case HALLOW -> ModItems.HOLY_WATER;
            case ASTRAL -> ModItems.STAR_STRUCK_WATER;
        };
    }

    @Override
    protected class_1792 method_16942() {
        return ModItems.HOLY_WATER;
    }

    private class_2394 particle() {
        return switch (getEvil()) {
            case CORRUPTION -> class_2398.field_11214;
            case CRIMSON -> class_2398.field_22248;
            case HALLOW -> class_2398.field_11207;
            case ASTRAL -> class_2398.field_38002;
        };
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908() instanceof class_3218 world) {
            world.method_65096(particle(), method_23317(), method_23318(), method_23321(), 2, 0.05, 0.05, 0.05, 0.01);
        }
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        // Conversion and removal happen only on the server, centred on the block that contains the
        // exact hit position.
        if (!(method_37908() instanceof class_3218 world)) return;
        class_2338 center = class_2338.method_49638(hitResult.method_17784());
        splash(world, center);
        method_31472();
    }

    /**
     * Scans a (2 × RADIUS + 1)³ cube, which is 7 × 7 × 7 = 343 positions with RADIUS 3. Only
     * blocks for which EvilConverter.getConversion returns non-null for this evil are converted;
     * the rest are left as they are.
     */
    private void splash(class_3218 world, class_2338 center) {
        WorldEvil evil = getEvil();
        for (int dx = -RADIUS; dx <= RADIUS; dx++) {
            for (int dy = -RADIUS; dy <= RADIUS; dy++) {
                for (int dz = -RADIUS; dz <= RADIUS; dz++) {
                    class_2338 pos = center.method_10069(dx, dy, dz);
                    if (EvilConverter.getConversion(world.method_8320(pos).method_26204(), evil) != null) EvilConverter.convert(world, pos, evil);
                }
            }
        }
        // Centred on the middle of the block, with a particle spread equal to RADIUS so the burst
        // roughly covers the scanned cube. Hallow plays at pitch 1.5, and every other evil at 0.8.
        world.method_65096(particle(),
                center.method_10263() + 0.5, center.method_10264() + 0.5, center.method_10260() + 0.5,
                80, RADIUS, RADIUS, RADIUS, 0.08);
        world.method_8396(null, center, class_3417.field_14839, class_3419.field_15254, 1.0f,
                evil == WorldEvil.HALLOW ? 1.5f : 0.8f);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10567("Kind", field_6011.method_12789(KIND));
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Read back raw; getEvil normalises it on use, so a bad byte cannot cause an out-of-range
        // index.
        field_6011.method_12778(KIND, nbt.method_10571("Kind"));
    }
}
