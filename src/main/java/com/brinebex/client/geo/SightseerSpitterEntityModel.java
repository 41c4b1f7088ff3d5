/*
 * Gives sightseer spitter entities their GeckoLib model, locating geometry, texture and animation
 * by the default scheme from 'sightseer_spitter'.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.SightseerSpitterEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class SightseerSpitterEntityModel extends DefaultedEntityGeoModel<SightseerSpitterEntity> {
    public SightseerSpitterEntityModel() { super(class_2960.method_60655("brinebex", "sightseer_spitter")); }
}
