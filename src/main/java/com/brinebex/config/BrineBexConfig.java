/*
 * Holds the gameplay tuning values as public fields with defaults, and moves them between a JSON
 * file (load, save), a network buffer (write, read) and other instances (copy, copyFrom). Values
 * coming from the buffer or from a successfully read file pass through clamp before they are
 * returned. A new field has to be added to copyFrom, write, read, load and save, with write and
 * read kept in the same order.
 */
package com.brinebex.config;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.brinebex.BrineBex;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_2540;
import net.minecraft.class_3532;

/**
 * Gameplay tuning values, read from and written to a JSON file and sent over the network.
 */
public final class BrineBexConfig {
    /**
     * Zero in forcedChunkLimit means no limit, and zero is also the lower bound that clamp uses
     * for that field.
     */
    public static final int UNLIMITED = 0;

    public static final int MIN_SPREAD_RATE = 10;
    public static final int MAX_SPREAD_RATE = 6400;
    public static final int MAX_LIMIT = 4096;
    public static final int MAX_CHUNKS_PER_CYCLE = 32;
    public static final int MIN_LAG_THRESHOLD_MS = 20;
    public static final int MAX_LAG_THRESHOLD_MS = 100;
    public static final int MIN_AUTO_LIMIT = 8;

    public boolean offlineSpread = true;
    public int forcedChunkLimit = UNLIMITED;
    public int chunksPerCycle = 4;
    public boolean autoThrottle = true;
    public int lagThresholdMillis = 45;
    public boolean crossConversion = false;
    public boolean betterSpread = false;
    public int spreadRate = 100;
    public boolean ignoreCreative = true;

    /**
     * Returns a new instance with the same field values, so changing the copy leaves this instance
     * as it was.
     */
    public BrineBexConfig copy() {
        BrineBexConfig copy = new BrineBexConfig();
        copy.copyFrom(this);
        return copy;
    }

    /**
     * Overwrites all nine fields from other; a field left out here would keep its old value after
     * a copy.
     */
    public void copyFrom(BrineBexConfig other) {
        offlineSpread = other.offlineSpread;
        forcedChunkLimit = other.forcedChunkLimit;
        chunksPerCycle = other.chunksPerCycle;
        autoThrottle = other.autoThrottle;
        lagThresholdMillis = other.lagThresholdMillis;
        crossConversion = other.crossConversion;
        betterSpread = other.betterSpread;
        spreadRate = other.spreadRate;
        ignoreCreative = other.ignoreCreative;
    }

    /**
     * Bounds each integer field in place and returns this so calls can be chained; the booleans
     * are not touched. For example, spreadRate 5 becomes 10, chunksPerCycle 0 becomes 1, and
     * forcedChunkLimit 5000 becomes 4096.
     */
    public BrineBexConfig clamp() {
        forcedChunkLimit = class_3532.method_15340(forcedChunkLimit, UNLIMITED, MAX_LIMIT);
        chunksPerCycle = class_3532.method_15340(chunksPerCycle, 1, MAX_CHUNKS_PER_CYCLE);
        lagThresholdMillis = class_3532.method_15340(lagThresholdMillis, MIN_LAG_THRESHOLD_MS, MAX_LAG_THRESHOLD_MS);
        spreadRate = class_3532.method_15340(spreadRate, MIN_SPREAD_RATE, MAX_SPREAD_RATE);
        return this;
    }

    public boolean isUnlimited() {
        return forcedChunkLimit == UNLIMITED;
    }

    /**
     * Writes the fields in declaration order. read must consume them in exactly this order with
     * the matching methods, or every later value is misread.
     */
    public void write(class_2540 buf) {
        buf.method_52964(offlineSpread);
        buf.method_10804(forcedChunkLimit);
        buf.method_10804(chunksPerCycle);
        buf.method_52964(autoThrottle);
        buf.method_10804(lagThresholdMillis);
        buf.method_52964(crossConversion);
        buf.method_52964(betterSpread);
        buf.method_10804(spreadRate);
        buf.method_52964(ignoreCreative);
    }

