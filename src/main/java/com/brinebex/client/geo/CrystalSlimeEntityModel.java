/*
 * Crystal slime entity model whose geometry, texture and animation file paths all follow from
 * crystal_slime through GeckoLib's defaults.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.CrystalSlimeEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class CrystalSlimeEntityModel extends DefaultedEntityGeoModel<CrystalSlimeEntity> {
    public CrystalSlimeEntityModel() { super(class_2960.method_60655("brinebex", "crystal_slime")); }
}
