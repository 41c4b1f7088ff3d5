/*
 * Perforator cyst entity model resolving its geometry, texture and animation files from
 * perforator_cyst through GeckoLib's defaulted paths.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.PerforatorCystEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class PerforatorCystModel extends DefaultedEntityGeoModel<PerforatorCystEntity> {
    public PerforatorCystModel() { super(class_2960.method_60655("brinebex", "perforator_cyst")); }
}
