package net.minecraft;

/* Stand-in for Minecraft's FallingBlock (intermediary class_2346): sand-like blocks; the host has no physics, so they stay put. */

import com.mojang.serialization.MapCodec;

public abstract class class_2346 extends class_2248 {
    public class_2346(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected abstract MapCodec<? extends class_2346> method_53969();

    /** getColor: the dust colour */
    public abstract int method_10130(class_2680 state, class_1922 world, class_2338 pos);
}
