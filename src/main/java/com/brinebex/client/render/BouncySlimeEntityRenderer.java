/*
 * Draws the bouncy slime through TranslucentGeoEntityRenderer with BouncySlimeEntityModel. Before
 * each GeckoLib render pass it scales the pose stack evenly by a factor taken from the slime's
 * size, then hands over to the parent.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.BouncySlimeEntityModel;
import com.brinebex.entity.mob.BouncySlimeEntity;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;

/**
 * Scales the model to half size plus half of the slime's scale factor.
 */
public class BouncySlimeEntityRenderer extends TranslucentGeoEntityRenderer<BouncySlimeEntity> {

    public BouncySlimeEntityRenderer(class_5617.class_5618 context) {
        super(context, new BouncySlimeEntityModel());
    }

    @Override
    public void preRender(class_4587 poseStack, BouncySlimeEntity animatable, BakedGeoModel model,
                          @Nullable class_4597 bufferSource, @Nullable class_4588 buffer, boolean isReRender,
                          float partialTick, int packedLight, int packedOverlay, int color) {
        // The factor is 0.5 plus half the value from method_7152: a value of 1 gives 1.0, 2 gives
        // 1.5 and 4 gives 2.5.
        float s = 0.5F + 0.5F * animatable.method_7152();
        // The scale is applied before super.preRender, so everything the parent draws afterwards
        // inherits it.
        poseStack.method_22905(s, s, s);
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, color);
    }
}
