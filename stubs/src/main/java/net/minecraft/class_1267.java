package net.minecraft;

/* Stand-in for Minecraft's Difficulty (intermediary class_1267): the world difficulty. */
public enum class_1267 {
    /** PEACEFUL */
    field_5801,
    /** NORMAL (the host's difficulty) */
    field_5802
}
