package net.minecraft;

/* Stand-in for Minecraft's ScreenHandlerProvider (intermediary class_3936): a screen showing a screen handler. */
public interface class_3936<T extends class_1703> {
}
