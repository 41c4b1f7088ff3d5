package software.bernie.geckolib.model;

/* Stand-in for GeckoLib's DefaultedEntityGeoModel: builds all three resource paths from one entity asset name. */

import net.minecraft.class_2960;
import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

/**
 * Unlike GeckoLib's, the paths are fixed at construction, with no alternative model, texture or
 * animation paths and no head turning.
 */
public class DefaultedEntityGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final class_2960 modelPath;
    private final class_2960 texturePath;
    private final class_2960 animationsPath;

    /** @param assetSubpath e.g. brinebex:slimer gives geo/entity/slimer.geo.json, textures/entity/slimer.png, animations/entity/slimer.animation.json */
    public DefaultedEntityGeoModel(class_2960 assetSubpath) {
        String ns = assetSubpath.method_12836();
        String path = assetSubpath.method_12832();
        this.modelPath = class_2960.method_60655(ns, "geo/entity/" + path + ".geo.json");
        this.texturePath = class_2960.method_60655(ns, "textures/entity/" + path + ".png");
        this.animationsPath = class_2960.method_60655(ns, "animations/entity/" + path + ".animation.json");
    }

    @Override
    public class_2960 getModelResource(T animatable, @Nullable GeoRenderer<T> renderer) {
        return modelPath;
    }

    @Override
    public class_2960 getTextureResource(T animatable, @Nullable GeoRenderer<T> renderer) {
        return texturePath;
    }

    public class_2960 getAnimationResource(T animatable) {
        return animationsPath;
    }
}
