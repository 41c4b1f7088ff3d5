/*
 * Connects the blood crawler entity to the blood_crawler geometry, texture and animation files
 * using GeckoLib's defaulted path scheme.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.BloodCrawlerEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class BloodCrawlerEntityModel extends DefaultedEntityGeoModel<BloodCrawlerEntity> {
    public BloodCrawlerEntityModel() { super(class_2960.method_60655("brinebex", "blood_crawler")); }
}
