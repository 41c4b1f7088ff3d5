/*
 * Face monster entity model that lets GeckoLib build its geometry, texture and animation paths
 * from the face_monster id.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.FaceMonsterEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class FaceMonsterEntityModel extends DefaultedEntityGeoModel<FaceMonsterEntity> {
    public FaceMonsterEntityModel() { super(class_2960.method_60655("brinebex", "face_monster")); }
}
