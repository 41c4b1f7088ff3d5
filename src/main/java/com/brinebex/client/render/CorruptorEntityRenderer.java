/*
 * Draws the corruptor with CorruptorEntityModel through an unmodified GeoEntityRenderer, so all
 * behaviour comes from GeckoLib's defaults.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.CorruptorEntityModel;
import com.brinebex.entity.mob.CorruptorEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CorruptorEntityRenderer extends GeoEntityRenderer<CorruptorEntity> {

    public CorruptorEntityRenderer(class_5617.class_5618 context) {
        super(context, new CorruptorEntityModel());
    }

}
