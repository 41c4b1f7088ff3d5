/*
 * GeckoLib defaulted model for the Aureus spawn entity, resolving each asset file from the
 * aureus_spawn id without overrides.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.AureusSpawnEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class AureusSpawnEntityModel extends DefaultedEntityGeoModel<AureusSpawnEntity> {
    public AureusSpawnEntityModel() { super(class_2960.method_60655("brinebex", "aureus_spawn")); }
}
