/*
 * Connects unicorn entities to GeckoLib geometry, texture and animation found under the default
 * paths for 'unicorn'.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.UnicornEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class UnicornEntityModel extends DefaultedEntityGeoModel<UnicornEntity> {
    public UnicornEntityModel() { super(class_2960.method_60655("brinebex", "unicorn")); }
}
