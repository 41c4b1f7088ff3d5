/*
 * Draws NovaEntity through GeckoLib's default entity renderer with a NovaEntityModel created per
 * renderer, overriding nothing.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.NovaEntityModel;
import com.brinebex.entity.mob.NovaEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class NovaEntityRenderer extends GeoEntityRenderer<NovaEntity> {
    public NovaEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, new NovaEntityModel());
    }
}
