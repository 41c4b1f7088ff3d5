/*
 * GeckoLib model for the Astrum Aureus boss that takes its geometry, animations and default
 * texture from the astrum_aureus asset id, but swaps in one fixed idle texture while the entity
 * reports it is powered down.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.boss.AstrumAureusEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;

public class AstrumAureusEntityModel extends DefaultedEntityGeoModel<AstrumAureusEntity> {

    public AstrumAureusEntityModel() { super(class_2960.method_60655("brinebex", "astrum_aureus")); }

    @Override
    public class_2960 getTextureResource(AstrumAureusEntity entity, GeoRenderer<AstrumAureusEntity> renderer) {
        // The state is read on each texture lookup, so the texture follows the entity back and
        // forth; geometry and animations are never swapped.
        if (entity.isPoweredDown()) {
            return POWERED_DOWN;
        }
        return super.getTextureResource(entity, renderer);
    }

    private static final class_2960 POWERED_DOWN =
            class_2960.method_60655("brinebex", "textures/entity/astrum_aureus_idle.png");
}
