/*
 * Renders astral probe entities through GeckoLib's stock entity renderer; the
 * AstralProbeEntityModel created here decides which assets load.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.AstralProbeEntityModel;
import com.brinebex.entity.mob.AstralProbeEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AstralProbeEntityRenderer extends GeoEntityRenderer<AstralProbeEntity> {
    public AstralProbeEntityRenderer(class_5617.class_5618 ctx) { super(ctx, new AstralProbeEntityModel()); }
}
