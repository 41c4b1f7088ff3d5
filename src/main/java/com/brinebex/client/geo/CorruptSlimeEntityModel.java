/*
 * Maps the corrupt slime entity onto the corrupt_slime geometry, texture and animation files using
 * GeckoLib's defaulted entity model.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.CorruptSlimeEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class CorruptSlimeEntityModel extends DefaultedEntityGeoModel<CorruptSlimeEntity> {
    public CorruptSlimeEntityModel() { super(class_2960.method_60655("brinebex", "corrupt_slime")); }
}
