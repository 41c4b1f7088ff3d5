/*
 * Renders HeavenlySlimeEntity through TranslucentGeoEntityRenderer with a new
 * HeavenlySlimeEntityModel and adds nothing beyond that base renderer.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.HeavenlySlimeEntityModel;
import com.brinebex.entity.mob.HeavenlySlimeEntity;

import net.minecraft.class_5617;

public class HeavenlySlimeEntityRenderer extends TranslucentGeoEntityRenderer<HeavenlySlimeEntity> {
    public HeavenlySlimeEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, new HeavenlySlimeEntityModel());
    }
}
