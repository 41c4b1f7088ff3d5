/*
 * Gastropod entity model; its geometry, texture and animation files are located from the gastropod
 * id by GeckoLib's defaults.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.GastropodEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class GastropodEntityModel extends DefaultedEntityGeoModel<GastropodEntity> {
    public GastropodEntityModel() { super(class_2960.method_60655("brinebex", "gastropod")); }
}
