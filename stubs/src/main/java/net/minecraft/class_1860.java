package net.minecraft;

/* Stand-in for Minecraft's Recipe (intermediary class_1860): matches an input and crafts a result. */
public interface class_1860<T extends class_9695> {
    /** matches */
    boolean method_8115(T input, class_1937 world);

    /** craft */
    class_1799 method_8116(T input, class_7225.class_7874 registries);

    /** isIgnoredInRecipeBook */
    default boolean method_8118() {
        return false;
    }

    /** getSerializer */
    class_1865<? extends class_1860<T>> method_8119();

    /** getType */
    class_3956<? extends class_1860<T>> method_17716();

    /** getIngredientPlacement */
    class_9887 method_61671();

    /** getRecipeBookCategory */
    class_10355 method_64668();
}
