/*
 * Draws Astraglomerate entities with GeckoLib's standard entity renderer and hands every asset
 * lookup to a fresh AstraglomerateEntityModel.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.AstraglomerateEntityModel;
import com.brinebex.entity.mob.AstraglomerateEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AstraglomerateEntityRenderer extends GeoEntityRenderer<AstraglomerateEntity> {
    public AstraglomerateEntityRenderer(class_5617.class_5618 ctx) { super(ctx, new AstraglomerateEntityModel()); }
}
