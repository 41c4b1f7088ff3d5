package software.bernie.geckolib.renderer;

/* Stand-in for GeckoLib's GeoRenderer: the hooks a GeckoLib renderer runs for each pass; the host bakes no geometry, so no model vertices are drawn. */

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.object.Color;

public interface GeoRenderer<T extends GeoAnimatable> {
    GeoModel<T> getGeoModel();

    default class_2960 getTextureLocation(T animatable) {
        return getGeoModel().getTextureResource(animatable, this);
    }

    /** The layer the model is drawn in: cutout without culling unless a renderer picks another. */
    default class_1921 getRenderType(T animatable, class_2960 texture, @Nullable class_4597 bufferSource, float partialTick) {
        return class_1921.method_23578(texture);
    }

    default Color getRenderColor(T animatable, float partialTick, int packedLight) {
        return Color.WHITE;
    }

    default int getPackedOverlay(T animatable, float u, float partialTick) {
        return class_4608.field_21444;
    }

    default void preRender(class_4587 poseStack, T animatable, BakedGeoModel model, @Nullable class_4597 bufferSource,
            @Nullable class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int renderColor) {
    }

    /** Draws the model's bones; a stand-in model has none. */
    default void actuallyRender(class_4587 poseStack, T animatable, BakedGeoModel model, @Nullable class_1921 renderType,
            class_4597 bufferSource, @Nullable class_4588 buffer, boolean isReRender, float partialTick, int packedLight,
            int packedOverlay, int renderColor) {
    }

    default void postRender(class_4587 poseStack, T animatable, BakedGeoModel model, @Nullable class_4597 bufferSource,
            @Nullable class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int renderColor) {
    }

    /** Draws the model again in another layer (render layers use this); every hook sees isReRender = true. */
    default void reRender(BakedGeoModel model, class_4587 poseStack, class_4597 bufferSource, T animatable,
            class_1921 renderType, class_4588 buffer, float partialTick, int packedLight, int packedOverlay, int renderColor) {
        poseStack.method_22903();
        preRender(poseStack, animatable, model, bufferSource, buffer, true, partialTick, packedLight, packedOverlay, renderColor);
        actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, true, partialTick, packedLight,
                packedOverlay, renderColor);
        postRender(poseStack, animatable, model, bufferSource, buffer, true, partialTick, packedLight, packedOverlay, renderColor);
        poseStack.method_22909();
    }
}
