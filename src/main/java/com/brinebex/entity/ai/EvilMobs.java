package com.brinebex.entity.ai;

import com.brinebex.WorldEvil;
import com.brinebex.registry.ModTags;

import net.minecraft.class_1299;

import org.jetbrains.annotations.Nullable;

/**
 * Maps an entity type back to the {@link WorldEvil} it belongs to, using the
 * {@link ModTags} faction tags. This lets cross-evil conversion tell an evil mob's
 * own faction apart from the others.
 */
public final class EvilMobs {

    private EvilMobs() {}

    /** The evil a mob type belongs to, or {@code null} if it has no faction tag. */
    @Nullable
    public static WorldEvil evilOf(class_1299<?> type) {
        // Checked in this order, so a type with several faction tags resolves to the first match:
        // Corruption, then Crimson, Hallow, Astral.
        if (type.method_20210(ModTags.CORRUPTION_MOBS)) return WorldEvil.CORRUPTION;
        if (type.method_20210(ModTags.CRIMSON_MOBS)) return WorldEvil.CRIMSON;
        if (type.method_20210(ModTags.HALLOW_MOBS)) return WorldEvil.HALLOW;
        if (type.method_20210(ModTags.ASTRAL_MOBS)) return WorldEvil.ASTRAL;
        return null;
    }
}
