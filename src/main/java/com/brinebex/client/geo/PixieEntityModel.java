/*
 * Pixie entity model whose geometry, texture and animation files GeckoLib locates from the pixie
 * asset id.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.PixieEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class PixieEntityModel extends DefaultedEntityGeoModel<PixieEntity> {
    public PixieEntityModel() { super(class_2960.method_60655("brinebex", "pixie")); }
}
