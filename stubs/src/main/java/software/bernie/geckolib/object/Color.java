package software.bernie.geckolib.object;

/* Stand-in for GeckoLib's Color: an immutable packed ARGB colour. */

import net.minecraft.class_3532;

/**
 * GeckoLib's Color offers more factories and helpers than this stub's few.
 */
public record Color(int argbInt) {
    public static final Color WHITE = new Color(0xFFFFFFFF);

    public static Color ofARGB(int alpha, int red, int green, int blue) {
        return new Color((alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | blue & 0xFF);
    }

    public static Color ofRGBA(int red, int green, int blue, int alpha) {
        return ofARGB(alpha, red, green, blue);
    }

    /** Hue, saturation and brightness (0-1) as an opaque ARGB int. */
    public static int HSBtoARGB(float hue, float saturation, float brightness) {
        return 0xFF000000 | class_3532.method_15369(hue - (float) Math.floor(hue), saturation, brightness);
    }

    public int getAlpha() {
        return argbInt >>> 24;
    }

    public int getRed() {
        return argbInt >> 16 & 0xFF;
    }

    public int getGreen() {
        return argbInt >> 8 & 0xFF;
    }

    public int getBlue() {
        return argbInt & 0xFF;
    }
}
