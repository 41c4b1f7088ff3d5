/*
 * Resolves assets for worm heads: geometry named from the worm type plus '_head', a texture from
 * the lookup shared with the body and tail models, and one head animation used by every worm type.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.worm.WormHeadEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;

public class WormHeadModel extends DefaultedEntityGeoModel<WormHeadEntity> {
    public WormHeadModel() { super(class_2960.method_60655("brinebex", "worm_head")); }

    @Override
    public class_2960 getModelResource(WormHeadEntity animatable, GeoRenderer<WormHeadEntity> renderer) {
        String type = animatable.getWormType().method_15434();
        // Only the worm type changes the head geometry; no segment flag is consulted.
        return class_2960.method_60655("brinebex", "geo/entity/" + type + "_head.geo.json");
    }

    @Override
    public class_2960 getTextureResource(WormHeadEntity animatable, GeoRenderer<WormHeadEntity> renderer) {
        return WormTextures.of(animatable);
    }

    @Override
    public class_2960 getAnimationResource(WormHeadEntity animatable) {
        return class_2960.method_60655("brinebex", "animations/entity/worm_head.animation.json");
    }
}
