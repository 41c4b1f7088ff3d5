/*
 * Illuminant slime entity model; its geometry, texture and animation file paths all come from
 * illuminant_slime through GeckoLib's defaulted entity model.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.IlluminantSlimeEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class IlluminantSlimeEntityModel extends DefaultedEntityGeoModel<IlluminantSlimeEntity> {
    public IlluminantSlimeEntityModel() { super(class_2960.method_60655("brinebex", "illuminant_slime")); }
}
