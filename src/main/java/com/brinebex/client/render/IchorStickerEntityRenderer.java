/*
 * Renders IchorStickerEntity through GeckoLib's stock entity renderer using
 * IchorStickerEntityModel, with one AutoGlowingGeoLayer registered at construction; nothing else
 * about drawing is overridden.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.IchorStickerEntityModel;
import com.brinebex.entity.mob.IchorStickerEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class IchorStickerEntityRenderer extends GeoEntityRenderer<IchorStickerEntity> {
    public IchorStickerEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, new IchorStickerEntityModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
