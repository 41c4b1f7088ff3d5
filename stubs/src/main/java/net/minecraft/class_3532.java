package net.minecraft;

/* Stand-in for Minecraft's MathHelper (intermediary class_3532): the math helpers the mod calls. */
public class class_3532 {
    /** sin (float) */
    public static float method_15374(float value) {
        // Exact Math.sin here, whereas the game's sin and cos read a 65536-entry table, so results
        // can differ slightly from in-game values.
        return (float) Math.sin(value);
    }

    /** cos (float) */
    public static float method_15362(float value) {
        return (float) Math.cos(value);
    }

    /** floor(float) */
    public static int method_15375(float value) {
        return (int) Math.floor(value);
    }

    /** floor(double) */
    public static int method_15357(double value) {
        return (int) Math.floor(value);
    }

    /** ceil(double) */
    public static int method_15384(double value) {
        return (int) Math.ceil(value);
    }

    /** clamp(int) */
    public static int method_15340(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    /** clamp(float) */
    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** clamp(double) */
    public static double method_15350(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    /** atan2(y, x) */
    public static double method_15349(double y, double x) {
        return Math.atan2(y, x);
    }

    /** wrapDegrees(double): into [-180, 180). */
    public static double method_15338(double degrees) {
        double d = degrees % 360.0;
        if (d >= 180.0) d -= 360.0;
        if (d < -180.0) d += 360.0;
        return d;
    }

    /** lerp(delta, start, end) */
    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    /** hsvToRgb(hue, saturation, value): packed 0xRRGGBB. */
    public static int method_15369(float hue, float saturation, float value) {
        int sector = (int) (hue * 6.0f) % 6;
        float f = hue * 6.0f - (float) Math.floor(hue * 6.0f);
        float p = value * (1.0f - saturation);
        float q = value * (1.0f - f * saturation);
        float t = value * (1.0f - (1.0f - f) * saturation);
        float r, g, b;
        // A negative sector is moved into 0..5 here, so hue -0.2 gives sector -1, taken as 5,
        // where the game's method throws instead.
        switch (sector < 0 ? sector + 6 : sector) {
            case 0 -> { r = value; g = t; b = p; }
            case 1 -> { r = q; g = value; b = p; }
            case 2 -> { r = p; g = value; b = t; }
            case 3 -> { r = p; g = q; b = value; }
            case 4 -> { r = t; g = p; b = value; }
            default -> { r = value; g = p; b = q; }
        }
        return method_15340((int) (r * 255.0f), 0, 255) << 16 | method_15340((int) (g * 255.0f), 0, 255) << 8
                | method_15340((int) (b * 255.0f), 0, 255);
    }
}
