package net.minecraft;

/* Stand-in for Minecraft's IngredientPlacement (intermediary class_9887): how a recipe's ingredients sit in the recipe book grid. */
public class class_9887 {
    /** NONE: not placeable by the recipe book. */
    public static final class_9887 field_52597 = new class_9887();
}
