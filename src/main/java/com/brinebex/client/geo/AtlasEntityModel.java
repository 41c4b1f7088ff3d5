/*
 * Atlas entity model whose geometry, texture and animation files are all located from the atlas
 * asset id.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.AtlasEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class AtlasEntityModel extends DefaultedEntityGeoModel<AtlasEntity> {
    public AtlasEntityModel() { super(class_2960.method_60655("brinebex", "atlas")); }
}
