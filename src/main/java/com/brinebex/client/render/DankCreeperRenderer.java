/*
 * Renders the dank creeper with DankCreeperModel through GeckoLib's default entity renderer, and
 * adds an AutoGlowingGeoLayer so its glowing parts are drawn emissive over the base pass.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.DankCreeperModel;
import com.brinebex.entity.mob.DankCreeperEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class DankCreeperRenderer extends GeoEntityRenderer<DankCreeperEntity> {

    public DankCreeperRenderer(class_5617.class_5618 context) {
        super(context, new DankCreeperModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }

}
