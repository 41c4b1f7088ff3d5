package net.minecraft;

/* Stand-in for Minecraft's EntityAttribute (intermediary class_1320): a translation key and a default value. */
public class class_1320 {
    private final double fallback;
    private final String translationKey;

    protected class_1320(String translationKey, double fallback) {
        this.fallback = fallback;
        this.translationKey = translationKey;
    }

    public double method_6169() {
        return fallback;
    }

    public double method_6165(double value) {
        return value;
    }

}
