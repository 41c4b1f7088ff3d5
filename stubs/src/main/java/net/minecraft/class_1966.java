package net.minecraft;

/* Stand-in for Minecraft's BiomeSource (intermediary class_1966): where a generator's biomes come from. */
public abstract class class_1966 implements class_6780 {
}
