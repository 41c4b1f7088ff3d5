package net.minecraft;

/* Stand-in for Minecraft's SlotActionType (intermediary class_1713): what a click on a screen handler's slot does. */
public enum class_1713 {
    /** PICKUP: picks up or puts down with the cursor stack. */
    field_7790,
    /** QUICK_MOVE: a shift-click, the handler's quick move. */
    field_7794
}
