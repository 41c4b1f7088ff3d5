/*
 * Renders the eye creeper boss with EyeCreeperModel through GeckoLib's unmodified
 * GeoEntityRenderer.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.EyeCreeperModel;
import com.brinebex.entity.boss.EyeCreeperEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class EyeCreeperRenderer extends GeoEntityRenderer<EyeCreeperEntity> {

    public EyeCreeperRenderer(class_5617.class_5618 context) {
        super(context, new EyeCreeperModel());
    }
}
