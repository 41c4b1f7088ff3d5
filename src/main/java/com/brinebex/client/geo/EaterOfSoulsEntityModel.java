/*
 * Gives the Eater of Souls entity a GeckoLib defaulted model whose geometry, texture and
 * animations come from eater_of_souls.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.EaterOfSoulsEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class EaterOfSoulsEntityModel extends DefaultedEntityGeoModel<EaterOfSoulsEntity> {
    public EaterOfSoulsEntityModel() { super(class_2960.method_60655("brinebex", "eater_of_souls")); }
}
