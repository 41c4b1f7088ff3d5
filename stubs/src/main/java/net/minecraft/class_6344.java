package net.minecraft;

/* Stand-in for Minecraft's EmptyEntityRenderer (intermediary class_6344): only what the mod uses. */
public class class_6344<T extends class_1297> extends class_897<T, class_10017> {
}
