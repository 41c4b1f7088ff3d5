package net.minecraft;

/* Stand-in for Minecraft's ScreenHandlerFactory (intermediary class_1270): makes the screen handler a player opens. */
@FunctionalInterface
public interface class_1270 {
    /** createMenu */
    class_1703 method_17357(int syncId, class_1661 playerInventory, class_1657 player);
}
