package com.brinebex.client.render;

import com.brinebex.entity.worm.WormSegmentEntity;

import net.minecraft.class_1921;
import net.minecraft.class_4597;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

/**
 * The emissive glowmask, shared by all worm parts. Worm types without a
 * glowmask return {@code null}, drawing no layer.
 */
public class WormGlowLayer<T extends WormSegmentEntity> extends AutoGlowingGeoLayer<T> {

    public WormGlowLayer(GeoRenderer<T> renderer) {
        super(renderer);
    }

    @Override
    @Nullable
    protected class_1921 getRenderType(T animatable, class_4597 bufferSource) {
        // Returns null when the type has no glowmask, so the layer draws nothing. Otherwise the
        // parent's glowing render type is used.
        return animatable.getWormType().hasGlowmask() ? super.getRenderType(animatable, bufferSource) : null;
    }
}
