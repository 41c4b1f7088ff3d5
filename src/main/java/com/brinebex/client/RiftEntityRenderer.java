/*
 * Renders the rift entity as a single textured quad. Each frame, method_62354 turns the entity's
 * age plus partial tick into an openAmount stored on the render state, and method_3936 reads only
 * that state to size the quad's width. Height stays fixed while the width grows and shrinks, so
 * the tear appears to open sideways.
 */
package com.brinebex.client;

import com.brinebex.entity.RiftEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;

/** Draws the rift as a tall textured tear that opens, stays briefly, and closes. */
@Environment(EnvType.CLIENT)
public class RiftEntityRenderer extends class_897<RiftEntity, RiftRenderState> {
    private static final class_2960 TEXTURE = class_2960.method_60655("brinebex", "textures/entity/rift.png");
    /**
     * Quad height in blocks from the entity's origin upward, and its full width once openAmount
     * reaches 1.
     */
    private static final float HEIGHT = 1.7F;
    private static final float MAX_WIDTH = 0.9F;

    public RiftEntityRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public RiftRenderState method_55269() {
        return new RiftRenderState();
    }

    @Override
    public void method_62354(RiftEntity entity, RiftRenderState state, float tickDelta) {
        super.method_62354(entity, state, tickDelta);
        // Opens over the first 6 ticks and closes over the last 6 of a 40-tick span.
        float t = entity.field_6012 + tickDelta;
        // The value is the smaller of the ramp-up and ramp-down, capped to 0..1; at t = 3 the
        // ramp-up gives 0.5, and past the lifetime the negative ramp-down is clamped to 0.
        state.openAmount = class_3532.method_15363(Math.min(t / 6.0F, (RiftEntity.LIFETIME - t) / 6.0F), 0.0F, 1.0F);
    }

    @Override
    public void method_3936(RiftRenderState state, class_4587 matrices, class_4597 vertexConsumers, int light) {
        super.method_3936(state, matrices, vertexConsumers, light);
        float width = MAX_WIDTH * state.openAmount;
        // Below about 0.011 open the tear would be a sliver, so nothing is drawn.
        if (width <= 0.01F) {
            return;
        }
        matrices.method_22903();
        // Turn about the vertical axis to face the camera.
        matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0F - field_4676.field_4686.method_19330()));
        class_4588 buffer = vertexConsumers.getBuffer(class_1921.method_23578(TEXTURE));
        class_4587.class_4665 entry = matrices.method_23760();
        float half = width / 2.0F;
        // Corners run bottom-left, bottom-right, top-right, top-left; v is 1 at the bottom and 0
        // at the top so the texture stands upright.
        vertex(buffer, entry, -half, 0.0F, 0.0F, 1.0F, light);
        vertex(buffer, entry, half, 0.0F, 1.0F, 1.0F, light);
        vertex(buffer, entry, half, HEIGHT, 1.0F, 0.0F, light);
        vertex(buffer, entry, -half, HEIGHT, 0.0F, 0.0F, light);
        matrices.method_22909();
    }

    /**
     * Each vertex is full white and opaque with no overlay tint, the entity's light, and a normal
     * along +Z of the rotated pose.
     */
    private static void vertex(class_4588 buffer, class_4587.class_4665 entry, float x, float y, float u, float v, int light) {
        buffer.method_56824(entry, x, y, 0.0F).method_1336(255, 255, 255, 255).method_22913(u, v)
                .method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0.0F, 0.0F, 1.0F);
    }
}
