/*
 * Maps the Astralachnea entity to the astralachnea geometry, texture and animation files through
 * GeckoLib's defaulted entity model.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.AstralachneaEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class AstralachneaEntityModel extends DefaultedEntityGeoModel<AstralachneaEntity> {
    public AstralachneaEntityModel() { super(class_2960.method_60655("brinebex", "astralachnea")); }
}
