/*
 * GeckoLib model for the astral slime entity; its geometry, texture and animation paths all derive
 * from astral_slime.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.AstralSlimeEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class AstralSlimeEntityModel extends DefaultedEntityGeoModel<AstralSlimeEntity> {
    public AstralSlimeEntityModel() { super(class_2960.method_60655("brinebex", "astral_slime")); }
}
