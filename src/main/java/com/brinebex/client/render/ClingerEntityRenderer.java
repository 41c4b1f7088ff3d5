/*
 * Draws the clinger's GeckoLib model and then, in the same render call, a dotted chain of
 * scaled-down lesion blocks. The chain runs from the clinger's interpolated position toward the
 * centre of its anchor block. It is built from the vector that runs from the entity to the anchor,
 * so every point is placed relative to the entity rather than in world coordinates.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.ClingerEntityModel;
import com.brinebex.entity.mob.ClingerEntity;
import com.brinebex.registry.ModBlocks;

import net.minecraft.class_10017;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_776;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ClingerEntityRenderer extends GeoEntityRenderer<ClingerEntity> {

    private static final double SEGMENT_SPACING = 0.45;
    private static final float SEGMENT_SIZE = 0.3f;

    public ClingerEntityRenderer(class_5617.class_5618 context) {
        super(context, new ClingerEntityModel());
    }

    @Override
    public void method_3936(class_10017 entityRenderState, class_4587 poseStack, class_4597 bufferSource, int packedLight) {
        ClingerEntity entity = getAnimatable();
        float partialTick = this.partialTick;
        // The chain is drawn after the model, and only when getAnimatable() returned an entity.
        super.method_3936(entityRenderState, poseStack, bufferSource, packedLight);
        if (entity != null) {
            renderAnchorChain(entity, partialTick, poseStack, bufferSource, packedLight);
        }
    }

    /**
     * A chain of small lesion blocks drawn from the clinger to its anchor block.
     * Skipped when there is no anchor, or when the anchor is very close or far away.
     */
    private void renderAnchorChain(ClingerEntity entity, float partialTick, class_4587 poseStack,
                                   class_4597 bufferSource, int packedLight) {
        class_2338 anchor = entity.getAnchor();
        // An anchor equal to the origin block position is handled the same way as having no
        // anchor.
        if (anchor == null || anchor.equals(class_2338.field_10980)) {
            return;
        }
        class_243 from = class_243.method_24953(anchor);
        class_243 to = entity.method_30950(partialTick);
        // This is the anchor centre minus the entity position, so points along it are offsets from
        // the entity.
        class_243 delta = from.method_1020(to);
        double length = delta.method_1033();
        // Gaps under 0.2 blocks leave no room for cubes, and gaps over 20 blocks drop the chain
        // entirely.
        if (length < 0.2 || length > 20.0) {
            return;
        }
        // There is one cube per 0.45 blocks, rounded up and never fewer than one: a 2.0-block gap
        // gives ceil(4.44) = 5 cubes.
        int segments = Math.max(1, class_3532.method_15384(length / SEGMENT_SPACING));
        class_2680 lesion = ModBlocks.LESION_BLOCK.method_9564();
        class_776 blockRenderer = class_310.method_1551().method_1541();
        for (int i = 1; i <= segments; i++) {
            // t runs from 1/(n+1) to n/(n+1), so the cubes sit strictly between the two ends: with
            // 5 cubes, t goes from 1/6 to 5/6.
            double t = i / (double) (segments + 1);
            class_243 p = delta.method_1021(t);
            poseStack.method_22903();
            // Each cube is lifted 0.35 blocks above the straight line.
            poseStack.method_22904(p.field_1352, p.field_1351 + 0.35, p.field_1350);
            poseStack.method_22905(SEGMENT_SIZE, SEGMENT_SIZE, SEGMENT_SIZE);
            // The block model spans 0..1, so shifting it by -0.5 after the 0.3 scale centres the
            // resulting 0.3-block cube on the point.
            poseStack.method_22904(-0.5, -0.5, -0.5);
            blockRenderer.method_3353(lesion, poseStack, bufferSource, packedLight, class_4608.field_21444);
            poseStack.method_22909();
        }
    }
}
