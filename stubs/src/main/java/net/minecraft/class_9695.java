package net.minecraft;

/* Stand-in for Minecraft's RecipeInput (intermediary class_9695): the stacks a recipe is matched against. */
public interface class_9695 {
}
