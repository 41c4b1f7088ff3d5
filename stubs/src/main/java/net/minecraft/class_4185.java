package net.minecraft;

/* Stand-in for Minecraft's ButtonWidget (intermediary class_4185): only what the mod uses. */
public class class_4185 extends class_339 {
}
