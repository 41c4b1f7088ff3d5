/*
 * Draws HerplingEntity with GeckoLib's default entity renderer and a fresh HerplingEntityModel; it
 * adds no render layers and changes no colour or render type.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.HerplingEntityModel;
import com.brinebex.entity.mob.HerplingEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HerplingEntityRenderer extends GeoEntityRenderer<HerplingEntity> {
    public HerplingEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, new HerplingEntityModel());
    }
}
