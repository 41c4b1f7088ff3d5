package net.minecraft;

/* Stand-in for Minecraft's DustParticleEffect (intermediary class_2390): a coloured dust particle. */
public class class_2390 implements class_2394 {
    private final int color;
    private final float scale;

    public class_2390(int color, float scale) {
        this.color = color;
        this.scale = scale;
    }
}
