/*
 * Draws astral slimes with the translucent GeckoLib renderer and grows the single model with the
 * slime's size, applied before GeckoLib's own pre-render transforms.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.AstralSlimeEntityModel;
import com.brinebex.entity.mob.AstralSlimeEntity;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;

public class AstralSlimeEntityRenderer extends TranslucentGeoEntityRenderer<AstralSlimeEntity> {
    public AstralSlimeEntityRenderer(class_5617.class_5618 ctx) { super(ctx, new AstralSlimeEntityModel()); }

    /** Scales the one model with the slime's size. */
    @Override
    public void preRender(class_4587 poseStack, AstralSlimeEntity animatable, BakedGeoModel model,
            @Nullable class_4597 bufferSource, @Nullable class_4588 buffer, boolean isReRender,
            float partialTick, int packedLight, int packedOverlay, int renderColor) {
        // The scale is linear in the value from method_7152: 1 gives 1.0, 2 gives 1.5 and 4 gives
        // 2.5, while 0 would still leave half size.
        float scale = 0.5f + 0.5f * animatable.method_7152();
        // Because the scale is applied before super, any pose changes the parent makes are
        // composed inside the scaled space.
        poseStack.method_22905(scale, scale, scale);
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick,
                packedLight, packedOverlay, renderColor);
    }
}
