package net.minecraft;

/*
 * Stand-in for Minecraft's ServerAdvancementLoader (intermediary class_2989): loads every data/<ns>/advancement/<path>.json
 * on the class path (its criteria, each one required, as when a file names no requirements) and answers advancements by id.
 */

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class class_2989 {
    private static final Logger LOGGER = LoggerFactory.getLogger("AdvancementLoader");

    private final Map<class_2960, class_8779> advancements = new LinkedHashMap<>();

    /** Loads the advancements now; a file without criteria is logged and skipped. */
    public class_2989() {
        for (Map.Entry<class_2960, JsonElement> file : standin.DataFiles.read("advancement").entrySet()) {
            class_2960 id = file.getKey();
            if (!(file.getValue() instanceof JsonObject json) || !(json.get("criteria") instanceof JsonObject criteria)
                    || criteria.size() == 0) {
                LOGGER.error("Skipped advancement {}: no criteria", id);
                continue;
            }
            advancements.put(id, new class_8779(Set.copyOf(criteria.keySet())));
        }
        LOGGER.info("Loaded {} advancements", advancements.size());
    }

    /** get: the advancement with this id, or null when it is not loaded. */
    public class_8779 method_12896(class_2960 id) {
        return advancements.get(id);
    }
}
