/*
 * Binds the hive blob entity to the hive_blob geometry, texture and animation files via GeckoLib's
 * defaulted model.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.HiveBlobEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class HiveBlobModel extends DefaultedEntityGeoModel<HiveBlobEntity> {
    public HiveBlobModel() { super(class_2960.method_60655("brinebex", "hive_blob")); }
}
