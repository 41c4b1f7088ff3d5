/*
 * GeckoLib model for the heavenly slime entity, which loads its geometry, texture and animations
 * from the slimer asset id.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.HeavenlySlimeEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class HeavenlySlimeEntityModel extends DefaultedEntityGeoModel<HeavenlySlimeEntity> {
    public HeavenlySlimeEntityModel() { super(class_2960.method_60655("brinebex", "slimer")); }
}
