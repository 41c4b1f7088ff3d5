/*
 * Renders MantisEntity with GeckoLib's unmodified entity renderer and a new MantisEntityModel; no
 * layers, colours or transforms are added here.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.MantisEntityModel;
import com.brinebex.entity.mob.MantisEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MantisEntityRenderer extends GeoEntityRenderer<MantisEntity> {
    public MantisEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, new MantisEntityModel());
    }
}
