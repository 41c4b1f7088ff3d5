package net.minecraft;

/* Stand-in for Minecraft's Biome (intermediary class_1959): a biome as its data file describes it. */

import com.google.gson.JsonObject;

public final class class_1959 {
    private final JsonObject data;

    public class_1959(JsonObject data) {
        this.data = data;
    }
}
