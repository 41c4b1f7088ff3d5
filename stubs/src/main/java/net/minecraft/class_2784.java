package net.minecraft;

/* Stand-in for Minecraft's WorldBorder (intermediary class_2784): the square limit of a world, centred on 0, 0. */
public class class_2784 {
    private final double halfSize = 2.9999984E7;

    /** contains */
    public boolean method_11952(class_2338 pos) {
        return Math.abs(pos.method_10263() + 0.5) < halfSize && Math.abs(pos.method_10260() + 0.5) < halfSize;
    }

    /** clampFloored: the block position of (x, y, z) pulled inside the border. */
    public class_2338 method_39538(double x, double y, double z) {
        double cx = Math.max(-halfSize, Math.min(halfSize - 1.0, x));
        double cz = Math.max(-halfSize, Math.min(halfSize - 1.0, z));
        return class_2338.method_49637(cx, y, cz);
    }
}
