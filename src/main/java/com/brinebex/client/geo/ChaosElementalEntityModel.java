/*
 * Gives the chaos elemental entity its GeckoLib model, with geometry, texture and animation paths
 * derived from chaos_elemental by default.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.ChaosElementalEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class ChaosElementalEntityModel extends DefaultedEntityGeoModel<ChaosElementalEntity> {
    public ChaosElementalEntityModel() { super(class_2960.method_60655("brinebex", "chaos_elemental")); }
}
