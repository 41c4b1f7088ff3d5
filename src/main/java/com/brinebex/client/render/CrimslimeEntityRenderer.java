package com.brinebex.client.render;

import com.brinebex.client.geo.CrimslimeEntityModel;
import com.brinebex.entity.mob.CrimslimeEntity;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;

/**
 * Crimslime: translucent, scaled with the slime's size like the other slime renderers.
 */
public class CrimslimeEntityRenderer extends TranslucentGeoEntityRenderer<CrimslimeEntity> {

    public CrimslimeEntityRenderer(class_5617.class_5618 context) {
        super(context, new CrimslimeEntityModel());
    }

    @Override
    public void preRender(class_4587 poseStack, CrimslimeEntity animatable, BakedGeoModel model,
                          @Nullable class_4597 bufferSource, @Nullable class_4588 buffer, boolean isReRender,
                          float partialTick, int packedLight, int packedOverlay, int color) {
        // Half the base plus half per size step: it spawns at size 2 (1.5 times) or 3 (2 times).
        float s = 0.5F + 0.5F * animatable.method_7152();
        poseStack.method_22905(s, s, s);
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, color);
    }
}
