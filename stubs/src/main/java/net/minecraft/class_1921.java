package net.minecraft;

/* Stand-in for Minecraft's RenderLayer (intermediary class_1921): only what the mod uses. */
public class class_1921 {
}
