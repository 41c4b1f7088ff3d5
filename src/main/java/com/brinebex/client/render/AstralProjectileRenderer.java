/*
 * Renders astral projectiles as one camera-facing quad each. method_62354 copies kind, velocity
 * and fractional age from the entity into the render state, and method_3936 reads only that state,
 * so any new per-frame input must be copied there first. Height, aspect, texture and orientation
 * each come from a separate switch on the kind byte, and a kind missing from a switch takes that
 * switch's default.
 */
package com.brinebex.client.render;

import com.brinebex.entity.projectile.AstralProjectileEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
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
 * Draws each astral projectile as a full-bright, camera-facing textured quad. The scythe and crystal spin on
 * the screen plane; the seeker spit and the laser turn to point along their direction of travel.
 */
public class AstralProjectileRenderer extends class_897<AstralProjectileEntity, AstralProjectileRenderState> {

    /**
     * Width over height of the scythe and crystal sprites; half-width is half-height times this,
     * so the 0.40-tall scythe quad is about 0.94 wide and the 0.36-tall crystal about 0.45.
     */
    private static final float SCYTHE_ASPECT = 2.3529413F;
    private static final float CRYSTAL_ASPECT = 1.2631578F;
    private static final float SCYTHE_HEIGHT = 0.40f;
    private static final float LASER_HEIGHT = 0.34f;
    private static final float DEFAULT_HEIGHT = 0.30f;
    private static final float CRYSTAL_HEIGHT = 0.36f;
    /**
     * At 42 degrees per tick, one full turn takes about 8.6 ticks.
     */
    private static final float SPIN_DEGREES_PER_TICK = 42f;

    public AstralProjectileRenderer(class_5617.class_5618 ctx) { super(ctx); }

    @Override
    public AstralProjectileRenderState method_55269() { return new AstralProjectileRenderState(); }

    @Override
    public void method_62354(AstralProjectileEntity entity, AstralProjectileRenderState state, float partialTicks) {
        // The base class fills its own state fields first; the draw step receives only the three
        // copies below as projectile data.
        super.method_62354(entity, state, partialTicks);
        state.kind = entity.getKind();
        state.velocity = entity.method_18798();
        // Adding the partial tick keeps the spin smooth between ticks: age 10 at partial 0.5 gives
        // 10.5, a spin of 441 degrees.
        state.ticks = entity.field_6012 + partialTicks;
    }

    @Override
    public void method_3936(AstralProjectileRenderState state, class_4587 poseStack, class_4597 bufferSource, int packedLight) {
        // This push is matched by the pop before super.method_3936, so the base renderer gets the
        // pose stack without this quad's rotations.
        poseStack.method_22903();
        poseStack.method_22907(field_4676.method_24197()); // face the camera about the entity origin
        // Spin is checked first, so scythe and crystal never use the travel angle. Spit and laser
        // keep the plain camera-facing pose when velocity is near zero, since there is then no
        // direction to follow.
        if (state.kind == AstralProjectileEntity.KIND_SCYTHE || state.kind == AstralProjectileEntity.KIND_ASTRAL_CRYSTAL) {
            // the scythe and crystal: spin on the screen plane
            poseStack.method_22907(class_7833.field_40718.rotationDegrees(state.ticks * SPIN_DEGREES_PER_TICK));
        } else if (pointsAlongTravel(state.kind) && state.velocity.method_1027() > 1.0e-6) {
            // the spit and laser: point along the direction of travel
            poseStack.method_22907(class_7833.field_40718.rotation(screenAngle(state)));
        }
        float height = heightFor(state.kind);
        float halfHeight = height * 0.5f;
        float halfWidth = halfHeight * aspectFor(state.kind);
        class_4588 consumer = bufferSource.getBuffer(class_1921.method_42600(textureFor(state.kind)));
        Matrix4f matrix = poseStack.method_23760().method_23761();
        // Corners run counter-clockwise from bottom-left, with v = 1 at the bottom so the
        // texture's top row sits at positive y.
        vertex(consumer, matrix, -halfWidth, -halfHeight, 0f, 1f);
        vertex(consumer, matrix, halfWidth, -halfHeight, 1f, 1f);
        vertex(consumer, matrix, halfWidth, halfHeight, 1f, 0f);
        vertex(consumer, matrix, -halfWidth, halfHeight, 0f, 0f);
        poseStack.method_22909();
        super.method_3936(state, poseStack, bufferSource, packedLight);
    }

    /** One full-bright vertex with the default overlay and a normal facing +Z. */
    private static void vertex(class_4588 consumer, Matrix4f matrix, float x, float y, float u, float v) {
        // The fixed light value replaces the packedLight argument, so the quad ignores local
        // lighting.
        consumer.method_22918(matrix, x, y, 0f).method_1336(255, 255, 255, 255).method_22913(u, v)
                .method_22922(class_4608.field_21444).method_60803(15728880).method_22914(0f, 0f, 1f);
    }

    /**
     * The screen-plane angle of the travel direction: rotate the velocity into camera space, take its angle
     * and turn it by 180 degrees.
     */
    private float screenAngle(AstralProjectileRenderState state) {
        Quaternionf camera = field_4676.method_24197();
        Vector3f onScreen = new Vector3f((float) state.velocity.field_1352, (float) state.velocity.field_1351, (float) state.velocity.field_1350);
        // Rotating by the conjugate undoes the camera rotation; the copy matters because JOML's
        // conjugate() changes the quaternion it is called on.
        onScreen.rotate(new Quaternionf(camera).conjugate());
        // E.g. travel straight to screen right gives atan2 = 0, so the quad turns 180 degrees;
        // travel straight up gives 90 plus 180, i.e. 270 degrees.
        return (float) Math.atan2(onScreen.y, onScreen.x) + (float) Math.PI;
    }

    private static boolean pointsAlongTravel(byte kind) {
        return kind == AstralProjectileEntity.KIND_DEUS_LASER || kind == AstralProjectileEntity.KIND_SEEKER_SPIT;
    }

    private static float aspectFor(byte kind) {
        return switch (kind) {
            case AstralProjectileEntity.KIND_SCYTHE -> SCYTHE_ASPECT;
            case AstralProjectileEntity.KIND_ASTRAL_CRYSTAL -> CRYSTAL_ASPECT;
            default -> 1f; // square sprites
        };
    }

    private static float heightFor(byte kind) {
        return switch (kind) {
            case AstralProjectileEntity.KIND_SCYTHE -> SCYTHE_HEIGHT;
            case AstralProjectileEntity.KIND_ASTRAL_CRYSTAL -> CRYSTAL_HEIGHT;
            case AstralProjectileEntity.KIND_DEUS_LASER -> LASER_HEIGHT;
            default -> DEFAULT_HEIGHT;
        };
    }

    /**
     * Any kind without a case, not only seeker spit, loads seeker_spit.png.
     */
    private static class_2960 textureFor(byte kind) {
        String name = switch (kind) {
            case AstralProjectileEntity.KIND_SCYTHE -> "scythe";
            case AstralProjectileEntity.KIND_ASTRAL_STAR -> "astral_star";
            case AstralProjectileEntity.KIND_ASTRAL_FLAME -> "astral_flame_projectile";
            case AstralProjectileEntity.KIND_DEUS_LASER -> "deus_laser";
            case AstralProjectileEntity.KIND_ASTRAL_CRYSTAL -> "astral_crystal";
            default -> "seeker_spit";
        };
        return class_2960.method_60655("brinebex", "textures/entity/" + name + ".png");
    }
}
