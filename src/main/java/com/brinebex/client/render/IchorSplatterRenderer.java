/*
 * Draws the IchorSplatterEntity projectile with GeckoLib's default entity renderer and
 * IchorSplatterModel; the constructor registers an AutoGlowingGeoLayer, which adds a glow pass
 * after the base model.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.IchorSplatterModel;
import com.brinebex.entity.projectile.IchorSplatterEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class IchorSplatterRenderer extends GeoEntityRenderer<IchorSplatterEntity> {

    public IchorSplatterRenderer(class_5617.class_5618 ctx) {
        super(ctx, new IchorSplatterModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }

}
