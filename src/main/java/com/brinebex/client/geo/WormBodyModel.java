/*
 * Resolves assets for worm body segments of every worm type: geometry and texture vary with the
 * type, while all types share one body animation file.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.worm.WormSegmentEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;

public class WormBodyModel extends DefaultedEntityGeoModel<WormSegmentEntity> {
    public WormBodyModel() { super(class_2960.method_60655("brinebex", "worm_body")); }

    @Override
    public class_2960 getModelResource(WormSegmentEntity animatable, GeoRenderer<WormSegmentEntity> renderer) {
        // The worm type's string name prefixes the geometry file, e.g. a name N loads
        // 'geo/entity/N_body.geo.json'.
        String type = animatable.getWormType().method_15434();
        // Both conditions must hold for '_body2': a segment flagged for the second model still
        // gets '_body' when its type has no second model.
        String suffix = animatable.usesSecondBodyModel() && hasSecondBody(animatable) ? "_body2" : "_body";
        return class_2960.method_60655("brinebex", "geo/entity/" + type + suffix + ".geo.json");
    }

    private static boolean hasSecondBody(WormSegmentEntity animatable) {
        return animatable.getWormType().hasSecondBodyModel();
    }

    @Override
    public class_2960 getTextureResource(WormSegmentEntity animatable, GeoRenderer<WormSegmentEntity> renderer) {
        return WormTextures.of(animatable);
    }

    @Override
    public class_2960 getAnimationResource(WormSegmentEntity animatable) {
        return class_2960.method_60655("brinebex", "animations/entity/worm_body.animation.json");
    }
}
