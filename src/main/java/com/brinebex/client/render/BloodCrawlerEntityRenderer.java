/*
 * Draws blood crawler entities with GeckoLib's standard entity renderer and leaves the choice of
 * geometry, texture and animation to BloodCrawlerEntityModel.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.BloodCrawlerEntityModel;
import com.brinebex.entity.mob.BloodCrawlerEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BloodCrawlerEntityRenderer extends GeoEntityRenderer<BloodCrawlerEntity> {
    public BloodCrawlerEntityRenderer(class_5617.class_5618 ctx) { super(ctx, new BloodCrawlerEntityModel()); }
}
