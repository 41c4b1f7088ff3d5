package software.bernie.geckolib.cache.object;

/* Stand-in for GeckoLib's BakedGeoModel: a baked model, known here only by the resource it was baked from (the host bakes no geometry). */

import net.minecraft.class_2960;

public record BakedGeoModel(class_2960 resource) {
}
