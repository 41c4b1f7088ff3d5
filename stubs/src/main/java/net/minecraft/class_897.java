package net.minecraft;

/* Stand-in for Minecraft's EntityRenderer (intermediary class_897): only what the mod uses. */
public abstract class class_897<T extends class_1297, S extends class_10017> {
}
