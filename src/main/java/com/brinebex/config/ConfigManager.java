package com.brinebex.config;

import com.brinebex.BrineBex;
import com.brinebex.world.EvilFeatures;
import com.brinebex.world.EvilWorldState;

import java.nio.file.Path;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Holds the active config: loads it from the server's file when the server
 * starts, applies edits from commands and clients, and keeps every connected
 * player in sync with it through the payloads in {@link ConfigPayloads}.
 */
public final class ConfigManager {

    /**
     * The path is resolved inside the loader's config directory by localPath.
     */
    private static final String FILE_NAME = "brinebex.json";

    /** The single, authoritative config. {@link #apply} copies an already-clamped
     *  replacement into this same instance. */
    private static BrineBexConfig active = new BrineBexConfig();

    /**
     * This returns the live instance itself. Editing it directly skips clamping, saving and
     * broadcasting, which is why command edits copy it first.
     */
    public static BrineBexConfig active() {
        return active;
    }

    /** Where this instance of the mod reads and writes its own config file. */
    public static Path localPath() {
        return FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
    }

    /**
     * Registers the config payloads, loads the config when the server starts,
     * and hooks up syncing on join and the client request/update receivers.
     */
    public static void init() {
        // Sync travels server to client only; Update and Request travel client to server only. The
        // types are registered here before any receiver is set up or any send happens.
        PayloadTypeRegistry.playS2C().register(ConfigPayloads.Sync.ID, ConfigPayloads.Sync.CODEC);
        PayloadTypeRegistry.playC2S().register(ConfigPayloads.Update.ID, ConfigPayloads.Update.CODEC);
        PayloadTypeRegistry.playC2S().register(ConfigPayloads.Request.ID, ConfigPayloads.Request.CODEC);

        ServerLifecycleEvents.SERVER_STARTING.register(server -> {
            // This is the only place active is replaced rather than copied into, so references
            // taken before server start keep the old instance.
            active = BrineBexConfig.load(localPath());
            EvilFeatures.onConfigChanged(active);
            BrineBex.LOGGER.info("[World Evils] Frontier cap: {}, auto-throttle {} above {} ms/tick, spread {}%",
                    active.isUnlimited() ? "unlimited" : active.forcedChunkLimit,
                    active.autoThrottle ? "on" : "off", active.lagThresholdMillis,
                    active.spreadRate);
        });

        // A new connection should immediately learn the current value, the
        // instant it joins, instead of showing a stale default until changed.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> syncTo(handler.method_32311()));

        ServerPlayNetworking.registerGlobalReceiver(ConfigPayloads.Request.ID, (payload, context) -> {
            // re-send fresh state whenever a client asks for it
            syncTo(context.player());
        });

        ServerPlayNetworking.registerGlobalReceiver(ConfigPayloads.Update.ID, (payload, context) -> {
            class_3222 player = context.player();
            // A rejected update is neither applied nor saved; the sender only gets a message and a
            // resync.
            if (!canEdit(context.server(), player)) {
                player.method_7353(class_2561.method_43471("brinebex.config.no_permission"), true);
                // re-send the truth, so a GUI that "saved" anyway visibly snaps
                // back instead of silently showing values that were never real
                syncTo(player);
                return;
            }
            apply(context.server(), payload.config());
        });
    }

    /**
     * The only way to actually replace the active config. Everything changed
     * through here is clamped, immediately persisted to disk, and re-broadcast
     * to every connected player.
     */
    public static void apply(MinecraftServer server, BrineBexConfig incoming) {
        // The old rate is captured before copyFrom overwrites it, so the change can be logged.
        int wasRate = active.spreadRate;
        // recomposed onto the one instance everything already points at
        active.copyFrom(incoming.copy().clamp());
        if (active.spreadRate != wasRate) {
            BrineBex.LOGGER.info("[World Evils] Spread rate {}% -> {}%", wasRate, active.spreadRate);
        }
        // Save first, then notify the features, then broadcast, so clients receive exactly what
        // was written to disk.
        active.save(localPath());
        EvilFeatures.onConfigChanged(active);
        broadcast(server);
    }

    /** Permission level 2 can edit; so can the host of a singleplayer world. */
    public static boolean canEdit(MinecraftServer server, class_3222 player) {
        if (player.method_64475(2)) return true;
        return server.method_3724()
                && server.method_19466(player.method_7334());
    }

    public static void broadcast(MinecraftServer server) {
        for (class_3222 player : server.method_3760().method_14571()) {
            syncTo(player);
        }
    }

    public static void syncTo(class_3222 player) {
        MinecraftServer server = player.method_5682();
        // Does nothing for a player with no server or whose client cannot receive Sync.
        if (server == null || !ServerPlayNetworking.canSend(player, ConfigPayloads.Sync.ID)) return;

        // Summed over every dimension, not just where this player happens to
        // be standing right now - spread runs in all of them.
        int forced = 0;
        int evil = 0;
        for (class_3218 world : server.method_3738()) {
            EvilWorldState state = EvilWorldState.get(world);
            forced += state.getForcedChunks().length;
            evil += state.getEvilChunks().size();
        }

        // canEdit is computed per player, so each client learns whether its own edits will be
        // accepted.
        ServerPlayNetworking.send(player, new ConfigPayloads.Sync(
                active.copy(), canEdit(server, player), forced, evil, server.method_54832()));
    }

    private ConfigManager() {}
}
