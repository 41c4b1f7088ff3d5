package net.minecraft;

/* Stand-in for Minecraft's Tooltip (intermediary class_7919): only what the mod uses. */
public class class_7919 {
}
