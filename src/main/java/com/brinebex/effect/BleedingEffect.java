package com.brinebex.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4081;

public class BleedingEffect extends class_1291 {
    public static final int DAMAGE_INTERVAL_TICKS = 20;
    public static final float DAMAGE_PER_LEVEL = 1.0F;

    public BleedingEffect() {
        super(class_4081.field_18272, 0x8A0303);
    }

    @Override
    public boolean method_5572(class_3218 serverWorld, class_1309 living, int amplifier) {
        // Each stacked level bleeds one more: amplifier 0 deals 1.0 and amplifier 9 deals 10.0.
        living.method_64397(serverWorld, living.method_48923().method_48830(), DAMAGE_PER_LEVEL * (amplifier + 1));
        return true;
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Fires once a second, when the remaining duration is a multiple of 20 ticks.
        return duration % DAMAGE_INTERVAL_TICKS == 0;
    }
}
