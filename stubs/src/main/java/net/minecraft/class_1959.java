package net.minecraft;

/* Stand-in for Minecraft's Biome (intermediary class_1959): a biome as its data file describes it. */

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class class_1959 {
    private final JsonObject data;

    public class_1959(JsonObject data) {
        this.data = data;
    }

    /** getSkyColor: the "sky_color" of the file's "effects" (0 when the file gives none). */
    public int method_8697() {
        JsonObject effects = data.getAsJsonObject("effects");
        return effects != null && effects.has("sky_color") ? effects.get("sky_color").getAsInt() : 0;
    }

    /** Host: the file's "spawners" entries for the spawn group (by its name), each a "type" with its "weight". */
    public JsonArray spawners(String group) {
        JsonObject spawners = data.getAsJsonObject("spawners");
        return spawners != null && spawners.has(group) ? spawners.getAsJsonArray(group) : new JsonArray();
    }
}
