package net.minecraft;

/* Stand-in for Minecraft's SoundInstance (intermediary class_1113): only what the mod uses. */
public interface class_1113 {
    /** Stand-in for SoundInstance.AttenuationType. */
    public enum class_1114 {
    }
}
