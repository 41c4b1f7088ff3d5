package com.brinebex.client.geo;

import com.brinebex.entity.worm.WormHeadEntity;
import com.brinebex.entity.worm.WormSegmentEntity;
import com.brinebex.entity.worm.WormType;

import net.minecraft.class_2960;

/**
 * Shared bits of worm rendering: the texture lookup per segment and the visual scale and offsets of each
 * segment's model. These affect drawing only, not hitboxes.
 */
public final class WormTextures {

    // model centres, in model units before scaling
    private static final float HEAD_CENTRE        = -0.09375F; // default head
    private static final float BODY_CENTRE        =  0.0625F;  // default first body model
    private static final float FLAT_CENTRE        =  0.0F;     // default tails and second body models
    private static final float SMALL_CENTRE       =  0.1875F;  // small perforator, all parts
    private static final float MEDIUM_CENTRE      =  0.3125F;  // medium perforator head and body
    private static final float MEDIUM_TAIL_CENTRE =  0.46875F; // medium perforator tail
    // sideways shift of the medium perforator tail model
    private static final float MEDIUM_TAIL_SIDEWAYS =  0.0775F;
    private static final float LARGE_CENTRE       =  0.5F;     // large perforator, all parts

    // extra scale for body segments drawn with the second body model
    private static final float SECOND_BODY_MATCH = 7.0F / 5.0F;

    /**
     * The name is built as type, then "_b", then the dissolve suffix, so a dissolving second half
     * reads "<type>_b_dissolve2".
     */
    public static class_2960 of(WormSegmentEntity segment) {
        String name = segment.getWormType().method_15434();
        // the second split half has its own texture
        if (segment.getWormType() == WormType.ASTRUM_DEUS_SPLIT && segment.splitHalf() == 1)
            name += "_b";
        // Stage 0 or below adds nothing; stage 2 appends "_dissolve2", and a texture must exist
        // for each stage used.
        int stage = segment.dissolveStage();
        if (stage > 0) name += "_dissolve" + stage;
        return class_2960.method_60655("brinebex", "textures/entity/" + name + ".png");
    }

    /** The base visual scale of a worm type's models. */
    public static float scale(WormType type) {
        // Every other worm type is drawn at 1.0.
        return switch (type) {
            case ASTRUM_DEUS -> 2.35f;
            case ASTRUM_DEUS_SPLIT -> 1.95f;
            default -> 1.0f;
        };
    }

    /** The visual scale of one segment; body segments using the second body model are drawn larger. */
    public static float scale(WormSegmentEntity segment) {
        float base = scale(segment.getWormType());
        // All three checks are needed: heads, tails and types without a second body model keep the
        // base scale. Example: an Astrum Deus second body is 2.35 × 7/5 = 3.29.
        return segment.getWormType().hasSecondBodyModel() && segment.usesSecondBodyModel()
                        && segment.isBodySegment()
                ? base * SECOND_BODY_MATCH
                : base;
    }

    /**
     * Vertical shift that puts the scaled model's centre at the middle of the segment's hitbox, for the
     * Astrum Deus and perforator worms; other worms are not moved.
     */
    public static float yOffset(WormSegmentEntity segment) {
        return switch (segment.getWormType()) {
            // Half the hitbox height minus the scaled model centre. Example: a small perforator
            // segment 1.0 high at scale 1 gives 0.5 − 0.1875 = 0.3125.
            case ASTRUM_DEUS, ASTRUM_DEUS_SPLIT, SMALL_PERFORATOR, MEDIUM_PERFORATOR, LARGE_PERFORATOR ->
                    segment.method_17682() * 0.5F - modelCentre(segment) * scale(segment);
            default -> 0;
        };
    }

    /** Sideways shift of the model; nonzero only for the medium perforator's tail. */
    public static float xOffset(WormSegmentEntity segment) {
        return switch (segment.getWormType()) {
            // A segment that is neither head nor body is the tail; its shift grows with scale,
            // −0.0775 at scale 1.
            case MEDIUM_PERFORATOR -> segment instanceof WormHeadEntity
                    || segment.isBodySegment() ? 0 : -MEDIUM_TAIL_SIDEWAYS * scale(segment);
            default -> 0;
        };
    }

    /** Height of the model's centre above the segment's origin, in unscaled model units. */
    private static float modelCentre(WormSegmentEntity segment) {
        boolean isHead = segment instanceof WormHeadEntity;
        // There is no tail flag: anything neither head nor body counts as the tail.
        boolean isTail = !isHead && !segment.isBodySegment();
        return switch (segment.getWormType()) {
            case SMALL_PERFORATOR -> SMALL_CENTRE;
            case MEDIUM_PERFORATOR -> isTail ? MEDIUM_TAIL_CENTRE : MEDIUM_CENTRE;
            case LARGE_PERFORATOR -> LARGE_CENTRE;
            // Only the Astrum Deus types reach this branch from yOffset; among bodies, only the
            // first model uses BODY_CENTRE.
            default -> isHead ? HEAD_CENTRE
                    : isTail ? FLAT_CENTRE
                    : segment.usesSecondBodyModel() ? FLAT_CENTRE : BODY_CENTRE;
        };
    }

    /**
     * Static helpers only; never instantiated.
     */
    private WormTextures() {}
}
