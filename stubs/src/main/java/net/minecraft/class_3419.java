package net.minecraft;

/* Stand-in for Minecraft's SoundCategory (intermediary class_3419): the categories the mod plays sounds in. */
public enum class_3419 {
    /** MUSIC */
    field_15253,
    /** BLOCKS */
    field_15245,
    /** HOSTILE */
    field_15251,
    /** NEUTRAL */
    field_15254,
    /** PLAYERS */
    field_15248
}
