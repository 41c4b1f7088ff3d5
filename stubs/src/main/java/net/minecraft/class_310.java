package net.minecraft;

/* Stand-in for Minecraft's MinecraftClient (intermediary class_310): only what the mod uses. */
public class class_310 {
}
