/*
 * Status effect defined only by its category and colour, with no behaviour of its own.
 */
package com.brinebex.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class ConfusionEffect extends class_1291 {
    public ConfusionEffect() {
        super(class_4081.field_18272, 0x5A2C6E);
    }
}
