/*
 * Binds SightseerSpitterEntity to GeckoLib's standard entity renderer with a new
 * SightseerSpitterEntityModel; no layers or overrides are added.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.SightseerSpitterEntityModel;
import com.brinebex.entity.mob.SightseerSpitterEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SightseerSpitterEntityRenderer extends GeoEntityRenderer<SightseerSpitterEntity> {
    public SightseerSpitterEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, new SightseerSpitterEntityModel());
    }
}
