/*
 * Renders the eater of souls with EaterOfSoulsEntityModel through GeckoLib's plain
 * GeoEntityRenderer, with no overrides.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.EaterOfSoulsEntityModel;
import com.brinebex.entity.mob.EaterOfSoulsEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class EaterOfSoulsEntityRenderer extends GeoEntityRenderer<EaterOfSoulsEntity> {

    public EaterOfSoulsEntityRenderer(class_5617.class_5618 context) {
        super(context, new EaterOfSoulsEntityModel());
    }

}
