/*
 * GeckoLib model for the Hive Mind boss whose geometry, texture and animation paths all carry a
 * phase suffix. One shared helper computes that suffix, so the three files always switch together.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.boss.HiveMindEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;

public class HiveMindModel extends DefaultedEntityGeoModel<HiveMindEntity> {
    public HiveMindModel() { super(class_2960.method_60655("brinebex", "hive_mind")); }

    /**
     * Returns "_phase2" for phase 2 and above and an empty string otherwise, so phase 1 yields
     * textures/entity/hive_mind.png and phase 4 yields textures/entity/hive_mind_phase2.png.
     */
    private static String suffix(HiveMindEntity entity) {
        return entity.getPhase() >= 2 ? "_phase2" : "";
    }

    @Override
    public class_2960 getModelResource(HiveMindEntity entity, GeoRenderer<HiveMindEntity> renderer) {
        return class_2960.method_60655("brinebex", "geo/entity/hive_mind" + suffix(entity) + ".geo.json");
    }

    @Override
    public class_2960 getTextureResource(HiveMindEntity entity, GeoRenderer<HiveMindEntity> renderer) {
        return class_2960.method_60655("brinebex", "textures/entity/hive_mind" + suffix(entity) + ".png");
    }

    @Override
    public class_2960 getAnimationResource(HiveMindEntity entity) {
        return class_2960.method_60655("brinebex", "animations/entity/hive_mind" + suffix(entity) + ".animation.json");
    }
}
