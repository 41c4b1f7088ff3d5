/*
 * Resolves assets for worm tail segments, naming geometry from the worm type plus '_tail' and
 * sharing one tail animation across types.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.worm.WormSegmentEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;

public class WormTailModel extends DefaultedEntityGeoModel<WormSegmentEntity> {
    public WormTailModel() { super(class_2960.method_60655("brinebex", "worm_tail")); }

    @Override
    public class_2960 getModelResource(WormSegmentEntity animatable, GeoRenderer<WormSegmentEntity> renderer) {
        String type = animatable.getWormType().method_15434();
        // Unlike the body model, this ignores the second-body flag, so every tail of a given type
        // uses the same geometry.
        return class_2960.method_60655("brinebex", "geo/entity/" + type + "_tail.geo.json");
    }

    @Override
    public class_2960 getTextureResource(WormSegmentEntity animatable, GeoRenderer<WormSegmentEntity> renderer) {
        // Texture naming, including split halves and dissolve stages, is shared with heads and
        // bodies through WormTextures.
        return WormTextures.of(animatable);
    }

    @Override
    public class_2960 getAnimationResource(WormSegmentEntity animatable) {
        return class_2960.method_60655("brinebex", "animations/entity/worm_tail.animation.json");
    }
}
