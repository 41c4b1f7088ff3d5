package net.minecraft;

/* Stand-in for Minecraft's ExplosionBehavior (intermediary class_5362): how an explosion treats blocks and entities. */
public class class_5362 {
}
