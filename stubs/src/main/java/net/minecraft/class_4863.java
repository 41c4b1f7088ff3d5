package net.minecraft;

/* Stand-in for Minecraft's AbstractPlantPartBlock (intermediary class_4863): a part of a long growing plant such as kelp or vines. */

import com.mojang.serialization.MapCodec;

public abstract class class_4863 extends class_2248 {
    protected final class_2350 growthDirection;
    protected final class_265 outlineShape;

    protected class_4863(class_4970.class_2251 settings, class_2350 growthDirection, class_265 outlineShape, boolean tickWater) {
        super(settings);
        this.growthDirection = growthDirection;
        this.outlineShape = outlineShape;
    }

    @Override
    protected abstract MapCodec<? extends class_4863> method_53969();

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return outlineShape;
    }
}
