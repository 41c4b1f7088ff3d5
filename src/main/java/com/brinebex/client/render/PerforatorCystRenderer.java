/*
 * Renders PerforatorCystEntity with GeckoLib's default entity renderer and PerforatorCystModel,
 * and registers an AutoGlowingGeoLayer in the constructor so a glow pass follows the base model.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.PerforatorCystModel;
import com.brinebex.entity.mob.PerforatorCystEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class PerforatorCystRenderer extends GeoEntityRenderer<PerforatorCystEntity> {
    public PerforatorCystRenderer(class_5617.class_5618 ctx) {
        super(ctx, new PerforatorCystModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
