package net.minecraft;

import com.mojang.serialization.MapCodec;

/* Stand-in for Minecraft's RecipeSerializer (intermediary class_1865): the codecs of one recipe class. */
public interface class_1865<T extends class_1860<?>> {
    /** CAMPFIRE_COOKING */
    class_1865<class_3920> field_17347 = class_2378.method_10230(class_7923.field_41189, class_2960.method_60656("campfire_cooking"),
            new class_3920.Serializer());

    /** codec */
    MapCodec<T> method_53736();

    /** packetCodec */
    class_9139<class_9129, T> method_56104();
}
