package standin;

/*
 * Host helper (not a Minecraft class): tag membership read from the class path's
 * data/<ns>/tags/<registry path>/<path>.json files (all copies merged, "replace" honoured,
 * nested #tags and {"id": ..., "required": false} entries resolved); results are cached.
 */

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6862;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Tags {
    private static final Map<String, Set<class_2960>> CACHE = new ConcurrentHashMap<>();

    private Tags() {
    }

    /** Whether the value with this id is in the tag. */
    public static boolean contains(class_6862<?> tag, class_2960 id) {
        return id != null && members(tag).contains(id);
    }

    /** Whether a registered value is in the tag (false when unregistered). */
    public static <T> boolean isIn(class_2378<T> registry, T value, class_6862<T> tag) {
        return registry.method_29113(value).map(k -> contains(tag, k.method_29177())).orElse(false);
    }

    /** The ids of every member of the tag (nested tags expanded); empty when no file defines it. */
    public static Set<class_2960> members(class_6862<?> tag) {
        return resolve(tag.comp_326().method_29177().method_12832(), tag.comp_327(), new HashSet<>());
    }

    private static Set<class_2960> resolve(String registryPath, class_2960 tagId, Set<String> visiting) {
        String cacheKey = registryPath + "|" + tagId;
        Set<class_2960> cached = CACHE.get(cacheKey);
        if (cached != null) return cached;
        if (!visiting.add(cacheKey)) return Set.of(); // a cycle: contributes nothing more
        Set<class_2960> result = new LinkedHashSet<>();
        String path = "data/" + tagId.method_12836() + "/tags/" + registryPath + "/" + tagId.method_12832() + ".json";
        for (JsonObject file : read(path)) {
            if (file.has("replace") && file.get("replace").getAsBoolean()) result.clear();
            if (!file.has("values")) continue;
            for (JsonElement entry : file.getAsJsonArray("values")) {
                String ref = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString() : entry.getAsString();
                if (ref.startsWith("#")) {
                    result.addAll(resolve(registryPath, class_2960.method_60654(ref.substring(1)), visiting));
                } else {
                    result.add(class_2960.method_60654(ref));
                }
            }
        }
        visiting.remove(cacheKey);
        Set<class_2960> members = Collections.unmodifiableSet(result);
        CACHE.put(cacheKey, members);
        return members;
    }

    private static java.util.List<JsonObject> read(String path) {
        java.util.List<JsonObject> files = new java.util.ArrayList<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = Tags.class.getClassLoader();
        try {
            Enumeration<URL> urls = loader.getResources(path);
            Set<String> seen = new HashSet<>();
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if (!seen.add(url.toString())) continue;
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    files.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read tag file " + path, e);
        }
        return files;
    }
}
