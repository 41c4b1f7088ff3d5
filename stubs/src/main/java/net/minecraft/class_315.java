package net.minecraft;

/* Stand-in for Minecraft's GameOptions (intermediary class_315): the client's options (none is read by the mod). */
public class class_315 {
}
