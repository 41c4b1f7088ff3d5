package net.minecraft;

import com.mojang.serialization.MapCodec;

/* Stand-in for Minecraft's RecipeSerializer (intermediary class_1865): the codecs of one recipe class. */
public interface class_1865<T extends class_1860<?>> {
    /** codec */
    MapCodec<T> method_53736();

    /** packetCodec */
    class_9139<class_9129, T> method_56104();
}
