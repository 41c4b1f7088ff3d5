package com.brinebex.client.geo;

import com.brinebex.entity.mob.AriesEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class AriesEntityModel extends DefaultedEntityGeoModel<AriesEntity> {
    /**
     * The name aries picks the geo, texture and animation files under entity folders.
     */
    public AriesEntityModel() { super(class_2960.method_60655("brinebex", "aries")); }
}
