package com.brinebex.client.render;

import com.brinebex.client.geo.WormHeadModel;
import com.brinebex.client.geo.WormTextures;
import com.brinebex.entity.worm.WormHeadEntity;
import com.brinebex.entity.worm.WormType;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Renders a {@link WormHeadEntity} via GeckoLib, with the look chosen by the
 * head segment's {@link WormType}, plus death beams while it dies.
 */
public class WormHeadRenderer extends GeoEntityRenderer<WormHeadEntity> {

    public WormHeadRenderer(class_5617.class_5618 context) {
        super(context, new WormHeadModel());
        this.addRenderLayer(new WormGlowLayer<>(this));
    }

    @Override
    public int getPackedOverlay(WormHeadEntity animatable, float u, float partialTick) {
        // While charging, the first argument is pinned to 1.0 in place of u. The hurt flag still
        // follows field_6235 > 0.
        return animatable.isCharging()
                ? class_4608.method_23624(1.0F, animatable.field_6235 > 0)
                : class_4608.method_23624(u, animatable.field_6235 > 0);
    }

    @Override
    protected float getDeathMaxRotation(WormHeadEntity animatable, float partialTick) {
        return 0.0F; // no death tilt
    }

    @Override
    public void postRender(class_4587 matrices, WormHeadEntity animatable, BakedGeoModel model,
            @Nullable class_4597 bufferSource, @Nullable class_4588 buffer, boolean isReRender,
            float partialTick, int packedLight, int packedOverlay, int renderColor) {
        // Super runs first so the model is drawn before any beams.
        super.postRender(matrices, animatable, model, bufferSource, buffer, isReRender, partialTick,
                packedLight, packedOverlay, renderColor);
        float progress = animatable.deathProgress(partialTick);
        // Skip the beams before dying starts, when there is no buffer source to draw into, and on
        // re-render passes so those passes do not draw them again.
        if (progress <= 0.0F || bufferSource == null || isReRender) {
            return;
        }
        // Death beams (see DeathBeams). Cancel the per-variant rig scale so the
        // beams are not scaled with the model.
        matrices.method_22903();
        // Inverse of the rig scale, with the same floor as applyRotations. Scale 2 gives 0.5,
        // cancelling it, and the floor keeps 1/0 from producing infinity.
        float undo = 1.0F / Math.max(WormTextures.scale(animatable), 1.0e-4F);
        matrices.method_22905(undo, undo, undo);
        // Cyan beams.
        DeathBeams.render(matrices, progress, bufferSource, 0x00, 0xE3, 0xFF);
        matrices.method_22909();
    }

    @Override
    protected void applyRotations(WormHeadEntity animatable, class_4587 poseStack, float ageInTicks,
            float rotationYaw, float partialTick, float nativeScale) {
        // Super runs first; the pitch, scale and offsets below stack on its transform.
        super.applyRotations(animatable, poseStack, ageInTicks, rotationYaw, partialTick, nativeScale);
        // Pitch the head along the spine.
        float pitch = class_3532.method_16439(partialTick, animatable.field_6004, animatable.method_36455());
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(pitch));
        // Per-variant mesh calibration (see WormTextures): scale, then counter
        // that scaling for the offsets so they stay absolute.
        float scale = WormTextures.scale(animatable);
        // Skipped at 1.0, where scaling changes nothing.
        if (scale != 1.0F) {
            poseStack.method_22905(scale, scale, scale);
        }
        float lift = WormTextures.yOffset(animatable);
        float sideways = WormTextures.xOffset(animatable);
        if (lift != 0.0F || sideways != 0.0F) {
            // The translate follows the scale, so dividing by scale keeps offsets in unscaled
            // units: scale 2 with sideways 1 gives 0.5 here. The floor keeps the division off
            // zero.
            float undo = Math.max(scale, 1.0e-4F);
            poseStack.method_46416(sideways / undo, lift / undo, 0.0F);
        }
    }

    /**
     * See {@link WormBodyRenderer#getRenderType}: the split Astrum Deus worm uses
     * its own render layer.
     */
    @Override
    public class_1921 getRenderType(WormHeadEntity animatable, class_2960 texture,
            class_4597 vertexConsumers, float partialTickTime) {
        // Only this type switches to method_23580, the same rule as the body and tail.
        if (animatable.getWormType() == WormType.ASTRUM_DEUS_SPLIT) {
            return class_1921.method_23580(texture);
        }
        return super.getRenderType(animatable, texture, vertexConsumers, partialTickTime);
    }
}
