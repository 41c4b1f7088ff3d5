package net.minecraft;

/* Stand-in for Minecraft's AdvancementEntry (intermediary class_8779): a loaded advancement. */
public final class class_8779 {
}
