/*
 * Hive tumor entity model; GeckoLib's defaulted superclass builds all three of its asset paths
 * from the hive_tumor id.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.HiveTumorEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class HiveTumorModel extends DefaultedEntityGeoModel<HiveTumorEntity> {
    public HiveTumorModel() { super(class_2960.method_60655("brinebex", "hive_tumor")); }
}
