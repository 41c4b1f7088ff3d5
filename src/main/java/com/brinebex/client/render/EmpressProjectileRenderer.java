/*
 * Draws Empress projectiles as flat textured quads that always face the camera. Each frame,
 * method_55269 supplies a state object and method_62354 copies the entity's kind, rage, telegraph
 * flag, velocity and id into it. method_3936 then draws using only that state. The kind chooses
 * the texture, size and shape of the quad, and whether it is rolled to follow the velocity.
 * Enraged projectiles are gold; the rest cycle through hues.
 */
package com.brinebex.client.render;

import com.brinebex.entity.HallowGlow;
import com.brinebex.entity.projectile.EmpressProjectileEntity;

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

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Camera-facing textured cards; lance and rainbow are rolled on screen so that they
 * point along their travel.
 */
public class EmpressProjectileRenderer extends class_897<EmpressProjectileEntity, EmpressProjectileRenderState> {

    // card width / height per kind
    private static final float BOLT_ASPECT = 1.0f;
    /**
     * At a height of 0.22, an aspect of 5 makes the lance card 1.1 blocks wide, which is a
     * half-width of 0.55.
     */
    private static final float LANCE_ASPECT = 5.0f;
    /**
     * At a height of 0.30, the rainbow card comes out 1.089 blocks wide.
     */
    private static final float RAINBOW_ASPECT = 3.63f;
    // card height in blocks
    private static final float BOLT_HEIGHT = 0.42f;
    private static final float LANCE_HEIGHT = 0.22f;
    private static final float RAINBOW_HEIGHT = 0.30f;
    // enraged gold tint
    private static final int GOLD_R = 255;
    private static final int GOLD_G = 205;
    private static final int GOLD_B = 70;
    // hue-cycling colour of the normal cards
    private static final float RAINBOW_SATURATION = 0.85f;
    private static final float RAINBOW_BRIGHTNESS = 1.0f;
    /**
     * An alpha of 120 out of 255 draws the card at about 47 percent opacity.
     */
    private static final int TELEGRAPH_ALPHA = 120;

    public EmpressProjectileRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public EmpressProjectileRenderState method_55269() {
        return new EmpressProjectileRenderState();
    }

    @Override
    public void method_62354(EmpressProjectileEntity entity, EmpressProjectileRenderState state, float tickDelta) {
        // The super call fills the shared state fields, including field_53328, which colourFor
        // reads as the age.
        super.method_62354(entity, state, tickDelta);
        state.kind = entity.getKind();
        state.enraged = entity.isEnraged();
        state.telegraphing = entity.isTelegraphing();
        state.velocity = entity.method_18798();
        // The entity id is kept so colourFor can give each projectile its own hue offset.
        state.id = entity.method_5628();
    }

    @Override
    public void method_3936(EmpressProjectileRenderState state, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        Quaternionf cameraRotation = field_4676.method_24197();
        // Rotating by the camera's orientation turns the quad, which is built in the XY plane, to
        // face the viewer.
        matrices.method_22907(cameraRotation);
        // lance and rainbow roll on screen to point along their travel
        if (pointsAlongTravel(state.kind) && state.velocity.method_1027() > 1.0E-6) {
            // A rotation about Z, given in radians, rolls the card within the screen plane.
            matrices.method_22907(class_7833.field_40718.rotation(screenAngle(cameraRotation, state)));
        }
        float height = heightFor(state.kind);
        float halfHeight = height * 0.5f;
        // The width comes from height times aspect: a bolt is 0.42 by 0.42, so both half-extents
        // are 0.21.
        float halfWidth = height * aspectFor(state.kind) * 0.5f;
        int colour = colourFor(state);
        // telegraphing projectiles render semi-transparent
        int alpha = state.telegraphing ? TELEGRAPH_ALPHA : 255;
        class_4588 buffer = vertexConsumers.getBuffer(class_1921.method_42600(textureFor(state.kind)));
        Matrix4f matrix = matrices.method_23760().method_23761();
        // This unpacks the packed RGB value: the gold tint 0xFFCD46 gives 255, 205 and 70.
        int r = (colour >> 16) & 0xFF;
        int g = (colour >> 8) & 0xFF;
        int b = colour & 0xFF;
        // The corners go counter-clockwise from bottom-left, with v = 1 on the bottom edge, so the
        // texture appears upright on the card.
        vertex(buffer, matrix, -halfWidth, -halfHeight, 0.0f, 1.0f, r, g, b, alpha);
        vertex(buffer, matrix, halfWidth, -halfHeight, 1.0f, 1.0f, r, g, b, alpha);
        vertex(buffer, matrix, halfWidth, halfHeight, 1.0f, 0.0f, r, g, b, alpha);
        vertex(buffer, matrix, -halfWidth, halfHeight, 0.0f, 0.0f, r, g, b, alpha);
        matrices.method_22909();
        // The base render runs after the pop, so it receives the pose exactly as it came in.
        super.method_3936(state, matrices, vertexConsumers, light);
    }

