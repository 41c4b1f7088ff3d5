package com.brinebex;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_3542;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * The biome evil a world belongs to. Corruption or crimson is picked from the
 * world seed by {@link #forSeed}.
 */
public enum WorldEvil implements class_3542 {
    CORRUPTION("corruption"),
    CRIMSON("crimson"),
    /**
     * Never returned by {@link #forSeed}, and the only value that is not a
     * hostile evil.
     */
    HALLOW("hallow"),
    /**
     * Never returned by {@link #forSeed}.
     */
    ASTRAL("astral");

    /**
     * The serialized form is the name string, so renaming one changes how stored values read back.
     */
    public static final Codec<WorldEvil> CODEC = class_3542.method_28140(WorldEvil::values);
    /**
     * Encodes by ordinal and decodes with floorMod, so any int maps to a constant: -1 gives ASTRAL
     * and 4 gives CORRUPTION. Reordering constants changes what is sent.
     */
    public static final class_9139<ByteBuf, WorldEvil> PACKET_CODEC =
            class_9135.field_48550.method_56432(i -> values()[Math.floorMod(i, values().length)], Enum::ordinal);

    private final String name;

    WorldEvil(String name) {
        this.name = name;
    }

    @Override
    public String method_15434() {
        return this.name;
    }

    /** Whether this identity's grounds are EVIL (i.e. everything but the hallow). */
    public boolean isHostileEvil() {
        return this != HALLOW;
    }

    /**
     * Mixes the world seed and picks corruption or crimson from the low bit,
     * so the same seed always gives the same evil.
     */
    public static WorldEvil forSeed(long worldSeed) {
        // Seed 0 stays 0 through every step, so it yields CORRUPTION.
        long h = worldSeed * 0x9E3779B97F4A7C15L;
        h ^= h >>> 31;
        h *= 0xBF58476D1CE4E5B9L;
        h ^= h >>> 27;
        return (h & 1L) == 0L ? CORRUPTION : CRIMSON;
    }
}
