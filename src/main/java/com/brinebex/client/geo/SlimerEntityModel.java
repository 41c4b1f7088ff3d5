/*
 * Supplies slimer entities with GeckoLib assets, each path derived by the defaulted model from the
 * 'slimer' id.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.SlimerEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class SlimerEntityModel extends DefaultedEntityGeoModel<SlimerEntity> {
    public SlimerEntityModel() { super(class_2960.method_60655("brinebex", "slimer")); }
}
