/*
 * Herpling entity model whose geometry, texture and animation paths GeckoLib derives from the
 * herpling id without overrides.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.HerplingEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class HerplingEntityModel extends DefaultedEntityGeoModel<HerplingEntity> {
    public HerplingEntityModel() { super(class_2960.method_60655("brinebex", "herpling")); }
}
