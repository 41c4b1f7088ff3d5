package net.minecraft;

/* Stand-in for Minecraft's EntityRenderState (intermediary class_10017): only what the mod uses. */
public class class_10017 {
}
