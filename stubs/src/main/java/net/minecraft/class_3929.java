package net.minecraft;

/* Stand-in for Minecraft's HandledScreens (intermediary class_3929): only what the mod uses. */
public class class_3929 {
}
