package software.bernie.geckolib.animatable;

/* Stand-in for GeckoLib's GeoEntity: a GeoAnimatable entity. */

public interface GeoEntity extends GeoAnimatable {
}
