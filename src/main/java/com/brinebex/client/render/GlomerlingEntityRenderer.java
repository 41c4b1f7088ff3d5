/*
 * Binds GlomerlingEntity to GeckoLib's standard entity renderer with a new GlomerlingEntityModel;
 * no layers or overrides are added.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.GlomerlingEntityModel;
import com.brinebex.entity.mob.GlomerlingEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GlomerlingEntityRenderer extends GeoEntityRenderer<GlomerlingEntity> {
    public GlomerlingEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, new GlomerlingEntityModel());
    }
}
