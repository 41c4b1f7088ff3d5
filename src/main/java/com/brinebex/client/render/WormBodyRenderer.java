package com.brinebex.client.render;

import com.brinebex.client.geo.WormBodyModel;
import com.brinebex.client.geo.WormTextures;
import com.brinebex.entity.worm.WormSegmentEntity;
import com.brinebex.entity.worm.WormType;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Renders a worm body {@link WormSegmentEntity} via GeckoLib, with the look
 * chosen by the segment's {@link WormType}.
 */
public class WormBodyRenderer extends GeoEntityRenderer<WormSegmentEntity> {

    public WormBodyRenderer(class_5617.class_5618 context) {
        super(context, new WormBodyModel());
        // Emissive glowmask (no-op for types without one).
        this.addRenderLayer(new WormGlowLayer<>(this));
    }

    @Override
    public int getPackedOverlay(WormSegmentEntity animatable, float u, float partialTick) {
        // While charging, the first argument is pinned to 1.0 in place of u. The second still
        // follows field_6235 > 0 either way.
        return animatable.isCharging()
                ? class_4608.method_23624(1.0F, animatable.field_6235 > 0)
                : class_4608.method_23624(u, animatable.field_6235 > 0);
    }

    @Override
    protected float getDeathMaxRotation(WormSegmentEntity animatable, float partialTick) {
        // Zero disables the death tilt, matching the head and tail renderers.
        return 0.0F;
    }

    @Override
    protected void applyRotations(WormSegmentEntity animatable, class_4587 poseStack, float ageInTicks,
            float rotationYaw, float partialTick, float nativeScale) {
        // Super runs first so the pitch, scale and offsets below stack on its transform.
        super.applyRotations(animatable, poseStack, ageInTicks, rotationYaw, partialTick, nativeScale);
        // Pitch the segment along the spine.
        float pitch = class_3532.method_16439(partialTick, animatable.field_6004, animatable.method_36455());
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(pitch));
        // Per-variant rig calibration: scale, then counter that scaling for the
        // offsets so they stay absolute.
        float scale = WormTextures.scale(animatable);
        // Skipped at 1.0, where scaling changes nothing.
        if (scale != 1.0F) {
            poseStack.method_22905(scale, scale, scale);
        }
        float lift = WormTextures.yOffset(animatable);
        float sideways = WormTextures.xOffset(animatable);
        if (lift != 0.0F || sideways != 0.0F) {
            // The translate comes after the scale, so dividing by scale keeps offsets in unscaled
            // units: scale 2 with lift 1 gives 0.5 here. The floor keeps the division off zero.
            float undo = Math.max(scale, 1.0e-4F);
            poseStack.method_46416(sideways / undo, lift / undo, 0.0F);
        }
    }

    /**
     * The split Astrum Deus worm uses its own render layer instead of the default one.
     */
    @Override
    public class_1921 getRenderType(WormSegmentEntity animatable, class_2960 texture,
            class_4597 vertexConsumers, float partialTickTime) {
        // Only this type switches to method_23580; every other type keeps GeckoLib's default.
        if (animatable.getWormType() == WormType.ASTRUM_DEUS_SPLIT) {
            return class_1921.method_23580(texture);
        }
        return super.getRenderType(animatable, texture, vertexConsumers, partialTickTime);
    }
}
