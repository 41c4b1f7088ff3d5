package com.brinebex.client.geo;

import com.brinebex.entity.boss.EmpressOfLightEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;

/**
 * The baseline and the enraged forms share the same geometry and
 * animations and differ only by texture.
 */
public class EmpressOfLightModel extends DefaultedEntityGeoModel<EmpressOfLightEntity> {

    public EmpressOfLightModel() {
        super(class_2960.method_60655("brinebex", "empress_of_light"));
    }

    /** Uses the enraged texture while enraged or from phase 2 on. */
    @Override
    public class_2960 getTextureResource(EmpressOfLightEntity animatable, GeoRenderer<EmpressOfLightEntity> renderer) {
        // Either condition alone is enough. For example, an enraged entity in phase 1 and a calm
        // one in phase 2 both get the enraged texture.
        boolean bright = animatable.isEnraged() || animatable.getPhase() >= 2;
        // These are full paths with extension because they replace the default texture lookup.
        return class_2960.method_60655("brinebex", bright
                ? "textures/entity/empress_of_light_enraged.png"
                : "textures/entity/empress_of_light.png");
    }

}
