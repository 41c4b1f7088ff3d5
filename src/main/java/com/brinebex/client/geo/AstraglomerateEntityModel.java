/*
 * Gives the Astraglomerate entity GeckoLib's defaulted model, which derives its geometry, texture
 * and animation paths from the astraglomerate asset id.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.AstraglomerateEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class AstraglomerateEntityModel extends DefaultedEntityGeoModel<AstraglomerateEntity> {
    public AstraglomerateEntityModel() { super(class_2960.method_60655("brinebex", "astraglomerate")); }
}
