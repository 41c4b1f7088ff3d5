/*
 * Renders RainbowSlimeEntity with the shared afterimage renderer, with no glow layer, hue-tinted
 * colour and the translucent render type on every pass. In preRender it sizes the model from
 * method_7152.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.RainbowSlimeEntityModel;
import com.brinebex.entity.mob.RainbowSlimeEntity;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;

public class RainbowSlimeEntityRenderer extends HallowGlowEntityRenderer<RainbowSlimeEntity> {
    public RainbowSlimeEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, new RainbowSlimeEntityModel(), false, true, true);
    }

    @Override
    public void preRender(class_4587 poseStack, RainbowSlimeEntity animatable, BakedGeoModel model,
                          @Nullable class_4597 bufferSource, @Nullable class_4588 buffer,
                          boolean isReRender, float partialTick, int packedLight, int packedOverlay, int renderColor) {
        // Scale with slime size: 0.5 + 0.5 per size step
        float size = animatable.method_7152();
        // Size 1 keeps the natural scale, size 2 gives 1.5 and size 3 gives 2.0.
        float scale = 0.5f + 0.5f * size;
        // Applied on every preRender call; each afterimage pass reaches this through its own
        // render call inside its own push and pop.
        poseStack.method_22905(scale, scale, scale);
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, renderColor);
    }

}
