package software.bernie.geckolib.renderer.layer;

/* Stand-in for GeckoLib's AutoGlowingGeoLayer: redraws the model full-bright with the "_glowmask" texture next to the model's texture. */

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;

public class AutoGlowingGeoLayer<T extends GeoAnimatable> extends GeoRenderLayer<T> {
    private static final int FULL_BRIGHT = 0xF000F0;

    public AutoGlowingGeoLayer(GeoRenderer<T> renderer) {
        super(renderer);
    }

    /** The emissive layer of the glowmask texture (textures/entity/x.png gives textures/entity/x_glowmask.png), or null to skip. */
    @Nullable
    protected class_1921 getRenderType(T animatable, @Nullable class_4597 bufferSource) {
        class_2960 texture = getRenderer().getTextureLocation(animatable);
        String path = texture.method_12832();
        String glowmask = path.endsWith(".png") ? path.substring(0, path.length() - 4) + "_glowmask.png" : path + "_glowmask";
        // This stub makes the layer straight from the glowmask path without checking that the file
        // exists, where GeckoLib builds a generated emissive texture from the glowmask.
        return class_1921.method_42600(class_2960.method_60655(texture.method_12836(), glowmask));
    }

    @Override
    public void render(class_4587 poseStack, T animatable, BakedGeoModel bakedModel, @Nullable class_1921 renderType,
            class_4597 bufferSource, @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay,
            int renderColor) {
        class_1921 emissive = getRenderType(animatable, bufferSource);
        if (emissive == null) {
            return;
        }
        getRenderer().reRender(bakedModel, poseStack, bufferSource, animatable, emissive, bufferSource.getBuffer(emissive),
                partialTick, FULL_BRIGHT, packedOverlay, renderColor);
    }
}
