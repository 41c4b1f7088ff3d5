/*
 * Connects the Glomerling entity to the glomerling geometry, texture and animation files through
 * GeckoLib's defaulted path scheme.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.GlomerlingEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class GlomerlingEntityModel extends DefaultedEntityGeoModel<GlomerlingEntity> {
    public GlomerlingEntityModel() { super(class_2960.method_60655("brinebex", "glomerling")); }
}
