package net.minecraft;

/* Stand-in for Minecraft's CyclingButtonWidget (intermediary class_5676): only what the mod uses. */
public class class_5676<T> extends class_339 {
}
