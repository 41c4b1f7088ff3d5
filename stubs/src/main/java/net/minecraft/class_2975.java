package net.minecraft;

/* Stand-in for Minecraft's ConfiguredFeature (intermediary class_2975): a feature with its configuration, as its data file gives them. */
public record class_2975<FC, F>(F comp_332, FC comp_333) {
}
