package net.minecraft;

/* Stand-in for Minecraft's Selectable (intermediary class_6379): an element that can be selected for narration. */
public interface class_6379 {
}
