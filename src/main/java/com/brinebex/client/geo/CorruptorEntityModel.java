/*
 * Corruptor entity model; GeckoLib's defaulted superclass derives all three of its asset paths
 * from the corruptor id.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.CorruptorEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class CorruptorEntityModel extends DefaultedEntityGeoModel<CorruptorEntity> {
    public CorruptorEntityModel() { super(class_2960.method_60655("brinebex", "corruptor")); }
}
