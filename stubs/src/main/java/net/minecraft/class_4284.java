package net.minecraft;

/* Stand-in for Minecraft's DataFixTypes (intermediary class_4284): the data-fixer kind of saved data (unused here). */
public enum class_4284 {
}
