package net.minecraft;

/* Stand-in for Minecraft's TrackedData (intermediary class_2940): only what the mod uses. */
public record class_2940<T>(int comp_2327, class_2941<T> comp_2328) {
}
