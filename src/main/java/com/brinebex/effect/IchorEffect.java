/*
 * Status effect that applies a -0.5 attribute modifier under the id brinebex:ichor_armor. Every 20
 * ticks, if that attribute is at or below 0.01, it caps the holder's health at half of
 * method_6063.
 */
package com.brinebex.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4081;
import net.minecraft.class_5134;

public class IchorEffect extends class_1291 {
    public IchorEffect() {
        super(class_4081.field_18272, 0xF1D22E);
        method_5566(class_5134.field_23724, class_2960.method_60655("brinebex", "ichor_armor"), -0.5,
                class_1322.class_1323.field_6331);
    }

    @Override
    public boolean method_5572(class_3218 serverWorld, class_1309 living, int amplifier) {
        // The 0.01 threshold also catches tiny leftovers above zero. For example, with method_6063
        // at 20 and health at 14, health is set to 10.
        if (living.method_45325(class_5134.field_23724) <= 0.01D) {
            float limit = living.method_6063() / 2.0F;
            if (living.method_6032() > limit) {
                living.method_6033(limit);
            }
        }

        return true;
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return duration % 20 == 0;
    }
}
