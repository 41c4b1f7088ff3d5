package net.minecraft;

/* Stand-in for Minecraft's PositionedSoundInstance (intermediary class_1109): only what the mod uses. */
public class class_1109 implements class_1113 {
}
