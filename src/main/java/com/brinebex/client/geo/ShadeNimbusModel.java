/*
 * Maps shade nimbus entities to GeckoLib assets whose three default paths all come from the
 * 'shade_nimbus' id.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.ShadeNimbusEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class ShadeNimbusModel extends DefaultedEntityGeoModel<ShadeNimbusEntity> {
    public ShadeNimbusModel() { super(class_2960.method_60655("brinebex", "shade_nimbus")); }
}
