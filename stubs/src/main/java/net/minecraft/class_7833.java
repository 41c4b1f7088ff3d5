package net.minecraft;

/* Stand-in for Minecraft's RotationAxis (intermediary class_7833): only what the mod uses. */
public interface class_7833 {
}
