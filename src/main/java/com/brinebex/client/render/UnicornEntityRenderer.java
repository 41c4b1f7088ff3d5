/*
 * Binds UnicornEntity to GeckoLib's entity renderer with a new UnicornEntityModel per renderer
 * instance; no rendering step is overridden here.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.UnicornEntityModel;
import com.brinebex.entity.mob.UnicornEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Renders a {@link UnicornEntity} using {@link UnicornEntityModel}.
 */
public class UnicornEntityRenderer extends GeoEntityRenderer<UnicornEntity> {

    public UnicornEntityRenderer(class_5617.class_5618 context) {
        super(context, new UnicornEntityModel());
    }
}
