package net.minecraft;

/* Stand-in for Minecraft's RecipeInput (intermediary class_9695): the stacks a recipe is matched against. */
public interface class_9695 {
    /** getStackInSlot */
    class_1799 method_59984(int slot);

    /** size */
    int method_59983();

}
