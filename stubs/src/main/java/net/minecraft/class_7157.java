package net.minecraft;

/* Stand-in for Minecraft's CommandRegistryAccess (intermediary class_7157): what command arguments may look up (nothing, here). */
public interface class_7157 {
}
