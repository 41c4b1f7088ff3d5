/*
 * Clinger entity model resolving its geometry, texture and animation files from the clinger id via
 * GeckoLib's defaults.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.ClingerEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class ClingerEntityModel extends DefaultedEntityGeoModel<ClingerEntity> {
    public ClingerEntityModel() { super(class_2960.method_60655("brinebex", "clinger")); }
}
