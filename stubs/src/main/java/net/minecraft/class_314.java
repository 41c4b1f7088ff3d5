package net.minecraft;

/* Stand-in for Minecraft's RecipeBookCategories (intermediary class_314): the recipe book sections the mod names. */
public class class_314 {
    /** CRAFTING_MISC */
    public static final class_10355 field_1810 = new class_10355();
}
