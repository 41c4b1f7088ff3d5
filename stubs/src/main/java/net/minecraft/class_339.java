package net.minecraft;

/* Stand-in for Minecraft's ClickableWidget (intermediary class_339): only what the mod uses. */
public abstract class class_339 {
}
