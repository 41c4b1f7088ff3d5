package net.minecraft;

/* Stand-in for Minecraft's MovementType (intermediary class_1313): what caused a move. */
public enum class_1313 {
    field_6308,
    field_6305,
    field_6306,
    field_6310,
    field_6309
}
