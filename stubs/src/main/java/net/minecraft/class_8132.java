package net.minecraft;

/* Stand-in for Minecraft's ThreePartsLayoutWidget (intermediary class_8132): only what the mod uses. */
public class class_8132 {
}
