/*
 * Binds rainbow slime entities to GeckoLib assets; the defaulted model derives the geo, texture
 * and animation paths from 'rainbow_slime'.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.RainbowSlimeEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class RainbowSlimeEntityModel extends DefaultedEntityGeoModel<RainbowSlimeEntity> {
    public RainbowSlimeEntityModel() { super(class_2960.method_60655("brinebex", "rainbow_slime")); }
}
