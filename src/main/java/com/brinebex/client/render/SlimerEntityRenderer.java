/*
 * Renders SlimerEntity with TranslucentGeoEntityRenderer and a SlimerEntityModel, adding no
 * behaviour of its own.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.SlimerEntityModel;
import com.brinebex.entity.mob.SlimerEntity;

import net.minecraft.class_5617;

public class SlimerEntityRenderer extends TranslucentGeoEntityRenderer<SlimerEntity> {
    public SlimerEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, new SlimerEntityModel());
    }
}
