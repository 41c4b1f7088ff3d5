/*
 * Draws aureus spawn entities with GeckoLib's standard entity renderer; each renderer makes its
 * own AureusSpawnEntityModel, which supplies every asset path.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.AureusSpawnEntityModel;
import com.brinebex.entity.mob.AureusSpawnEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AureusSpawnEntityRenderer extends GeoEntityRenderer<AureusSpawnEntity> {
    public AureusSpawnEntityRenderer(class_5617.class_5618 ctx) { super(ctx, new AureusSpawnEntityModel()); }
}
