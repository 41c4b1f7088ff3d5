/*
 * Renders the dark heart with DarkHeartModel through an unmodified GeckoLib GeoEntityRenderer.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.DarkHeartModel;
import com.brinebex.entity.mob.DarkHeartEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DarkHeartRenderer extends GeoEntityRenderer<DarkHeartEntity> {

    public DarkHeartRenderer(class_5617.class_5618 context) {
        super(context, new DarkHeartModel());
    }
}
