package com.brinebex.client;

import com.brinebex.registry.ModBlocks;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_2338;
import net.minecraft.class_3532;

/**
 * Hallow pearlleaves shimmer: the tint is a hue that drifts with x, z and y, so neighboring leaves differ
 * slightly and canopies read as shimmering color rather than one flat wash.
 */
public final class HallowFoliageColors {
    // One full hue turn every ~22 blocks along x + z and ~9 vertically.
    private static final float HORIZONTAL_STEP = 0.045F;
    private static final float VERTICAL_STEP = 0.11F;
    private static final float SATURATION = 0.55F;
    private static final float BRIGHTNESS = 1.0F;
    public static final int DEFAULT = 0x9F72FF; // used when no block position is given

    public static void register() {
        // tintIndex is ignored, so every tinted face of pearlleaves gets the same color.
        ColorProviderRegistry.BLOCK.register((state, view, pos, tintIndex) -> pos == null ? DEFAULT : at(pos), ModBlocks.PEARLLEAVES);
    }

    /** @return RGB color of the shimmer for a block position. */
    public static int at(class_2338 pos) {
        // Example: at (10, 64, 12), (10 + 12) * 0.045 = 0.99 and 64 * 0.11 = 7.04, giving a hue of
        // 8.03 that wraps to 0.03.
        float hue = (pos.method_10263() + pos.method_10260()) * HORIZONTAL_STEP + pos.method_10264() * VERTICAL_STEP;
        // Subtracting the floor keeps negative coordinates in [0, 1) as well.
        hue -= class_3532.method_15375(hue); // wrap to [0, 1)
        return class_3532.method_15369(hue, SATURATION, BRIGHTNESS);
    }

    private HallowFoliageColors() {}
}
