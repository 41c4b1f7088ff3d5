package com.brinebex.client.render;

import com.brinebex.client.geo.HiveBlobModel;
import com.brinebex.entity.mob.HiveBlobEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import software.bernie.geckolib.object.Color;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Hive Blob: the plain model pass, with its alpha taken from the blob's synced opacity so a
 * fading blob fades on screen too.
 */
public class HiveBlobRenderer extends GeoEntityRenderer<HiveBlobEntity> {

    public HiveBlobRenderer(class_5617.class_5618 ctx) {
        super(ctx, new HiveBlobModel());
    }

    @Override
    public Color getRenderColor(HiveBlobEntity animatable, float partialTick, int packedLight) {
        Color base = super.getRenderColor(animatable, partialTick, packedLight);
        // Only alpha follows the opacity and the base RGB is kept; 0.5 gives 128 (127.5 rounds up).
        int alpha = Math.round(animatable.getOpacity() * 255f);
        return Color.ofARGB(alpha, base.getRed(), base.getGreen(), base.getBlue());
    }

    @Override
    public class_1921 getRenderType(HiveBlobEntity animatable, class_2960 texture, class_4597 bufferSource, float partialTick) {
        // 0.99 is the blob's own "solid" mark: from there up the default type is kept, below it a
        // translucent layer lets the alpha show.
        if (animatable.getOpacity() >= 0.99f) {
            return super.getRenderType(animatable, texture, bufferSource, partialTick);
        }
        return class_1921.method_29379(texture);
    }
}
