/*
 * Binds the prismatic lacewing entity to the prismatic_lacewing geometry, texture and animation
 * files using GeckoLib's defaulted entity model path scheme.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.PrismaticLacewingEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class PrismaticLacewingEntityModel extends DefaultedEntityGeoModel<PrismaticLacewingEntity> {
    public PrismaticLacewingEntityModel() { super(class_2960.method_60655("brinebex", "prismatic_lacewing")); }
}
