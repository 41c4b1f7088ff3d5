package com.brinebex.client.render;

import com.brinebex.entity.AfterimageTrail;
import com.brinebex.entity.HallowGlow;

import java.util.List;

import net.minecraft.class_10017;
import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.object.Color;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

/**
 * Mobs that leave fading "afterimages" as they move. The base pass draws the model normally,
 * optionally with an {@link AutoGlowingGeoLayer}.
 *
 * <p>Each trail node is rendered as a <b>separate pass</b> of the same model, translated to its
 * recorded world position.
 *
 * <p>Nodes fade in towards the tail end, optionally hue-tinted via {@link #getRenderColor}.
 * Afterimage passes always use a translucent render type so their low alpha is blended.
 */
public class HallowGlowEntityRenderer<T extends class_1297 & GeoAnimatable & HallowGlow> extends GeoEntityRenderer<T> {
    /**
     * Both bounds stay below 1, so during afterimage passes passAlpha < 1 and getRenderType can
     * tell them from the base pass.
     */
    private static final float GHOST_MIN_ALPHA = 0.08f;
    private static final float GHOST_MAX_ALPHA = 0.42f;

    /** Faint trail that keeps a hint of the mob's hue instead of going pure-white dust. */
    private static final float TINT_SATURATION = 0.55f;
    private static final float TINT_BRIGHTNESS = 1.0f;

    /**
     * When false, every pass is drawn white and only the alpha changes; when true, the colour
     * follows the entity's hue.
     */
    private final boolean tinted;
    private final boolean translucent;

    /** Alpha (0-1) of the pass being rendered right now - feeds {@link #getRenderColor}. */
    private float passAlpha = 1f;

    /**
     * Four-argument form: the base pass keeps the default render type and only afterimages go
     * translucent.
     */
    public HallowGlowEntityRenderer(class_5617.class_5618 ctx, GeoModel<T> model, boolean hasGlowLayer, boolean tinted) {
        this(ctx, model, hasGlowLayer, tinted, false);
    }

    /**
     * @param translucent whether the base pass also uses the translucent render type, not only
     *                    the afterimage passes.
     */
    public HallowGlowEntityRenderer(class_5617.class_5618 ctx, GeoModel<T> model,
                                    boolean hasGlowLayer, boolean tinted, boolean translucent) {
        super(ctx, model);
        this.tinted = tinted;
        this.translucent = translucent;
        if (hasGlowLayer) {
            addRenderLayer(new AutoGlowingGeoLayer<>(this));
        }
    }

    @Override
    public void method_3936(class_10017 renderState, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Read before the base pass, because each afterimage pass is handed the entity again
        // through animatable.
        T entity = animatable;
        // Full alpha for the base pass: colour alpha 255, and the default render type unless
        // translucent is set.
        passAlpha = 1f;
        super.method_3936(renderState, matrices, vertexConsumers, light);
        // With no entity the base pass has still run and only the trail is skipped.
        if (entity == null) return;

        AfterimageTrail trail = entity.afterimages();
        if (trail == null || trail.isEmpty()) return;

        renderAfterimages(entity, trail, renderState, matrices, vertexConsumers, light);

        // Leave passAlpha at 1 so later uses of this renderer don't inherit the last node's faint
        // alpha; the early returns above already have it at 1.
        passAlpha = 1f;
    }

    /**
     * One extra pass per trail node, in list order. Node i gets fraction (i+1)/n, so later entries
     * in positions are more opaque; with four nodes the fractions are 0.25, 0.5, 0.75 and 1.
     */
    private void renderAfterimages(T entity, AfterimageTrail trail,
                                   class_10017 renderState, class_4587 matrices,
                                   class_4597 vertexConsumers, int light) {
        List<class_243> positions = trail.positions();
        class_243 now = entity.method_19538();
        for (int i = 0; i < positions.size(); i++) {
            class_243 past = positions.get(i);
            // Float division over a non-empty list: a single node gets fraction 1 and so
            // GHOST_MAX_ALPHA.
            float fraction = (i + 1f) / positions.size();
            // The last node (fraction 1) lands exactly on GHOST_MAX_ALPHA.
            passAlpha = class_3532.method_16439(fraction, GHOST_MIN_ALPHA, GHOST_MAX_ALPHA);

            // Hand the entity to this pass again.
            animatable = entity;
            // Each offset is taken from the current position, not the previous node, so every pass
            // must start from the base pass's pose.
            matrices.method_22903();
            // Shift from the mob's current position (where the base pass put the model) to
            // the recorded node; getRenderColor then drops this copy to the node's alpha.
            matrices.method_22904(past.field_1352 - now.field_1352, past.field_1351 - now.field_1351,
                    past.field_1350 - now.field_1350);
            // Same render state and light as the base pass; only the pose offset and passAlpha
            // differ.
            super.method_3936(renderState, matrices, vertexConsumers, light);
            matrices.method_22909();
        }
    }

    @Override
    public class_1921 getRenderType(T animatable, class_2960 texture, class_4597 bufferSource, float partialTick) {
        // passAlpha < 1 holds only while an afterimage is drawing, so opaque base passes keep the
        // parent's type unless translucent is set.
        if (passAlpha < 1f || translucent) {
            return class_1921.method_23580(texture);
        }
        return super.getRenderType(animatable, texture, bufferSource, partialTick);
    }

    @Override
    public Color getRenderColor(T animatable, float partialTick, int packedLight) {
        // Example: passAlpha 0.42 gives round(107.1) = 107, and 1 gives 255.
        int alpha = Math.round(passAlpha * 255);
        if (!tinted) return Color.ofRGBA(255, 255, 255, alpha);
        int rgb = Color.HSBtoARGB(animatable.hue(partialTick), TINT_SATURATION, TINT_BRIGHTNESS);
        // Keep only the RGB bytes of the HSB result and put in the pass alpha, so the hue never
        // affects opacity.
        return Color.ofRGBA((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF, alpha);
    }
}
