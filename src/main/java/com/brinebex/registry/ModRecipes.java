/*
 * Registers the altar recipe type and three recipe serializers under the brinebex namespace as
 * soon as the class is initialized, and init's empty body exists only to force that
 * initialization. The altar type and its serializer share the id brinebex:altar, but in separate
 * registries. The enchanted-book serializer is registered as brinebex:cursed_enchanted_book.
 */
package com.brinebex.registry;

import com.brinebex.recipe.AltarRecipe;
import com.brinebex.recipe.AltarTippedArrowRecipe;
import com.brinebex.recipe.EnchantedBookRecipe;

import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_7923;

public final class ModRecipes {
    /**
     * The anonymous type overrides toString to return its registry id, so logs and debug output
     * show "brinebex:altar".
     */
    public static final class_3956<AltarRecipe> ALTAR = class_2378.method_10230(
        class_7923.field_41188,
        class_2960.method_60655("brinebex", "altar"),
        new class_3956<AltarRecipe>() {
            @Override
            public String toString() {
                return "brinebex:altar";
            }
        }
    );

    public static final class_1865<AltarRecipe> ALTAR_SERIALIZER = class_2378.method_10230(
        class_7923.field_41189,
        class_2960.method_60655("brinebex", "altar"),
        new AltarRecipe.Serializer()
    );

    /**
     * Serializer for AltarTippedArrowRecipe under its own id, brinebex:altar_tipped_arrow; this
     * class registers no separate recipe type for it.
     */
    public static final class_1865<AltarTippedArrowRecipe> ALTAR_TIPPED_ARROW_SERIALIZER = class_2378.method_10230(
        class_7923.field_41189,
        class_2960.method_60655("brinebex", "altar_tipped_arrow"),
        new AltarTippedArrowRecipe.Serializer()
    );

    /**
     * Built by passing the EnchantedBookRecipe constructor reference to class_1852.class_1866
     * rather than through a dedicated serializer class.
     */
    public static final class_1865<EnchantedBookRecipe> ENCHANTED_BOOK_SERIALIZER = class_2378.method_10230(
        class_7923.field_41189,
        class_2960.method_60655("brinebex", "cursed_enchanted_book"),
        new class_1852.class_1866<>(EnchantedBookRecipe::new)
    );

    private ModRecipes() {}

    public static void init() {
        // Trigger class loading so the registrations above execute.
    }
}