    /**
     * Builds a fresh config from the buffer and clamps it, so out-of-range values from the sender
     * are bounded.
     */
    public static BrineBexConfig read(class_2540 buf) {
        BrineBexConfig config = new BrineBexConfig();
        config.offlineSpread = buf.readBoolean();
        config.forcedChunkLimit = buf.method_10816();
        config.chunksPerCycle = buf.method_10816();
        config.autoThrottle = buf.readBoolean();
        config.lagThresholdMillis = buf.method_10816();
        config.crossConversion = buf.readBoolean();
        config.betterSpread = buf.readBoolean();
        config.spreadRate = buf.method_10816();
        config.ignoreCreative = buf.readBoolean();
        return config.clamp();
    }

    /**
     * A missing file is created from the defaults, and those defaults are returned. Keys that are
     * absent keep their defaults. A read failure (malformed JSON, a root that is not an object, or
     * a wrongly typed value) is logged and returns a brand-new default config, which drops values
     * already read. A file holding only spread_rate 9000 yields the defaults with spreadRate 6400.
     */
    public static BrineBexConfig load(Path path) {
        BrineBexConfig config = new BrineBexConfig();
        if (!Files.isRegularFile(path)) {
            config.save(path);
            return config;
        }
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            config.offlineSpread = bool(json, "offline_spread", config.offlineSpread);
            config.forcedChunkLimit = integer(json, "forced_chunk_limit", config.forcedChunkLimit);
            config.chunksPerCycle = integer(json, "chunks_per_cycle", config.chunksPerCycle);
            config.autoThrottle = bool(json, "auto_throttle", config.autoThrottle);
            config.lagThresholdMillis = integer(json, "lag_threshold_millis", config.lagThresholdMillis);
            config.crossConversion = bool(json, "cross_conversion", config.crossConversion);
            config.betterSpread = bool(json, "better_spread", config.betterSpread);
            config.spreadRate = integer(json, "spread_rate", config.spreadRate);
            config.ignoreCreative = bool(json, "ignore_creative", config.ignoreCreative);
        } catch (Exception e) {
            BrineBex.LOGGER.warn("[World Evils] Could not read {}, using defaults", path, e);
            return new BrineBexConfig();
        }
        return config.clamp();
    }

    /**
     * Uses the same keys that load reads and creates parent directories first. An IOException is
     * logged, not thrown, so the caller cannot tell that the write failed.
     */
    public void save(Path path) {
        JsonObject json = new JsonObject();
        json.addProperty("offline_spread", offlineSpread);
        json.addProperty("forced_chunk_limit", forcedChunkLimit);
        json.addProperty("chunks_per_cycle", chunksPerCycle);
        json.addProperty("auto_throttle", autoThrottle);
        json.addProperty("lag_threshold_millis", lagThresholdMillis);
        json.addProperty("cross_conversion", crossConversion);
        json.addProperty("better_spread", betterSpread);
        json.addProperty("spread_rate", spreadRate);
        json.addProperty("ignore_creative", ignoreCreative);
        try {
            if (path.getParent() != null) {
                Files.createDirectories(path.getParent());
            }
            try (Writer writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
                new GsonBuilder().setPrettyPrinting().create().toJson(json, writer);
            }
        } catch (IOException e) {
            BrineBex.LOGGER.warn("[World Evils] Could not write {}", path, e);
        }
    }

    /**
     * Returns fallback when the key is absent; a value that cannot be read as a boolean throws,
     * and load catches it.
     */
    private static boolean bool(JsonObject json, String key, boolean fallback) {
        return json.has(key) ? json.get(key).getAsBoolean() : fallback;
    }

    private static int integer(JsonObject json, String key, int fallback) {
        return json.has(key) ? json.get(key).getAsInt() : fallback;
    }
}
