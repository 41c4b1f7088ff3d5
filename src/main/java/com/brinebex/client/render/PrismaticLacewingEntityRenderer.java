/*
 * Uses the shared afterimage renderer for PrismaticLacewingEntity with a glow layer and hue-tinted
 * colour on the model and its afterimages, while the base pass keeps the default render type.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.PrismaticLacewingEntityModel;
import com.brinebex.entity.mob.PrismaticLacewingEntity;

import net.minecraft.class_5617;

public class PrismaticLacewingEntityRenderer extends HallowGlowEntityRenderer<PrismaticLacewingEntity> {
    public PrismaticLacewingEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, new PrismaticLacewingEntityModel(), true, true);
    }
}
