package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for Minecraft's BrewingRecipeRegistry (intermediary class_1845): potion and item brewing recipes, looked up by craft. */
public class class_1845 {
    private final List<class_9664<class_1842>> potionRecipes;
    private final List<class_9664<class_1792>> itemRecipes;

    class_1845(List<class_9664<class_1842>> potionRecipes, List<class_9664<class_1792>> itemRecipes) {
        this.potionRecipes = List.copyOf(potionRecipes);
        this.itemRecipes = List.copyOf(itemRecipes);
    }

    /** craft(ingredient, input): the brewed stack, or the input unchanged when no recipe fits. */
    public class_1799 method_8078(class_1799 ingredient, class_1799 input) {
        if (input.method_7960()) {
            return input;
        }
        class_1844 contents = input.method_57824(class_9334.field_49651);
        // Item recipes run even when the input has no potion contents, an input Minecraft returns
        // unchanged; the ingredient must be that exact item, not an Ingredient test.
        for (class_9664<class_1792> recipe : itemRecipes) {
            if (input.method_7909() == recipe.from().comp_349() && ingredient.method_31574(recipe.ingredient())) {
                class_1799 result = new class_1799(recipe.to().comp_349());
                if (contents != null) {
                    result.method_57379(class_9334.field_49651, contents);
                }
                return result;
            }
        }
        if (contents != null) {
            for (class_9664<class_1842> recipe : potionRecipes) {
                if (contents.method_57401(recipe.from()) && ingredient.method_31574(recipe.ingredient())) {
                    class_1799 result = input.method_7972();
                    result.method_57379(class_9334.field_49651, new class_1844(recipe.to()));
                    return result;
                }
            }
        }
        return input;
    }

    /** Stand-in for BrewingRecipeRegistry.Recipe: input, ingredient item, output. */
    record class_9664<T>(class_6880<T> from, class_1792 ingredient, class_6880<T> to) {
    }

    /** Stand-in for BrewingRecipeRegistry.Builder: collects the recipes registered during Fabric's BUILD event. */
    public static class class_9665 {
        private final List<class_9664<class_1842>> potionRecipes = new ArrayList<>();
        private final List<class_9664<class_1792>> itemRecipes = new ArrayList<>();

        /** registerPotionRecipe */
        public void method_59705(class_6880<class_1842> input, class_1792 ingredient, class_6880<class_1842> output) {
            potionRecipes.add(new class_9664<>(input, ingredient, output));
        }

        /** registerItemRecipe */
        public void method_59703(class_1792 input, class_1792 ingredient, class_1792 output) {
            // Unlike Minecraft's builder, which throws when the input or output is not a potion
            // item, this accepts any items.
            itemRecipes.add(new class_9664<>(class_7923.field_41178.method_47983(input), ingredient,
                    class_7923.field_41178.method_47983(output)));
        }

        /** build */
        public class_1845 method_59702() {
            return new class_1845(potionRecipes, itemRecipes);
        }
    }
}
