package com.brinebex.client;

import com.brinebex.registry.ModBiomes;

import net.minecraft.class_310;

/**
 * The Astral biome's permanent night sky. The vanilla sky is dimmed rather than replaced: sky
 * brightness is clamped through {@link #dim(float)} and the sky color through {@link #dimSky(int)} while
 * the player stands in the Astral biome.
 */
public final class AstralSky {
    /** Sky light level the Astral biome is held at; the brightness ceiling is this over 15. */
    public static final int SKY_LIGHT_LEVEL = 4;
    /**
     * With a level of 4 the ceiling is 4/15, about 0.267 brightness.
     */
    private static final float CEILING = SKY_LIGHT_LEVEL / 15.0F;

    /** Sky-brightness input: clamped to the ceiling inside the Astral biome, unchanged elsewhere. */
    public static float dim(float brightness) {
        // Values already at or under the ceiling return before any biome lookup, so dark skies
        // never touch the world.
        if (brightness <= CEILING) {
            return brightness;
        }
        return inAstral() ? CEILING : brightness;
    }

    /**
     * Packed 0xRRGGBB sky color: inside the Astral biome the RGB channels are replaced by the biome's own
     * sky color scaled down to the ceiling; the top byte of {@code packed} is kept.
     */
    public static int dimSky(int packed) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null || !inAstral()) return packed;
        int biomeSky = client.field_1687.method_23753(client.field_1724.method_24515()).comp_349().method_8697();
        // Each channel is scaled by 4/15, e.g. a channel of 150 becomes round(40.0) = 40.
        int r = Math.round(((biomeSky >> 16) & 0xFF) * CEILING);
        int g = Math.round(((biomeSky >> 8) & 0xFF) * CEILING);
        int b = Math.round((biomeSky & 0xFF) * CEILING);
        // Only the top byte comes from packed; the top byte of the biome color is dropped.
        return (packed & 0xFF000000) | (r << 16) | (g << 8) | b;
    }

    private static boolean inAstral() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null) {
            return false;
        }
        return client.field_1687.method_23753(client.field_1724.method_24515()).method_40225(ModBiomes.ASTRAL);
    }

    private AstralSky() {}
}
