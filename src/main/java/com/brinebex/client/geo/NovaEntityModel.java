/*
 * GeckoLib model for the Nova entity, with its geometry, texture and animations located from the
 * nova id.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.NovaEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class NovaEntityModel extends DefaultedEntityGeoModel<NovaEntity> {
    public NovaEntityModel() { super(class_2960.method_60655("brinebex", "nova")); }
}
