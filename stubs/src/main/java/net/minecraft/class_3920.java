/*
 * Campfire recipe: the item in slot 0 that matches the ingredient cooks into a copy of the result
 * after cookingTime ticks.
 */
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/* Stand-in for Minecraft's CampfireCookingRecipe (intermediary class_3920): one ingredient cooked on a campfire into a result in a cooking time. */
public class class_3920 implements class_1860<class_9696> {
    /** The recipe book's campfire section. */
    private static final class_10355 CAMPFIRE_CATEGORY = new class_10355();

    private final class_1856 ingredient;
    private final class_1799 result;
    private final int cookingTime;

    public class_3920(class_1856 ingredient, class_1799 result, int cookingTime) {
        this.ingredient = ingredient;
        this.result = result;
        this.cookingTime = cookingTime;
    }

    @Override
    public boolean method_8115(class_9696 input, class_1937 world) {
        return ingredient.test(input.method_59984(0));
    }

    @Override
    public class_1799 method_8116(class_9696 input, class_7225.class_7874 registries) {
        return result.method_7972();
    }

    /** getCookingTime, in ticks */
    public int method_8167() {
        return cookingTime;
    }

    @Override
    public class_1865<class_3920> method_8119() {
        return class_1865.field_17347;
    }

    @Override
    public class_3956<class_3920> method_17716() {
        return class_3956.field_17549;
    }

    @Override
    public class_9887 method_61671() {
        return class_9887.field_52597;
    }

    @Override
    public class_10355 method_64668() {
        // A category object this stub makes for itself, not the game's shared campfire recipe book
        // category.
        return CAMPFIRE_CATEGORY;
    }

    /** Stand-in for the cooking recipe serializer: "ingredient", "result" and "cookingtime" (default 100). */
    static final class Serializer implements class_1865<class_3920> {
        /**
         * Only ingredient, result and cookingtime are read; the game's cooking serializer also
         * reads group, category and experience, which are ignored here, and its packet form
         * carries them too.
         */
        private static final MapCodec<class_3920> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                class_1856.field_46095.fieldOf("ingredient").forGetter(recipe -> recipe.ingredient),
                class_1799.field_51397.fieldOf("result").forGetter(recipe -> recipe.result),
                Codec.INT.optionalFieldOf("cookingtime", 100).forGetter(recipe -> recipe.cookingTime)
        ).apply(instance, class_3920::new));
        private static final class_9139<class_9129, class_3920> PACKET_CODEC = class_9139.method_56436(
                class_1856.field_48355, recipe -> recipe.ingredient, class_1799.field_48349, recipe -> recipe.result,
                class_9135.field_48550, recipe -> recipe.cookingTime, class_3920::new);

        @Override
        public MapCodec<class_3920> method_53736() {
            return CODEC;
        }

        @Override
        public class_9139<class_9129, class_3920> method_56104() {
            return PACKET_CODEC;
        }
    }
}
