/*
 * Renders the QueenSlimeEntity boss through TranslucentGeoEntityRenderer. It scales the model by
 * deathPulse in preRender and disables GeckoLib's death rotation. The overlay is built from
 * GeckoLib's u and the field_6235 hurt check.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.QueenSlimeModel;
import com.brinebex.entity.boss.QueenSlimeEntity;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;

public class QueenSlimeRenderer extends TranslucentGeoEntityRenderer<QueenSlimeEntity> {

    public QueenSlimeRenderer(class_5617.class_5618 ctx) {
        super(ctx, new QueenSlimeModel());
    }

    @Override
    public void preRender(class_4587 poseStack, QueenSlimeEntity animatable, BakedGeoModel model,
                          @Nullable class_4597 bufferSource, @Nullable class_4588 buffer,
                          boolean isReRender, float partialTick, int packedLight, int packedOverlay, int renderColor) {
        float scale = animatable.deathPulse(partialTick);
        // The factor is applied whenever it differs from 1, re-render passes included; 0.8 shrinks
        // each axis to 80%.
        if (scale != 1f) poseStack.method_22905(scale, scale, scale);
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, renderColor);
    }

    @Override
    protected float getDeathMaxRotation(QueenSlimeEntity animatable, float partialTick) {
        // A zero maximum leaves the model upright while it dies.
        return 0f;
    }

    @Override
    public int getPackedOverlay(QueenSlimeEntity animatable, float u, float partialTick) {
        // u arrives from GeckoLib unchanged, and the hurt flag is true while field_6235 is
        // positive.
        return class_4608.method_23624(u, animatable.field_6235 > 0);
    }
}
