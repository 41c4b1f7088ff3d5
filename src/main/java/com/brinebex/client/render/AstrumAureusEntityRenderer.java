/*
 * Renders Astrum Aureus through GeckoLib with its death rotation and hurt overlay overridden.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.AstrumAureusEntityModel;
import com.brinebex.entity.boss.AstrumAureusEntity;

import net.minecraft.class_4608;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AstrumAureusEntityRenderer extends GeoEntityRenderer<AstrumAureusEntity> {
    public AstrumAureusEntityRenderer(class_5617.class_5618 ctx) { super(ctx, new AstrumAureusEntityModel()); }

    @Override
    protected float getDeathMaxRotation(AstrumAureusEntity animatable, float partialTick) {
        // A maximum rotation of zero keeps the model upright through the death animation.
        return 0.0f;
    }

    @Override
    public int getPackedOverlay(AstrumAureusEntity animatable, float u, float partialTick) {
        // The tint flag is true only while field_6235 is above zero; u is passed through
        // unchanged.
        return class_4608.method_23624(u, animatable.field_6235 > 0);
    }
}
