/*
 * Gives the illuminant bat entity a GeckoLib defaulted model, with all of its asset paths derived
 * from illuminant_bat.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.IlluminantBatEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class IlluminantBatEntityModel extends DefaultedEntityGeoModel<IlluminantBatEntity> {
    public IlluminantBatEntityModel() { super(class_2960.method_60655("brinebex", "illuminant_bat")); }
}
