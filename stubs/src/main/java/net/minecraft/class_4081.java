package net.minecraft;

/* Stand-in for Minecraft's StatusEffectCategory (intermediary class_4081): beneficial, harmful or neutral. */
public enum class_4081 {
    field_18271,
    field_18272,
    field_18273
}
