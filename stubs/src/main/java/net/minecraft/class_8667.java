package net.minecraft;

/* Stand-in for Minecraft's DirectionalLayoutWidget (intermediary class_8667): only what the mod uses. */
public class class_8667 {
}
