package net.minecraft;

/* Stand-in for Minecraft's UnbreakableComponent (intermediary class_9300): a stack carrying it takes no damage. */
public record class_9300(boolean comp_2418) {
}