    private static void vertex(class_4588 buffer, Matrix4f matrix, float x, float y, float u, float v,
                               int r, int g, int b, int alpha) {
        // Light is a fixed constant rather than the light passed to method_3936, so world lighting
        // does not darken the card; the normal points along the card's local +Z.
        buffer.method_22918(matrix, x, y, 0)
                .method_1336(r, g, b, alpha)
                .method_22913(u, v)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_22914(0, 0, 1);
    }

    /** The screen-space roll that lines the card up with the velocity. */
    private static float screenAngle(Quaternionf cameraRotation, EmpressProjectileRenderState state) {
        Vector3f local = new Vector3f((float) state.velocity.field_1352, (float) state.velocity.field_1351, (float) state.velocity.field_1350);
        // The rotation is copied because JOML's conjugate() changes its receiver, and the caller
        // still uses cameraRotation; conjugating the unit quaternion undoes the camera turn and
        // moves the velocity into view space.
        local.rotate(new Quaternionf(cameraRotation).conjugate());
        // atan2 gives the angle of the velocity projected on screen. Adding π turns the card half
        // a turn, so the card's local -X edge (its u = 0 side) leads along the direction of
        // travel.
        return (float) Math.atan2(local.y, local.x) + (float) Math.PI;
    }

    private static int colourFor(EmpressProjectileRenderState state) {
        if (state.enraged) {
            // The three gold channels are packed into one RGB int.
            return (GOLD_R << 16) | (GOLD_G << 8) | GOLD_B;
        }
        // The age is truncated to whole ticks and passed with the id and a zero third argument.
        float hue = HallowGlow.cycle((int) state.field_53328, state.id, 0.0f);
        // The hue is converted from HSV at fixed saturation and brightness into a packed RGB int.
        return class_3532.method_15369(hue, RAINBOW_SATURATION, RAINBOW_BRIGHTNESS);
    }

    // kind 1 is the lance, kind 2 the rainbow, anything else the bolt
    private static boolean pointsAlongTravel(byte kind) {
        return kind == EmpressProjectileEntity.KIND_LANCE || kind == EmpressProjectileEntity.KIND_RAINBOW;
    }

    private static float aspectFor(byte kind) {
        // The default branch covers the bolt and any other unlisted kind, here and in the two
        // switches below.
        return switch (kind) {
            case EmpressProjectileEntity.KIND_LANCE -> LANCE_ASPECT;
            case EmpressProjectileEntity.KIND_RAINBOW -> RAINBOW_ASPECT;
            default -> BOLT_ASPECT;
        };
    }

    private static float heightFor(byte kind) {
        return switch (kind) {
            case EmpressProjectileEntity.KIND_LANCE -> LANCE_HEIGHT;
            case EmpressProjectileEntity.KIND_RAINBOW -> RAINBOW_HEIGHT;
            default -> BOLT_HEIGHT;
        };
    }

    private static class_2960 textureFor(byte kind) {
        return switch (kind) {
            // All three textures come from the brinebex namespace under item texture paths.
            case EmpressProjectileEntity.KIND_LANCE -> class_2960.method_60655("brinebex", "textures/item/ethereal_lance.png");
            case EmpressProjectileEntity.KIND_RAINBOW -> class_2960.method_60655("brinebex", "textures/item/everlasting_rainbow.png");
            default -> class_2960.method_60655("brinebex", "textures/item/prismatic_bolt.png");
        };
    }
}
