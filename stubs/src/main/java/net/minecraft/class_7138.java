package net.minecraft;

/* Stand-in for Minecraft's NoiseConfig (intermediary class_7138): a world's seeded noises. */
public final class class_7138 {
    private final class_6544.class_6552 multiNoiseSampler = new class_6544.class_6552();

    /** getMultiNoiseSampler */
    public class_6544.class_6552 method_42371() {
        return multiNoiseSampler;
    }
}
