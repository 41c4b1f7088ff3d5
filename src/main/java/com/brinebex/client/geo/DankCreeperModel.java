/*
 * Binds the Dank Creeper entity to the dank_creeper geometry, texture and animation files with no
 * per-entity overrides.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.DankCreeperEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class DankCreeperModel extends DefaultedEntityGeoModel<DankCreeperEntity> {
    public DankCreeperModel() { super(class_2960.method_60655("brinebex", "dank_creeper")); }
}
