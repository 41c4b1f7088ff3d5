/*
 * Queues registry entries per target registry and replays them once the game's RegisterEvent for
 * that registry fires. add records a deferred helper.register(id, value) call and hands the value
 * straight back; fire runs every call queued for the event's registry through one helper, so
 * entries must be added before that event.
 */
package com.brinebex.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Holds pending registry writes and flushes them when the game fires its
 * {@link RegisterEvent}.
 */
public final class PendingRegistry {

    /**
     * Each list keeps its entries in the order add was called.
     */
    private static final Map<ResourceKey<? extends Registry<?>>,
            List<Consumer<RegisterEvent.RegisterHelper<?>>>> PENDING = new LinkedHashMap<>();

    public static <R, T extends R> T add(ResourceKey<? extends Registry<R>> registry,
                                          ResourceLocation id, T value) {
        // The raw casts let a typed registration lambda join the wildcard-typed list.
        PENDING.computeIfAbsent(registry, k -> new ArrayList<>())
                .add((Consumer) (Consumer<RegisterEvent.RegisterHelper>) h -> h.register(id, value));
        return value;
    }

    public static void fire(RegisterEvent event) {
        var queued = PENDING.get(event.getRegistryKey());
        // An event for a registry with nothing queued does nothing.
        if (queued == null) return;
        event.register((ResourceKey) event.getRegistryKey(),
                (Consumer) (Consumer<RegisterEvent.RegisterHelper>) h -> queued.forEach(c -> c.accept(h)));
    }

    private PendingRegistry() {}
}
