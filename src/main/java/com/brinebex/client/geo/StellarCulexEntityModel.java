/*
 * Supplies stellar culex entities with GeckoLib assets; every path is derived by the defaulted
 * model from 'stellar_culex'.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.StellarCulexEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class StellarCulexEntityModel extends DefaultedEntityGeoModel<StellarCulexEntity> {
    public StellarCulexEntityModel() { super(class_2960.method_60655("brinebex", "stellar_culex")); }
}
