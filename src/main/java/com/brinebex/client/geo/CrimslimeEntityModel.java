/*
 * GeckoLib model for the Crimslime entity, taking its geometry, texture and animations from the
 * crimslime asset id by default.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.CrimslimeEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class CrimslimeEntityModel extends DefaultedEntityGeoModel<CrimslimeEntity> {
    public CrimslimeEntityModel() { super(class_2960.method_60655("brinebex", "crimslime")); }
}
