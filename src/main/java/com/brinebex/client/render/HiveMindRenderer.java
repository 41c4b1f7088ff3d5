/*
 * Renders the HiveMindEntity boss with GeckoLib plus an auto-glow layer, and reads entity state
 * each frame to drive three effects. In preRender, deathPulse scales the model. In postRender,
 * deathBeamProgress adds beams through DeathBeams after the model is drawn. getOpacity sets the
 * colour alpha and, below 0.99, picks a different render type. The death rotation is turned off,
 * and the overlay's hurt flag comes from field_6235.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.HiveMindModel;
import com.brinebex.entity.boss.HiveMindEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.object.Color;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class HiveMindRenderer extends GeoEntityRenderer<HiveMindEntity> {
    public HiveMindRenderer(class_5617.class_5618 ctx) {
        super(ctx, new HiveMindModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }

    /**
     * Returning 0 gives GeckoLib's death rotation no angle, so the model does not tip over while
     * dying.
     */
    @Override
    protected float getDeathMaxRotation(HiveMindEntity animatable, float partialTick) {
        return 0f;
    }

    @Override
    public int getPackedOverlay(HiveMindEntity animatable, float u, float partialTick) {
        // Uses the u that GeckoLib supplies unchanged and sets the hurt flag whenever field_6235
        // is above zero.
        return class_4608.method_23624(u, animatable.field_6235 > 0);
    }

    @Override
    public void preRender(class_4587 poseStack, HiveMindEntity animatable, BakedGeoModel model,
                          @Nullable class_4597 bufferSource, @Nullable class_4588 buffer,
                          boolean isReRender, float partialTick, int packedLight, int packedOverlay, int renderColor) {
        float scale = animatable.deathPulse(partialTick);
        // Skipped for re-render passes, such as the glow layer's redraw, so the factor is applied
        // once per frame; a pulse of exactly 1 leaves the stack untouched.
        if (scale != 1f && !isReRender) poseStack.method_22905(scale, scale, scale);
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, renderColor);
    }

    @Override
    public void postRender(class_4587 poseStack, HiveMindEntity animatable, BakedGeoModel model,
                           @Nullable class_4597 bufferSource, @Nullable class_4588 buffer,
                           boolean isReRender, float partialTick, int packedLight, int packedOverlay, int renderColor) {
        super.postRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, renderColor);

        float progress = animatable.deathBeamProgress(partialTick);
        // Beams are drawn after the model, and only when progress is positive, a buffer source
        // exists and this is not a re-render, so layer redraws don't add a second set.
        if (progress <= 0f || bufferSource == null || isReRender) return;
        DeathBeams.render(poseStack, progress, bufferSource, 0xA8, 0x42, 0xFF);
    }

    @Override
    public Color getRenderColor(HiveMindEntity animatable, float partialTick, int packedLight) {
        Color base = super.getRenderColor(animatable, partialTick, packedLight);
        // Alpha comes from opacity alone: 0.5 gives Math.round(127.5) = 128, while red, green and
        // blue stay those of the base colour.
        int alpha = Math.round(animatable.getOpacity() * 255f);
        return Color.ofARGB(alpha, base.getRed(), base.getGreen(), base.getBlue());
    }

    @Override
    public class_1921 getRenderType(HiveMindEntity animatable, class_2960 texture, class_4597 bufferSource, float partialTick) {
        // Opacity of 0.99 or above keeps the default render type; 0.98 falls through to
        // method_29379 on the same texture.
        if (animatable.getOpacity() >= 0.99f) {
            return super.getRenderType(animatable, texture, bufferSource, partialTick);
        }
        return class_1921.method_29379(texture);
    }
}
