package net.minecraft;

/* Stand-in for Minecraft's HorseColor (intermediary class_5149): the mod only passes a horse's colour through. */
public enum class_5149 {
}
