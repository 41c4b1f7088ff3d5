package net.minecraft;

/* Stand-in for Minecraft's AbstractPlantStemBlock (intermediary class_4865): the growing tip of a long plant. */

import com.mojang.serialization.MapCodec;

public abstract class class_4865 extends class_4863 {
    /** AGE */
    public static final class_2758 field_22509 = class_2758.method_11867("age", 0, 25);
    private final double growthChance;

    protected class_4865(class_4970.class_2251 settings, class_2350 growthDirection, class_265 outlineShape, boolean tickWater,
            double growthChance) {
        super(settings, growthDirection, outlineShape, tickWater);
        this.growthChance = growthChance;
        this.method_9590(this.field_10647.method_11664().method_11657(field_22509, 0));
    }

    @Override
    protected abstract MapCodec<? extends class_4865> method_53969();

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_22509);
    }
}
