package software.bernie.geckolib.renderer;

/* Stand-in for GeckoLib's GeoEntityRenderer: runs a GeckoLib entity's animation controllers and renders it through the GeoRenderer hooks, then its render layers. */

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_10017;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;
import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoEntityRenderer<T extends class_1297 & GeoAnimatable> extends class_897<T, class_10017> implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    /** The entity of the coming render, set with its render state and cleared after the render. */
    @Nullable
    protected T animatable;
    protected float partialTick;

    public GeoEntityRenderer(class_5617.class_5618 context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return model;
    }

    @Nullable
    public T getAnimatable() {
        return animatable;
    }

    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
        renderLayers.add(renderLayer);
        return this;
    }

    @Override
    public class_10017 method_55269() {
        return new class_10017();
    }

    @Override
    public void method_62354(T entity, class_10017 state, float partialTick) {
        super.method_62354(entity, state, partialTick);
        this.animatable = entity;
        this.partialTick = partialTick;
    }

    /** Red while hurt or dying; u is the white flash. */
    @Override
    public int getPackedOverlay(T animatable, float u, float partialTick) {
        if (!(animatable instanceof class_1309 living)) {
            return class_4608.field_21444;
        }
        return class_4608.method_23624(u, living.field_6235 > 0 || living.field_6213 > 0);
    }

    @Override
    public void method_3936(class_10017 renderState, class_4587 poseStack, class_4597 bufferSource, int packedLight) {
        T animatable = this.animatable;
        if (animatable != null) {
            float partialTick = this.partialTick;
            class_1921 renderType = getRenderType(animatable, getTextureLocation(animatable), bufferSource, partialTick);
            class_4588 buffer = renderType == null ? null : bufferSource.getBuffer(renderType);
            BakedGeoModel bakedModel = model.getBakedModel(model.getModelResource(animatable, this));
            int renderColor = getRenderColor(animatable, partialTick, packedLight).argbInt();
            int packedOverlay = getPackedOverlay(animatable, 0.0F, partialTick);
            poseStack.method_22903();
            preRender(poseStack, animatable, bakedModel, bufferSource, buffer, false, partialTick, packedLight, packedOverlay, renderColor);
            actuallyRender(poseStack, animatable, bakedModel, renderType, bufferSource, buffer, false, partialTick, packedLight,
                    packedOverlay, renderColor);
            for (GeoRenderLayer<T> layer : renderLayers) {
                layer.render(poseStack, animatable, bakedModel, renderType, bufferSource, buffer, partialTick, packedLight,
                        packedOverlay, renderColor);
            }
            postRender(poseStack, animatable, bakedModel, bufferSource, buffer, false, partialTick, packedLight, packedOverlay, renderColor);
            poseStack.method_22909();
        }
        this.animatable = null;
        super.method_3936(renderState, poseStack, bufferSource, packedLight);
    }

    /**
     * Runs the animations (not again for a re-render), turns the model to the entity's body yaw and tilts it while
     * dying, then draws it (no geometry here).
     */
    @Override
    public void actuallyRender(class_4587 poseStack, T animatable, BakedGeoModel model, @Nullable class_1921 renderType,
            class_4597 bufferSource, @Nullable class_4588 buffer, boolean isReRender, float partialTick, int packedLight,
            int packedOverlay, int renderColor) {
        if (!isReRender) {
            handleAnimations(animatable, partialTick);
        }
        poseStack.method_22903();
        float yaw;
        float nativeScale = 1.0F;
        if (animatable instanceof class_1309 living) {
            yaw = living.field_6220 + partialTick * (living.field_6283 - living.field_6220);
            nativeScale = living.method_55693();
        } else {
            yaw = animatable.field_5982 + partialTick * (animatable.method_36454() - animatable.field_5982);
        }
        applyRotations(animatable, poseStack, animatable.field_6012 + partialTick, yaw, partialTick, nativeScale);
        GeoRenderer.super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender,
                partialTick, packedLight, packedOverlay, renderColor);
        poseStack.method_22909();
    }

    /**
     * The animatable's manager for the entity (whose first use has the animatable register its controllers) runs each
     * controller's state handler. The host keeps no limb animation: the swing amount is the entity's horizontal
     * movement this tick (times four, at most one), and the entity is moving from 0.15 on.
     */
    private void handleAnimations(T animatable, float partialTick) {
        double dx = animatable.method_23317() - animatable.field_6014;
        double dz = animatable.method_23321() - animatable.field_5969;
        float limbSwingAmount = (float) Math.min(Math.sqrt(dx * dx + dz * dz) * 4.0, 1.0);
        AnimationState<T> state = new AnimationState<>(animatable, 0.0F, limbSwingAmount, partialTick, limbSwingAmount >= 0.15F);
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(animatable.method_5628());
        for (AnimationController<T> controller : manager.getAnimationControllers().values()) {
            controller.handleAnimationState(state);
        }
    }

    protected void applyRotations(T animatable, class_4587 poseStack, float ageInTicks, float rotationYaw,
            float partialTick, float nativeScale) {
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(180.0F - rotationYaw));
        if (animatable instanceof class_1309 living && living.field_6213 > 0) {
            // The tilt grows with the square root of the time dying, reaching the maximum after 12.5 ticks.
            float dying = (living.field_6213 + partialTick - 1.0F) / 20.0F * 1.6F;
            float tilt = Math.min((float) Math.sqrt(Math.max(dying, 0.0F)), 1.0F);
            poseStack.method_22907(class_7833.field_40718.rotationDegrees(tilt * getDeathMaxRotation(animatable, partialTick)));
        }
    }

    /** The sideways tilt of a dead entity, in degrees. */
    protected float getDeathMaxRotation(T animatable, float partialTick) {
        return 90.0F;
    }
}
