/*
 * Draws the Empress of Light boss through HallowGlowEntityRenderer and adjusts her look from
 * entity state. There is no death tilt, a hurt flash plays while she is hurt, and during the death
 * fade she uses a translucent layer with reduced alpha. From phase 2 on, her colour channels dim
 * and recover following breath(partialTick).
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.EmpressOfLightModel;
import com.brinebex.entity.boss.EmpressOfLightEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;

import software.bernie.geckolib.object.Color;

public class EmpressOfLightRenderer extends HallowGlowEntityRenderer<EmpressOfLightEntity> {

    private static final float BREATH_DEPTH = 0.18f;

    public EmpressOfLightRenderer(class_5617.class_5618 context) {
        super(context, new EmpressOfLightModel(), true, false);
    }

    /** No death tilt. */
    @Override
    protected float getDeathMaxRotation(EmpressOfLightEntity animatable, float partialTick) {
        return 0;
    }

    /**
     * Hurt overlay while her hurt timer runs.
     */
    @Override
    public int getPackedOverlay(EmpressOfLightEntity animatable, float u, float partialTick) {
        // method_23624 packs u together with a hurt flag that stays on while field_6235 is above
        // zero.
        return class_4608.method_23624(u, animatable.field_6235 > 0);
    }

    @Override
    public class_1921 getRenderType(EmpressOfLightEntity animatable, class_2960 texture, class_4597 bufferSource, float partialTick) {
        // while she fades, a translucent layer lets the alpha show
        if (animatable.deathFade(partialTick) < 1F) {
            return class_1921.method_23580(texture);
        }
        return super.getRenderType(animatable, texture, bufferSource, partialTick);
    }

    @Override
    public Color getRenderColor(EmpressOfLightEntity animatable, float partialTick, int packedLight) {
        Color base = super.getRenderColor(animatable, partialTick, packedLight);
        float fade = animatable.deathFade(partialTick);
        // Alpha is scaled by the fade first: an alpha of 255 at fade 0.5 becomes 128, and the
        // brightness step below keeps that alpha.
        if (fade < 1F) {
            base = Color.ofARGB(Math.round(base.getAlpha() * fade), base.getRed(), base.getGreen(), base.getBlue());
        }
        if (animatable.getPhase() < 2) {
            return base;
        }
        // A breath value of 1 keeps full brightness, while 0 dims it to 0.82, so a red of 200
        // becomes 164.
        float brightness = 1F - BREATH_DEPTH * (1F - animatable.breath(partialTick));
        return Color.ofARGB(base.getAlpha(), scale(base.getRed(), brightness),
                scale(base.getGreen(), brightness), scale(base.getBlue(), brightness));
    }

    private static int scale(int channel, float factor) {
        // The channel is rounded and clamped to 0..255 so the product always stays a valid colour
        // value.
        return class_3532.method_15340(Math.round(channel * factor), 0, 255);
    }
}
