/*
 * Renders the PerforatorHiveEntity boss with GeckoLib and an auto-glow layer. preRender scales the
 * whole model by deathPulse, and the death rotation is zeroed. The overlay turns fully white while
 * isWindingUp is true and otherwise follows the u that GeckoLib supplies.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.PerforatorHiveModel;
import com.brinebex.entity.boss.PerforatorHiveEntity;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class PerforatorHiveRenderer extends GeoEntityRenderer<PerforatorHiveEntity> {
    public PerforatorHiveRenderer(class_5617.class_5618 ctx) {
        super(ctx, new PerforatorHiveModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }

    @Override
    protected float getDeathMaxRotation(PerforatorHiveEntity animatable, float partialTick) {
        return 0f;
    }

    @Override
    public void preRender(class_4587 poseStack, PerforatorHiveEntity animatable, BakedGeoModel model,
                          @Nullable class_4597 bufferSource, @Nullable class_4588 buffer,
                          boolean isReRender, float partialTick, int packedLight, int packedOverlay, int renderColor) {
        float scale = animatable.deathPulse(partialTick);
        // Checking isReRender keeps the glow layer's redraw from scaling a second time; otherwise
        // a pulse of 1.5 would become 2.25.
        if (!isReRender && scale != 1f) poseStack.method_22905(scale, scale, scale);
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, renderColor);
    }

    @Override
    public int getPackedOverlay(PerforatorHiveEntity animatable, float u, float partialTick) {
        // Full white flash while the wind-up flag is raised.
        if (animatable.isWindingUp()) {
            return class_4608.method_23624(1f, animatable.field_6235 > 0);
        }
        // Outside the wind-up, u passes through unchanged; both branches set the hurt flag from
        // field_6235 being above zero.
        return class_4608.method_23624(u, animatable.field_6235 > 0);
    }
}
