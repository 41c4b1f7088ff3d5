/*
 * Renders Astralachnea through GeckoLib and swaps its render type while the entity is phasing.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.AstralachneaEntityModel;
import com.brinebex.entity.mob.AstralachneaEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AstralachneaEntityRenderer extends GeoEntityRenderer<AstralachneaEntity> {
    public AstralachneaEntityRenderer(class_5617.class_5618 ctx) { super(ctx, new AstralachneaEntityModel()); }

    @Override
    public class_1921 getRenderType(AstralachneaEntity animatable, class_2960 texture, class_4597 bufferSource, float partialTick) {
        // isPhasing() is read every frame, so the alternate method_23580 type applies exactly
        // while it returns true, and the inherited type returns as soon as it does not.
        return animatable.isPhasing() ? class_1921.method_23580(texture) : super.getRenderType(animatable, texture, bufferSource, partialTick);
    }
}
