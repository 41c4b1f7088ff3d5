/*
 * A recipe tied to a WorldEvil, whose matching rests entirely on a raw grid pattern and whose
 * crafting builds from a fixed result stack. The nested Serializer's static block builds two
 * codecs over the same three fields. The map codec reads "evil", the pattern's own fields and
 * "result" from data, and the packet codec writes evil, pattern and result in turn. Both rebuild
 * the recipe through the three-argument constructor. The recipe type and serializer both come from
 * ModRecipes.
 */
package com.brinebex.recipe;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.brinebex.WorldEvil;
import com.brinebex.registry.ModRecipes;

import net.minecraft.class_10355;
import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_314;
import net.minecraft.class_3956;
import net.minecraft.class_7225;
import net.minecraft.class_8957;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9694;
import net.minecraft.class_9887;

public class AltarRecipe implements class_1860<class_9694> {
    /**
     * These fields are package-private, so the codec getters in Serializer and the subclass
     * AltarTippedArrowRecipe can read them directly.
     */
    final WorldEvil evil;
    final class_8957 raw;
    final class_1799 result;

    public AltarRecipe(WorldEvil evil, class_8957 raw, class_1799 result) {
        this.evil = evil;
        this.raw = raw;
        this.result = result;
    }

    public WorldEvil getEvil() {
        return evil;
    }

    @Override
    public boolean method_8115(class_9694 input, class_1937 world) {
        // The world argument is ignored: a match depends only on the input checked against the
        // pattern, and the evil plays no part here.
        return raw.method_55078(input);
    }

    @Override
    public class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup) {
        // Subclasses override this to shape the output from the input; the base version always
        // builds from the stored result.
        return result.method_7972();
    }

    @Override
    public class_1865<? extends class_1860<class_9694>> method_8119() { return ModRecipes.ALTAR_SERIALIZER; }

    @Override
    public class_3956<? extends class_1860<class_9694>> method_17716() { return ModRecipes.ALTAR; }

    @Override
    public class_9887 method_61671() {
        return class_9887.field_52597;
    }

    @Override
    public class_10355 method_64668() {
        return class_314.field_1810;
    }

    @Override
    public boolean method_8118() {
        return true;
    }

    public static class Serializer implements class_1865<AltarRecipe> {
        public static final MapCodec<AltarRecipe> CODEC;
        public static final class_9139<class_9129, AltarRecipe> PACKET_CODEC;

        @Override
        public MapCodec<AltarRecipe> method_53736() { return CODEC; }

        @Override
        public class_9139<class_9129, AltarRecipe> method_56104() { return PACKET_CODEC; }

        static {
            // The group order (evil, pattern, result) must match the constructor's parameter
            // order, because apply passes the decoded values to AltarRecipe::new by position.
            CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                    WorldEvil.CODEC.fieldOf("evil").forGetter(recipe -> recipe.evil),
                    class_8957.field_47321.forGetter(recipe -> recipe.raw),
                    class_1799.field_51397.fieldOf("result").forGetter(recipe -> recipe.result)
            ).apply(instance, AltarRecipe::new));
            // The three fields go over the wire in this order, and decoding reads them back in the
            // same order before calling the same constructor.
            PACKET_CODEC = class_9139.method_56436(
                    WorldEvil.PACKET_CODEC, recipe -> recipe.evil,
                    class_8957.field_48359, recipe -> recipe.raw,
                    class_1799.field_48349, recipe -> recipe.result,
                    AltarRecipe::new
            );
        }
    }
}
