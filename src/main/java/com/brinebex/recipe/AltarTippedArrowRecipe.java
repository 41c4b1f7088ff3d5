/*
 * Specialises AltarRecipe to a fixed 3×3 pattern, eight 'A' items ringed around one 'P' item. The
 * output is eight arrows that carry the potion contents component of the first 'P' stack in the
 * input. Only the WorldEvil varies, so both codecs carry just that field and rebuild through the
 * one-argument constructor. That constructor supplies the pattern and a base result to the parent.
 * Crafting does not use the parent's stored result; it builds a new stack and adds the component
 * to it.
 */
package com.brinebex.recipe;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.brinebex.WorldEvil;
import com.brinebex.registry.ModRecipes;

import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_7225;
import net.minecraft.class_8957;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9334;
import net.minecraft.class_9694;

public class AltarTippedArrowRecipe extends AltarRecipe {
    /**
     * 'A' fills the eight border slots and 'P' the centre, so a match needs one 'P' item
     * surrounded by 'A' items.
     */
    private static final class_8957 PATTERN = class_8957.method_55086(
            Map.of(
                    'A', class_1856.method_8091(class_1802.field_8107),
                    'P', class_1856.method_8091(class_1802.field_8150)
            ),
            "AAA", "APA", "AAA");

    public AltarTippedArrowRecipe(WorldEvil evil) {
        // The parent receives a plain eight-item stack; the component-carrying output is built
        // separately in method_8116.
        super(evil, PATTERN, new class_1799(class_1802.field_8087, 8));
    }

    /** Copies the potion contents of the first matching potion onto the arrows. */
    @Override
    public class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup) {
        class_1799 result = new class_1799(class_1802.field_8087, 8);
        // Slots are scanned in index order and the loop breaks at the first 'P' stack, even when
        // that stack has no component, in which case the arrows come out without any potion
        // contents.
        for (int i = 0; i < input.method_59983(); i++) {
            class_1799 stack = input.method_59984(i);
            if (!stack.method_31574(class_1802.field_8150)) continue;
            class_1844 potion = stack.method_57824(class_9334.field_49651);
            if (potion != null) {
                result.method_57379(class_9334.field_49651, potion);
            }
            break;
        }
        return result;
    }

    @Override
    public class_1865<? extends class_1860<class_9694>> method_8119() {
        return ModRecipes.ALTAR_TIPPED_ARROW_SERIALIZER;
    }

    public static class Serializer implements class_1865<AltarTippedArrowRecipe> {
        public static final MapCodec<AltarTippedArrowRecipe> CODEC;
        public static final class_9139<class_9129, AltarTippedArrowRecipe> PACKET_CODEC;

        @Override
        public MapCodec<AltarTippedArrowRecipe> method_53736() { return CODEC; }

        @Override
        public class_9139<class_9129, AltarTippedArrowRecipe> method_56104() { return PACKET_CODEC; }

        static {
            // Only "evil" appears in data; the pattern and result are fixed by the constructor, so
            // a data entry cannot change them.
            CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                    WorldEvil.CODEC.fieldOf("evil").forGetter(AltarRecipe::getEvil)
            ).apply(instance, AltarTippedArrowRecipe::new));
            // Like the map codec, this writes only the evil value, and both ends rebuild through
            // the one-argument constructor.
            PACKET_CODEC = class_9139.method_56434(
                    WorldEvil.PACKET_CODEC, AltarRecipe::getEvil,
                    AltarTippedArrowRecipe::new
            );
        }
    }
}
