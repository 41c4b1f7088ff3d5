package net.minecraft;

/* Stand-in for Minecraft's FlatChunkGenerator (intermediary class_2897): layers of blocks from the bottom up, air above. */
public class class_2897 extends class_2794 {
    private final int bottomY;
    private final class_2680[] layers;

    /** A generator whose layer {@code i} (from the bottom) is {@code layers[i]}, starting at {@code bottomY}. */
    public class_2897(class_1966 biomeSource, int bottomY, class_2680[] layers) {
        super(biomeSource);
        this.bottomY = bottomY;
        this.layers = layers;
    }

    public class_2680 stateAt(int y) {
        int i = y - bottomY;
        return i >= 0 && i < layers.length ? layers[i] : class_2246.field_10124.method_9564();
    }

    /** The height of the topmost generated layer plus one (host use). */
    public int layersTop() {
        return bottomY + layers.length;
    }
}
