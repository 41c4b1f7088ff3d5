package net.minecraft;

/* Stand-in for Minecraft's OverlayTexture (intermediary class_4608): only what the mod uses. */
public class class_4608 {
}
