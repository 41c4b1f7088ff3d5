package com.brinebex.client.render;

import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer whose model pass uses the translucent entity layer, so the semi-transparent
 * pixels of slime-like textures blend instead of drawing opaque.
 */
public class TranslucentGeoEntityRenderer<T extends class_1297 & GeoAnimatable> extends GeoEntityRenderer<T> {

    public TranslucentGeoEntityRenderer(class_5617.class_5618 ctx, GeoModel<T> model) {
        super(ctx, model);
    }

    @Override
    public class_1921 getRenderType(T animatable, class_2960 texture, class_4597 bufferSource, float partialTick) {
        // Every pass of every subclass blends, unless the subclass picks its own type.
        return class_1921.method_23580(texture);
    }
}
