/*
 * Renders the floaty gross mob with FloatyGrossEntityModel through GeckoLib's default
 * GeoEntityRenderer, without layers or overrides.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.FloatyGrossEntityModel;
import com.brinebex.entity.mob.FloatyGrossEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class FloatyGrossEntityRenderer extends GeoEntityRenderer<FloatyGrossEntity> {

    public FloatyGrossEntityRenderer(class_5617.class_5618 context) {
        super(context, new FloatyGrossEntityModel());
    }
}
