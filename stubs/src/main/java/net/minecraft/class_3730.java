package net.minecraft;

/* Stand-in for Minecraft's SpawnReason (intermediary class_3730): why an entity was spawned. */
public enum class_3730 {
    field_16459,
    field_16461,
    field_16469,
    field_16471,
    field_16468,
    field_16465,
    field_16462,
    field_47245
}
