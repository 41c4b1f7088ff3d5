package net.minecraft;

/* Stand-in for Minecraft's SoundInstance (intermediary class_1113): a sound to play (music, ambience, effects). */
public interface class_1113 {
    /** getId: the sound's id. */
    class_2960 method_4775();

    /** Stand-in for SoundInstance.AttenuationType: how the sound fades with distance. */
    public enum class_1114 {
        /** NONE */
        field_5478,
        /** LINEAR */
        field_5476
    }
}
