/*
 * Mirrors Minecraft's Block except that it caches nothing: the translation key and the block's
 * item are looked up again on every call, where Minecraft's Block keeps them after the first.
 */
package net.minecraft;

/* Stand-in for Minecraft's Block (intermediary class_2248): a block type with its state manager and default state. */

import com.mojang.serialization.MapCodec;
import java.util.function.Function;

public class class_2248 extends class_4970 implements class_1935 {
    /** CODEC */
    public static final MapCodec<class_2248> CODEC = method_54094(class_2248::new);

    /** stateManager */
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        this.method_9515(builder);
        this.field_10647 = builder.method_11668(class_2248::method_9564, class_2680::new);
        this.method_9590(this.field_10647.method_11664());
    }

    /**
     * createCodec. Block codecs carry no settings here: decoding makes a block from fresh settings.
     */
    public static <B extends class_2248> MapCodec<B> method_54094(Function<class_4970.class_2251, B> blockFromSettings) {
        return MapCodec.unit(() -> blockFromSettings.apply(class_4970.class_2251.method_9637()));
    }

    /** createCuboidShape, in sixteenths of a block */
    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return class_259.method_1081(minX / 16.0, minY / 16.0, minZ / 16.0, maxX / 16.0, maxY / 16.0, maxZ / 16.0);
    }

    /** isShapeFullCube */
    public static boolean method_9614(class_265 shape) {
        if (shape.method_1110()) {
            return false;
        }
        class_238 box = shape.method_1107();
        return box.field_1323 <= 0.0 && box.field_1322 <= 0.0 && box.field_1321 <= 0.0
                && box.field_1320 >= 1.0 && box.field_1325 >= 1.0 && box.field_1324 >= 1.0
                && shape.covers(0, 0, 0, 1, 1, 1);
    }

    /** isFaceFullSquare: the shape covers the whole face of the block space on {@code side} */
    public static boolean method_9501(class_265 shape, class_2350 side) {
        double e = 1.0E-7;
        return switch (side) {
            case field_11033 -> shape.covers(0, 0, 0, 1, e, 1);
            case field_11036 -> shape.covers(0, 1 - e, 0, 1, 1, 1);
            case field_11043 -> shape.covers(0, 0, 0, 1, 1, e);
            case field_11035 -> shape.covers(0, 0, 1 - e, 1, 1, 1);
            case field_11039 -> shape.covers(0, 0, 0, e, 1, 1);
            case field_11034 -> shape.covers(1 - e, 0, 0, 1, 1, 1);
        };
    }

    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    /** appendProperties: none by default */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    /** getDefaultState */
    public final class_2680 method_9564() {
        return defaultState;
    }

    /** setDefaultState */
    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    /** getPlacementState */
    public class_2680 method_9605(class_1750 ctx) {
        return method_9564();
    }

    /** onBreak: the state that was broken */
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // Only returns the state; Minecraft's Block also spawns break particles, angers nearby
        // piglins where that applies and emits a block-destroy game event here.
        return state;
    }

    /** onLandedUpon: ordinary fall damage */
    public void method_9554(class_1937 world, class_2680 state, class_2338 pos, class_1297 entity, float fallDistance) {
        entity.method_5747(fallDistance, 1.0F, world.method_48963().method_48827());
    }

    /** getTranslationKey */
    public String method_9539() {
        class_2960 id = registryKey().method_29177();
        return "block." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    /** getName */
    public class_5250 method_9518() {
        return class_2561.method_43471(method_9539());
    }

    @Override
    public class_1792 method_8389() {
        return class_1792.field_8003.getOrDefault(this, class_1802.field_8162);
    }

    @Override
    public String toString() {
        return "Block{" + registryKey().method_29177() + "}";
    }
}
