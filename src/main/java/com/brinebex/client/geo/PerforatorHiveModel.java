/*
 * GeckoLib model for the Perforator Hive boss entity; all three of its asset paths derive from the
 * perforator_hive id.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.boss.PerforatorHiveEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class PerforatorHiveModel extends DefaultedEntityGeoModel<PerforatorHiveEntity> {
    public PerforatorHiveModel() { super(class_2960.method_60655("brinebex", "perforator_hive")); }
}
