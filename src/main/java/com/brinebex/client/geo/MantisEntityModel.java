/*
 * Mantis entity model that lets GeckoLib derive its geometry, texture and animation file paths
 * from the mantis id.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.MantisEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class MantisEntityModel extends DefaultedEntityGeoModel<MantisEntity> {
    public MantisEntityModel() { super(class_2960.method_60655("brinebex", "mantis")); }
}
