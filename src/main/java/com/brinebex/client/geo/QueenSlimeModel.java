/*
 * Chooses the Queen Slime's geometry, texture and animation files on every lookup by reading the
 * entity's phase each time. All three getters are overridden, and each one rebuilds the defaulted
 * path layout with a shared suffix instead of using the base id passed to the constructor.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.boss.QueenSlimeEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;

/**
 * Resource locations for the Queen Slime. From phase 2 on she uses the "_phase2" model, texture and
 * animation.
 */
public class QueenSlimeModel extends DefaultedEntityGeoModel<QueenSlimeEntity> {
    public QueenSlimeModel() { super(class_2960.method_60655("brinebex", "queen_slime")); }

    /**
     * Phase 2 or higher, e.g. 3, yields '_phase2'; any phase below 2 yields an empty suffix, so
     * the plain queen_slime files load.
     */
    private static String suffix(QueenSlimeEntity animatable) {
        return animatable.getPhase() >= 2 ? "_phase2" : "";
    }

    @Override
    public class_2960 getModelResource(QueenSlimeEntity animatable, GeoRenderer<QueenSlimeEntity> renderer) {
        return class_2960.method_60655("brinebex", "geo/entity/queen_slime" + suffix(animatable) + ".geo.json");
    }

    @Override
    public class_2960 getTextureResource(QueenSlimeEntity animatable, GeoRenderer<QueenSlimeEntity> renderer) {
        return class_2960.method_60655("brinebex", "textures/entity/queen_slime" + suffix(animatable) + ".png");
    }

    @Override
    public class_2960 getAnimationResource(QueenSlimeEntity animatable) {
        return class_2960.method_60655("brinebex", "animations/entity/queen_slime" + suffix(animatable) + ".animation.json");
    }
}
