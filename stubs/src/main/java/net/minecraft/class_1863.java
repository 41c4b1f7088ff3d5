package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * Stand-in for Minecraft's ServerRecipeManager (intermediary class_1863): loads every data/<ns>/recipe/<path>.json on the
 * class path through the MapCodec of the serializer its "type" names, and answers getFirstMatch.
 */
public class class_1863 {
    private static final Logger LOGGER = LoggerFactory.getLogger("RecipeManager");
    private static final class_5321<class_2378<class_1860<?>>> RECIPE_KEY = class_5321.method_29180(class_2960.method_60656("recipe"));

    private final Map<class_5321<class_1860<?>>, class_8786<?>> recipes = new LinkedHashMap<>();

    /** Loads the recipes now; a file that fails to decode is logged and skipped. */
    public class_1863() {
        // The vanilla items and recipe serializers must be registered before any recipe names them.
        class_1802.field_8162.method_8389();
        class_1865.field_17347.method_53736();
        for (Map.Entry<class_2960, JsonElement> file : standin.DataFiles.read("recipe").entrySet()) {
            class_2960 id = file.getKey();
            decode(file.getValue()).ifPresentOrElse(
                    recipe -> {
                        class_5321<class_1860<?>> key = class_5321.method_29179(RECIPE_KEY, id);
                        recipes.put(key, new class_8786<>(key, recipe));
                    },
                    () -> LOGGER.error("Skipped recipe {}", id));
        }
        LOGGER.info("Loaded {} recipes", recipes.size());
    }

    private static Optional<class_1860<?>> decode(JsonElement json) {
        if (!(json instanceof JsonObject object) || !object.has("type")) {
            return Optional.empty();
        }
        class_2960 type = class_2960.method_12829(object.get("type").getAsString());
        class_1865<?> serializer = type == null ? null : class_7923.field_41189.method_63535(type);
        if (serializer == null) {
            LOGGER.error("Unknown recipe serializer {}", object.get("type"));
            return Optional.empty();
        }
        DataResult<? extends class_1860<?>> result = serializer.method_53736().codec().parse(JsonOps.INSTANCE, json);
        return result.<class_1860<?>>map(recipe -> recipe).resultOrPartial(LOGGER::error);
    }

    /** getFirstMatch: the first loaded recipe of the type that matches the input. */
    @SuppressWarnings("unchecked")
    public <I extends class_9695, T extends class_1860<I>> Optional<class_8786<T>> method_8132(class_3956<T> type, I input, class_1937 world) {
        for (class_8786<?> entry : recipes.values()) {
            if (entry.comp_1933().method_17716() == type && ((T) entry.comp_1933()).method_8115(input, world)) {
                return Optional.of((class_8786<T>) entry);
            }
        }
        return Optional.empty();
    }

    /** values: every loaded recipe. */
    public Collection<class_8786<?>> method_8126() {
        return recipes.values();
    }
}
