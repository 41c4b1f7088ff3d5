package net.minecraft;

/* Stand-in for Minecraft's RecipeBookCategory (intermediary class_10355): a recipe book section. */
public class class_10355 {
}
