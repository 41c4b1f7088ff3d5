package software.bernie.geckolib.animatable;

/* Stand-in for GeckoLib's GeoEntity: a GeoAnimatable entity whose animation tick is its age. */

import net.minecraft.class_1297;

public interface GeoEntity extends GeoAnimatable {
    @Override
    default double getTick(Object entity) {
        return ((class_1297) entity).field_6012;
    }
}
