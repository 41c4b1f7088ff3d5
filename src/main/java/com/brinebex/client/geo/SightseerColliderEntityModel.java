/*
 * Gives sightseer collider entities their GeckoLib model; the default scheme locates the geometry,
 * texture and animation files from 'sightseer_collider'.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.SightseerColliderEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class SightseerColliderEntityModel extends DefaultedEntityGeoModel<SightseerColliderEntity> {
    public SightseerColliderEntityModel() { super(class_2960.method_60655("brinebex", "sightseer_collider")); }
}
