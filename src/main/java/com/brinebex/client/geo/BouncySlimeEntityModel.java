/*
 * Bouncy slime entity model; the defaulted superclass builds its geometry, texture and animation
 * paths from bouncy_slime.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.BouncySlimeEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class BouncySlimeEntityModel extends DefaultedEntityGeoModel<BouncySlimeEntity> {
    public BouncySlimeEntityModel() { super(class_2960.method_60655("brinebex", "bouncy_slime")); }
}
