package com.brinebex.client.render;

import com.brinebex.client.geo.ChaosElementalEntityModel;
import com.brinebex.entity.mob.ChaosElementalEntity;

import net.minecraft.class_5617;

/**
 * Chaos Elemental - rendered through {@link HallowGlowEntityRenderer}, with an
 * emissive layer and no hue tint.
 */
public class ChaosElementalEntityRenderer extends HallowGlowEntityRenderer<ChaosElementalEntity> {

    public ChaosElementalEntityRenderer(class_5617.class_5618 context) {
        // The two flags go to HallowGlowEntityRenderer. EmpressOfLightRenderer passes the same
        // pair.
        super(context, new ChaosElementalEntityModel(), true, false);
    }
}
