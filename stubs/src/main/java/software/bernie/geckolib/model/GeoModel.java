package software.bernie.geckolib.model;

/* Stand-in for GeckoLib's GeoModel: where an animatable's model and texture files are, and its baked model. */

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2960;
import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;

public abstract class GeoModel<T extends GeoAnimatable> {
    private final Map<class_2960, BakedGeoModel> bakedModels = new HashMap<>();

    public abstract class_2960 getModelResource(T animatable, @Nullable GeoRenderer<T> renderer);

    public abstract class_2960 getTextureResource(T animatable, @Nullable GeoRenderer<T> renderer);

    /** The model baked from a geo resource, one per resource. */
    public BakedGeoModel getBakedModel(class_2960 location) {
        return bakedModels.computeIfAbsent(location, BakedGeoModel::new);
    }
}
