package com.brinebex.world;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5819;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Astral chunks awaken the redstone under them: one random block of the chunk, from the
 * bottom of the world up to the surface, is tried each time; an unlit redstone ore or lamp
 * lights up.
 */
final class RedstoneAwakening {
    /** The blocks it lights: the redstone ores and the lamp. */
    private static final class_6862<class_2248> AWAKENS =
        class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("brinebex", "astral_awakening"));

    static void tryAwaken(class_3218 world, EvilWorldState state, int chunkX, int chunkZ, class_5819 random) {
        int x = (chunkX << 4) + random.method_43048(16);
        int z = (chunkZ << 4) + random.method_43048(16);
        int bottom = world.method_31607();
        int top = world.method_8624(class_2902.class_2903.field_13203, x, z);
        if (top <= bottom) return;
        class_2338 pos = new class_2338(x, bottom + random.method_43048(top - bottom), z);
        class_2680 current = world.method_8320(pos);
        if (current.method_26164(AWAKENS) && !current.method_11654(class_2741.field_12548)) {
            world.method_8652(pos, current.method_11657(class_2741.field_12548, true), 3);
        }
    }

    private RedstoneAwakening() {}
}
