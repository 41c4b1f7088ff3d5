package net.minecraft;

/* Stand-in for Minecraft's ComponentType (intermediary class_9331): a typed key of an item stack's component map. */
public interface class_9331<T> {
}
