package net.minecraft;

/* Stand-in for Minecraft's IceBlock (intermediary class_2386): ice; it melts only in light, which the host does not model. */

import com.mojang.serialization.MapCodec;

public class class_2386 extends class_2248 {
    public static final MapCodec<class_2386> CODEC = method_54094(class_2386::new);

    public class_2386(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public MapCodec<? extends class_2386> method_53969() {
        return CODEC;
    }
}
