/*
 * Renders the gastropod with GastropodEntityModel through GeckoLib's plain GeoEntityRenderer,
 * adding nothing to it.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.GastropodEntityModel;
import com.brinebex.entity.mob.GastropodEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GastropodEntityRenderer extends GeoEntityRenderer<GastropodEntity> {

    public GastropodEntityRenderer(class_5617.class_5618 context) {
        super(context, new GastropodEntityModel());
    }
}
