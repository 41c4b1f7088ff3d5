/*
 * Keeps only the recipe's crafting category, read from an optional "category" field or from a
 * varint of its enum ordinal; unlike Minecraft's SpecialCraftingRecipe, which returns true from
 * isIgnoredInRecipeBook, this stub does not override that method.
 */
package net.minecraft;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/* Stand-in for Minecraft's SpecialCraftingRecipe (intermediary class_1852): a crafting recipe matched by code. */
public abstract class class_1852 implements class_3955 {
    private final class_7710 category;

    public class_1852(class_7710 category) {
        this.category = category;
    }

    @Override
    public class_9887 method_61671() {
        return class_9887.field_52597;
    }

    public class_7710 method_45441() {
        return category;
    }

    /** Stand-in for SpecialCraftingRecipe.SpecialRecipeSerializer: the recipe is only its category. */
    public static class class_1866<T extends class_1852> implements class_1865<T> {
        private final MapCodec<T> codec;
        private final class_9139<class_9129, T> packetCodec;

        public class_1866(class_7711<T> factory) {
            this.codec = RecordCodecBuilder.mapCodec(instance -> instance.group(
                    class_7710.field_40252.optionalFieldOf("category", class_7710.field_40251).forGetter(class_1852::method_45441)
            ).apply(instance, factory::create));
            this.packetCodec = new class_9139<>() {
                @Override
                public T decode(class_9129 buf) {
                    return factory.create(class_7710.values()[class_9135.field_48550.decode(buf)]);
                }

                @Override
                public void encode(class_9129 buf, T recipe) {
                    class_9135.field_48550.encode(buf, recipe.method_45441().ordinal());
                }
            };
        }

        @Override
        public MapCodec<T> method_53736() {
            return codec;
        }

        @Override
        public class_9139<class_9129, T> method_56104() {
            return packetCodec;
        }

        /** Stand-in for SpecialRecipeSerializer.Factory. */
        @FunctionalInterface
        public interface class_7711<T extends class_1852> {
            T create(class_7710 category);
        }
    }
}
