package net.minecraft;

/* Stand-in for Minecraft's TextWidget (intermediary class_7842): only what the mod uses. */
public class class_7842 extends class_339 {
}
