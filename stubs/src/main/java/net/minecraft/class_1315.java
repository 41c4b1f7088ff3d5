package net.minecraft;

/* Stand-in for Minecraft's EntityData (intermediary class_1315): data passed between spawn initializations. */
public interface class_1315 {
}
