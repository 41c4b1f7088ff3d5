package standin;

/* Host helper (not a Minecraft class): fills the biome registry from the biome data files on the class path. */

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public final class Biomes {
    private static boolean loaded;

    private Biomes() {
    }

    /**
     * The biome registry, filled the first time: every {@code data/<ns>/worldgen/biome/<path>.json} on the class path
     * (directories and jars), then each vanilla biome named in class_1972 that no file gave.
     */
    public static synchronized SimpleRegistry<class_1959> registry() {
        SimpleRegistry<class_1959> registry = RegistryManager.INSTANCE.getOrCreate(class_7924.field_41236);
        if (!loaded) {
            loaded = true;
            DataFiles.read("worldgen/biome").forEach((id, json) -> {
                class_5321<class_1959> key = class_5321.method_29179(class_7924.field_41236, id);
                registry.add(key, new class_1959(json.getAsJsonObject()));
            });
            for (Field field : class_1972.class.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == class_5321.class) {
                    try {
                        @SuppressWarnings("unchecked")
                        class_5321<class_1959> key = (class_5321<class_1959>) field.get(null);
                        if (!registry.method_35842(key)) {
                            registry.add(key, new class_1959(new JsonObject()));
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return registry;
    }
}
