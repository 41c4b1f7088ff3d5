package net.minecraft;

/* Stand-in for Minecraft's TooltipType (intermediary class_1836): only what the mod uses. */
public interface class_1836 {
}
