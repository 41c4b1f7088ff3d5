package net.minecraft;

/* Stand-in for Minecraft's FlyingItemEntityRenderer (intermediary class_953): only what the mod uses. */
public class class_953<T extends class_1297 & class_3856> extends class_897<T, class_10017> {
}
