/*
 * GeckoLib model for the Eye Creeper boss entity, resolving its geometry, texture and animations
 * from the eye_creeper id.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.boss.EyeCreeperEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class EyeCreeperModel extends DefaultedEntityGeoModel<EyeCreeperEntity> {
    public EyeCreeperModel() { super(class_2960.method_60655("brinebex", "eye_creeper")); }
}
