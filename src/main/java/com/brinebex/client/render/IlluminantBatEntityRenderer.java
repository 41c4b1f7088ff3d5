/*
 * Gives IlluminantBatEntity the shared afterimage renderer with a glow layer and untinted white
 * afterimages, while the base pass keeps its default render type.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.IlluminantBatEntityModel;
import com.brinebex.entity.mob.IlluminantBatEntity;

import net.minecraft.class_5617;

public class IlluminantBatEntityRenderer extends HallowGlowEntityRenderer<IlluminantBatEntity> {
    public IlluminantBatEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, new IlluminantBatEntityModel(), true, false);
    }
}
