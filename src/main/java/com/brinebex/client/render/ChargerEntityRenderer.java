/*
 * Hands the charger mob to GeckoLib's stock GeoEntityRenderer, whose defaults do all the drawing
 * with ChargerEntityModel supplying the geometry.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.ChargerEntityModel;
import com.brinebex.entity.mob.ChargerEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Base renderer without an emissive layer.
 */
public class ChargerEntityRenderer extends GeoEntityRenderer<ChargerEntity> {

    public ChargerEntityRenderer(class_5617.class_5618 context) {
        super(context, new ChargerEntityModel());
    }
}
