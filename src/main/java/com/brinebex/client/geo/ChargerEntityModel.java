/*
 * GeckoLib model for the Charger entity that loads its geometry, texture and animations from the
 * crimera asset id.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.ChargerEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class ChargerEntityModel extends DefaultedEntityGeoModel<ChargerEntity> {
    public ChargerEntityModel() { super(class_2960.method_60655("brinebex", "crimera")); }
}
