/*
 * Renders PixieEntity on top of TranslucentGeoEntityRenderer but replaces its render type and
 * lighting. Every pass uses method_42600 on the texture, and the light value is fixed before
 * GeckoLib renders.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.PixieEntityModel;
import com.brinebex.entity.mob.PixieEntity;

import net.minecraft.class_10017;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

public class PixieEntityRenderer extends TranslucentGeoEntityRenderer<PixieEntity> {
    public PixieEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, new PixieEntityModel());
    }

    @Override
    public class_1921 getRenderType(PixieEntity animatable, class_2960 texture, class_4597 bufferSource, float partialTick) {
        // Ignores the entity, buffer source and partial tick; the result depends on the texture
        // alone.
        return class_1921.method_42600(texture);
    }

    @Override
    public void method_3936(class_10017 renderState, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // The incoming light is dropped and the constant 0xF000F0 is passed on, so brightness does
        // not follow the light value the caller computed.
        super.method_3936(renderState, matrices, vertexConsumers, 0xF000F0);
    }
}
