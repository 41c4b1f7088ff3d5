/*
 * Status effect that damages its holder on ticks where duration is a multiple of
 * DAMAGE_INTERVAL_TICKS, dealing DAMAGE_PER_LEVEL per level.
 */
package com.brinebex.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4081;

public class AstralInfectionEffect extends class_1291 {
    public static final int DAMAGE_INTERVAL_TICKS = 10;
    public static final float DAMAGE_PER_LEVEL = 1.0F;

    public AstralInfectionEffect() {
        super(class_4081.field_18272, 0x7FE3D8);
    }

    @Override
    public boolean method_5572(class_3218 serverWorld, class_1309 living, int amplifier) {
        // amplifier 0 deals 1.0 damage and amplifier 2 deals 3.0.
        living.method_64397(serverWorld, living.method_48923().method_48831(), DAMAGE_PER_LEVEL * (amplifier + 1));
        return true;
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return duration % DAMAGE_INTERVAL_TICKS == 0;
    }
}
