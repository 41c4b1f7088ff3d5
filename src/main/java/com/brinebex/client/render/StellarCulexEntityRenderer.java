/*
 * Binds StellarCulexEntity to GeckoLib's entity renderer with a new StellarCulexEntityModel per
 * renderer instance; no rendering step is overridden here.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.StellarCulexEntityModel;
import com.brinebex.entity.mob.StellarCulexEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Renders a {@link StellarCulexEntity} using {@link StellarCulexEntityModel}.
 */
public class StellarCulexEntityRenderer extends GeoEntityRenderer<StellarCulexEntity> {

    public StellarCulexEntityRenderer(class_5617.class_5618 context) {
        super(context, new StellarCulexEntityModel());
    }
}
