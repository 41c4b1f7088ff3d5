/*
 * Renders the astral probe entity through GeckoLib's defaulted model, with all three asset paths
 * built from astral_probe.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.AstralProbeEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class AstralProbeEntityModel extends DefaultedEntityGeoModel<AstralProbeEntity> {
    public AstralProbeEntityModel() { super(class_2960.method_60655("brinebex", "astral_probe")); }
}
