package net.minecraft;

/* Stand-in for Minecraft's DamageType (intermediary class_8110): a damage type's message id and exhaustion. */
public record class_8110(String comp_1242, float comp_1244) {
}
