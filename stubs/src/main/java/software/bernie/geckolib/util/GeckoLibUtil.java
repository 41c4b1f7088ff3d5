package software.bernie.geckolib.util;

/* Stand-in for GeckoLib's GeckoLibUtil: creates an animatable's instance cache. */

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.InstancedAnimatableInstanceCache;

public final class GeckoLibUtil {
    private GeckoLibUtil() {
    }

    public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) {
        // Always instanced here; GeckoLib gives a singleton cache to animatables that are neither
        // entities nor block entities.
        return new InstancedAnimatableInstanceCache(animatable);
    }
}
