/*
 * Renders ShadeNimbusEntity with GeckoLib's default entity renderer and ShadeNimbusModel, and adds
 * an AutoGlowingGeoLayer in the constructor for a glow pass after the base model.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.ShadeNimbusModel;
import com.brinebex.entity.mob.ShadeNimbusEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class ShadeNimbusRenderer extends GeoEntityRenderer<ShadeNimbusEntity> {
    public ShadeNimbusRenderer(class_5617.class_5618 ctx) {
        super(ctx, new ShadeNimbusModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
