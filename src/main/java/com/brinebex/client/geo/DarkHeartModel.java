/*
 * Dark Heart entity model; all of its asset paths come from the dark_heart id via GeckoLib's
 * defaulted entity model.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.DarkHeartEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class DarkHeartModel extends DefaultedEntityGeoModel<DarkHeartEntity> {
    public DarkHeartModel() { super(class_2960.method_60655("brinebex", "dark_heart")); }
}
