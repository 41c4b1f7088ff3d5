/*
 * Renders Atlas entities through GeckoLib's stock entity renderer, with assets chosen by the
 * AtlasEntityModel built in the constructor.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.AtlasEntityModel;
import com.brinebex.entity.mob.AtlasEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AtlasEntityRenderer extends GeoEntityRenderer<AtlasEntity> {
    public AtlasEntityRenderer(class_5617.class_5618 ctx) { super(ctx, new AtlasEntityModel()); }
}
