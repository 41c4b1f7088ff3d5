/*
 * Renders the Brain of Cthulhu with GeckoLib and treats entities whose isFake() is true
 * differently from real ones. For fakes, the colour's alpha follows getCloneOpacity and the render
 * type becomes a translucent one, while real bosses keep the library defaults. The two overrides
 * depend on each other, because the reduced alpha only shows on a translucent layer.
 */
package com.brinebex.client.render;

import com.brinebex.client.geo.BrainOfCthulhuModel;
import com.brinebex.entity.boss.BrainOfCthulhuEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import software.bernie.geckolib.object.Color;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

// fakes render translucent, with their alpha taken from the clone opacity
public class BrainOfCthulhuRenderer extends GeoEntityRenderer<BrainOfCthulhuEntity> {

    public BrainOfCthulhuRenderer(class_5617.class_5618 context) {
        super(context, new BrainOfCthulhuModel());
    }

    @Override
    public Color getRenderColor(BrainOfCthulhuEntity animatable, float partialTick, int packedLight) {
        Color base = super.getRenderColor(animatable, partialTick, packedLight);
        if (animatable.isFake()) {
            // Opacity is scaled to the 0..255 range and rounded: 0.5 gives 128 and 1.0 gives 255,
            // while red, green and blue stay as the parent computed them.
            int alpha = Math.round(animatable.getCloneOpacity() * 255);
            return Color.ofARGB(alpha, base.getRed(), base.getGreen(), base.getBlue());
        }
        return base;
    }

    @Override
    public class_1921 getRenderType(BrainOfCthulhuEntity animatable, class_2960 texture, class_4597 bufferSource, float partialTick) {
        // clones always use a translucent layer so their opacity shows
        if (animatable.isFake()) {
            return class_1921.method_29379(texture);
        }
        return super.getRenderType(animatable, texture, bufferSource, partialTick);
    }
}
