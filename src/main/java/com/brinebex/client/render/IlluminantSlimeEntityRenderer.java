/*
 * Renders IlluminantSlimeEntity with the shared afterimage renderer, with the glow layer on, tint
 * off and the translucent render type on every pass. In preRender it scales the model by the
 * slime's method_7152 value before GeckoLib draws it.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.IlluminantSlimeEntityModel;
import com.brinebex.entity.mob.IlluminantSlimeEntity;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;

public class IlluminantSlimeEntityRenderer extends HallowGlowEntityRenderer<IlluminantSlimeEntity> {
    public IlluminantSlimeEntityRenderer(class_5617.class_5618 ctx) {
        // translucent: the base pass uses the translucent render type as well.
        super(ctx, new IlluminantSlimeEntityModel(), true, false, true);
    }

    @Override
    public void preRender(class_4587 poseStack, IlluminantSlimeEntity animatable, BakedGeoModel model,
                          @Nullable class_4597 bufferSource, @Nullable class_4588 buffer,
                          boolean isReRender, float partialTick, int packedLight, int packedOverlay, int renderColor) {
        // Scale with slime size: 0.5 + 0.5 per size step
        float size = animatable.method_7152();
        // Size 1 gives 1.0, size 2 gives 1.5 and size 4 gives 2.5.
        float scale = 0.5f + 0.5f * size;
        // Each afterimage pass also arrives here with isReRender false, so the ghosts get the same
        // size; the glow layer's re-render skips this so the factor doesn't compound.
        if (!isReRender) poseStack.method_22905(scale, scale, scale);
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, renderColor);
    }
}
