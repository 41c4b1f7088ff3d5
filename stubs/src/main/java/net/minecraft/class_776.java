package net.minecraft;

/* Stand-in for Minecraft's BlockRenderManager (intermediary class_776): only what the mod uses. */
public class class_776 {
}
