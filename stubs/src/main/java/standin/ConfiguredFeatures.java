package standin;

/*
 * Host helper (not a Minecraft class): the configured features of data/<ns>/worldgen/configured_feature on the class
 * path, and the one kind the host places, the tree: a straight trunk and a blob of leaves, placed where it fits.
 */

import com.google.gson.JsonObject;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2397;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_2975;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ConfiguredFeatures {
    private static boolean loaded;

    private ConfiguredFeatures() {
    }

    /** The configured-feature registry, filled the first time: each file as its feature "type" with its "config". */
    public static synchronized SimpleRegistry<class_2975<?, ?>> registry() {
        SimpleRegistry<class_2975<?, ?>> registry = RegistryManager.INSTANCE.getOrCreate(class_7924.field_41239);
        if (!loaded) {
            loaded = true;
            DataFiles.read("worldgen/configured_feature").forEach((id, json) -> registry.add(
                    class_5321.method_29179(class_7924.field_41239, id),
                    new class_2975<>(json.getAsJsonObject().get("type").getAsString(), json.getAsJsonObject().getAsJsonObject("config"))));
        }
        return registry;
    }

    /**
     * Places a "minecraft:tree" with its trunk at {@code pos}: a straight trunk and a blob of leaves. It fails, placing
     * nothing, where the room the feature size asks for (from {@code pos} to one above the trunk) holds anything but
     * air and leaves; {@code pos} itself (the sapling) is replaced.
     */
    public static boolean place(class_2975<?, ?> feature, class_3218 world, class_5819 random, class_2338 pos) {
        if (!"minecraft:tree".equals(feature.comp_332())) {
            throw new IllegalStateException("The stand-in host places no " + feature.comp_332() + " feature");
        }
        JsonObject config = (JsonObject) feature.comp_333();
        JsonObject trunk = part(config, "trunk_placer", "minecraft:straight_trunk_placer");
        JsonObject foliage = part(config, "foliage_placer", "minecraft:blob_foliage_placer");
        JsonObject size = part(config, "minimum_size", "minecraft:two_layers_feature_size");
        int height = trunk.get("base_height").getAsInt() + random.method_43048(trunk.get("height_rand_a").getAsInt() + 1)
                + random.method_43048(trunk.get("height_rand_b").getAsInt() + 1);
        for (int dy = 0; dy <= height + 1; dy++) {
            int r = size.get(dy < size.get("limit").getAsInt() ? "lower_size" : "upper_size").getAsInt();
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    class_2338 p = pos.method_10069(dx, dy, dz);
                    if (world.method_31606(p) || !p.equals(pos) && !free(world.method_8320(p))) {
                        return false;
                    }
                }
            }
        }
        class_2680 log = state(part(config, "trunk_provider", "minecraft:simple_state_provider"));
        ArrayDeque<class_2338> queue = new ArrayDeque<>();
        Map<class_2338, Integer> distance = new HashMap<>();
        for (int dy = 0; dy < height; dy++) {
            world.method_8652(pos.method_10086(dy), log, 19);
            queue.add(pos.method_10086(dy));
            distance.put(pos.method_10086(dy), 0);
        }
        // The blob: `height` layers from `offset` above the trunk's top downwards, the top one a step narrower, corners cut.
        int radius = foliage.get("radius").getAsInt();
        for (int layer = 0; layer < foliage.get("height").getAsInt(); layer++) {
            int r = layer == 0 ? radius - 1 : radius;
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    class_2338 p = pos.method_10069(dx, height + foliage.get("offset").getAsInt() - layer, dz);
                    if ((Math.abs(dx) != r || Math.abs(dz) != r || r == 0) && !world.method_31606(p) && free(world.method_8320(p))) {
                        distance.put(p, 7);
                    }
                }
            }
        }
        // Each leaf's distance to the trunk through the leaves, as leaves keep it (7: none within 6).
        while (!queue.isEmpty()) {
            class_2338 p = queue.poll();
            for (class_2350 direction : class_2350.values()) {
                class_2338 next = p.method_10093(direction);
                if (distance.getOrDefault(next, 0) > distance.get(p) + 1) {
                    distance.put(next, distance.get(p) + 1);
                    queue.add(next);
                }
            }
        }
        class_2680 leaves = state(part(config, "foliage_provider", "minecraft:simple_state_provider"));
        distance.forEach((p, d) -> {
            if (d > 0) {
                world.method_8652(p, leaves.method_28498(class_2397.field_11199) ? leaves.method_11657(class_2397.field_11199, d) : leaves, 19);
            }
        });
        return true;
    }

    private static boolean free(class_2680 state) {
        return state.method_26215() || state.method_26204() instanceof class_2397;
    }

    /** The config's object under {@code name}, which must be of the one type the host knows there. */
    private static JsonObject part(JsonObject config, String name, String type) {
        JsonObject part = config.getAsJsonObject(name);
        if (!type.equals(part.get("type").getAsString())) {
            throw new IllegalStateException("The stand-in host knows no " + name + " of type " + part.get("type"));
        }
        return part;
    }

    /** A simple state provider's state: the named block's default state. */
    private static class_2680 state(JsonObject provider) {
        String name = provider.getAsJsonObject("state").get("Name").getAsString();
        return class_7923.field_41175.method_17966(class_2960.method_60654(name)).orElseThrow().method_9564();
    }
}
