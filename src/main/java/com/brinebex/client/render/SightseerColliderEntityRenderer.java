/*
 * Binds SightseerColliderEntity to GeckoLib's standard entity renderer with a new
 * SightseerColliderEntityModel; rendering is left entirely to the base class.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.SightseerColliderEntityModel;
import com.brinebex.entity.mob.SightseerColliderEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SightseerColliderEntityRenderer extends GeoEntityRenderer<SightseerColliderEntity> {
    public SightseerColliderEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, new SightseerColliderEntityModel());
    }
}
