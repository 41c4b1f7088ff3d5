/*
 * Resolves the GeckoLib geometry, texture and animation for the Brain of Cthulhu boss from the
 * entity's current phase on each lookup, rather than keeping the fixed defaults built from the
 * constructor's id.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.boss.BrainOfCthulhuEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;

/**
 * Picks the phase art at render time. From phase 2 on, the "_phase2" model,
 * texture and animation files are used.
 */
public class BrainOfCthulhuModel extends DefaultedEntityGeoModel<BrainOfCthulhuEntity> {
    public BrainOfCthulhuModel() { super(class_2960.method_60655("brinebex", "brain_of_cthulhu")); }

    @Override
    public class_2960 getModelResource(BrainOfCthulhuEntity animatable, GeoRenderer<BrainOfCthulhuEntity> renderer) {
        // Phase 2 and every higher phase take the suffix, so phase 1 gives
        // geo/entity/brain_of_cthulhu.geo.json while phase 3 gives
        // geo/entity/brain_of_cthulhu_phase2.geo.json.
        String suffix = animatable.getPhase() >= 2 ? "_phase2" : "";
        return class_2960.method_60655("brinebex", "geo/entity/brain_of_cthulhu" + suffix + ".geo.json");
    }

    @Override
    public class_2960 getTextureResource(BrainOfCthulhuEntity animatable, GeoRenderer<BrainOfCthulhuEntity> renderer) {
        String suffix = animatable.getPhase() >= 2 ? "_phase2" : "";
        return class_2960.method_60655("brinebex", "textures/entity/brain_of_cthulhu" + suffix + ".png");
    }

    @Override
    public class_2960 getAnimationResource(BrainOfCthulhuEntity animatable) {
        String suffix = animatable.getPhase() >= 2 ? "_phase2" : "";
        return class_2960.method_60655("brinebex", "animations/entity/brain_of_cthulhu" + suffix + ".animation.json");
    }
}
