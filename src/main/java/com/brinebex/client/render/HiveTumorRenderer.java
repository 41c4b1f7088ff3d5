/*
 * Renders HiveTumorEntity with GeckoLib's default entity renderer and HiveTumorModel, and adds an
 * AutoGlowingGeoLayer in the constructor so a glow pass follows the base model.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.HiveTumorModel;
import com.brinebex.entity.mob.HiveTumorEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class HiveTumorRenderer extends GeoEntityRenderer<HiveTumorEntity> {
    public HiveTumorRenderer(class_5617.class_5618 ctx) {
        super(ctx, new HiveTumorModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
