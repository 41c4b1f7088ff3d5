/*
 * Draws the crystal slime translucently with CrystalSlimeEntityModel and adds GeckoLib's
 * auto-glowing layer for its emissive parts. Before rendering, it scales the pose by 0.5 plus half
 * of method_7152's value, so 1 gives 1.0 and 2 gives 1.5.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.CrystalSlimeEntityModel;
import com.brinebex.entity.mob.CrystalSlimeEntity;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

/**
 * Crystal Slime — same scaling as {@link BouncySlimeEntityRenderer}, plus an emissive layer.
 */
public class CrystalSlimeEntityRenderer extends TranslucentGeoEntityRenderer<CrystalSlimeEntity> {

    public CrystalSlimeEntityRenderer(class_5617.class_5618 context) {
        super(context, new CrystalSlimeEntityModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }

    @Override
    public void preRender(class_4587 poseStack, CrystalSlimeEntity animatable, BakedGeoModel model,
                          @Nullable class_4597 bufferSource, @Nullable class_4588 buffer, boolean isReRender,
                          float partialTick, int packedLight, int packedOverlay, int color) {
        float s = 0.5F + 0.5F * animatable.method_7152();
        // Scaling happens only on the first pass. When isReRender is true, as it is for the glow
        // layer, the pose stack is already scaled, and scaling again would compound the size.
        if (!isReRender) poseStack.method_22905(s, s, s);
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, color);
    }
}
