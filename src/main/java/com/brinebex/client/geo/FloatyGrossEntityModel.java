/*
 * Renders the floaty gross entity with GeckoLib's defaulted model, deriving all three asset file
 * paths from floaty_gross.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.FloatyGrossEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class FloatyGrossEntityModel extends DefaultedEntityGeoModel<FloatyGrossEntity> {
    public FloatyGrossEntityModel() { super(class_2960.method_60655("brinebex", "floaty_gross")); }
}
