package software.bernie.geckolib.animation;

/* Stand-in for GeckoLib's AnimationState: what a controller's state handler sees (movement). */

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationState<T extends GeoAnimatable> {
    private final float limbSwing;
    private final float limbSwingAmount;
    private final boolean isMoving;
    private AnimationController<T> controller;

    /**
     * The animatable and partial tick are dropped, and neither limb value has a getter, unlike
     * GeckoLib's state.
     */
    public AnimationState(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving) {
        this.limbSwing = limbSwing;
        this.limbSwingAmount = limbSwingAmount;
        this.isMoving = isMoving;
    }

    public boolean isMoving() {
        return isMoving;
    }

    public AnimationState<T> withController(AnimationController<T> controller) {
        this.controller = controller;
        return this;
    }

    public void setAnimation(RawAnimation animation) {
        if (controller != null) {
            controller.setAnimation(animation);
        }
    }

    public PlayState setAndContinue(RawAnimation animation) {
        setAnimation(animation);
        return PlayState.CONTINUE;
    }
}
