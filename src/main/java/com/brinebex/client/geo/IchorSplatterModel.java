/*
 * GeckoLib model for the ichor splatter projectile, loading its geometry, texture and animations
 * from the ichor_blob_splatter asset id.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.projectile.IchorSplatterEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class IchorSplatterModel extends DefaultedEntityGeoModel<IchorSplatterEntity> {
    public IchorSplatterModel() { super(class_2960.method_60655("brinebex", "ichor_blob_splatter")); }
}
