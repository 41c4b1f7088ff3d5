/*
 * Renders the face monster with FaceMonsterEntityModel through GeckoLib's default
 * GeoEntityRenderer, without layers or overrides.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.FaceMonsterEntityModel;
import com.brinebex.entity.mob.FaceMonsterEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class FaceMonsterEntityRenderer extends GeoEntityRenderer<FaceMonsterEntity> {

    public FaceMonsterEntityRenderer(class_5617.class_5618 context) {
        super(context, new FaceMonsterEntityModel());
    }
}
