package net.minecraft;

/* Stand-in for Minecraft's Screen (intermediary class_437): only what the mod uses. */
public abstract class class_437 {
}
