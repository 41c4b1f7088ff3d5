/*
 * Draws Aries entities with GeckoLib's standard entity renderer and delegates all asset lookup to
 * a new AriesEntityModel.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.AriesEntityModel;
import com.brinebex.entity.mob.AriesEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AriesEntityRenderer extends GeoEntityRenderer<AriesEntity> {
    public AriesEntityRenderer(class_5617.class_5618 ctx) { super(ctx, new AriesEntityModel()); }
}
