package software.bernie.geckolib.animatable;

/* Stand-in for GeckoLib's GeoAnimatable: an object that registers animation controllers and owns an instance cache. */

import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;

public interface GeoAnimatable {
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    AnimatableInstanceCache getAnimatableInstanceCache();
}
