package net.minecraft;

/* Stand-in for Minecraft's MultiNoiseUtil (intermediary class_6544): holder of the noise sampler type. */
public class class_6544 {
    /** Stand-in for MultiNoiseUtil.MultiNoiseSampler: the climate noises (none in a flat world). */
    public record class_6552() {
    }
}
