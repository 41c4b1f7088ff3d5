/*
 * Holds the last server config, edit permission and status counters in static fields, overwritten
 * together by each received Sync payload and reset on disconnect. Request and Update payloads are
 * sent only when the server accepts their channels, otherwise the calls do nothing. init() must
 * run once for the receiver and disconnect reset to exist. Readers get whatever the last payload
 * held; replies are not matched to requests.
 */
package com.brinebex.client.config;

import com.brinebex.config.ConfigPayloads;
import com.brinebex.config.BrineBexConfig;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import org.jetbrains.annotations.Nullable;

/**
 * What the client knows about the server’s live config (mirrored from {@link ConfigPayloads.Sync}) and the glue for
 * pushing edits back up. Also feeds the options screen’s live status line.
 */
public final class ClientConfigState {
    /**
     * Null means no Sync received since the last disconnect.
     */
    @Nullable
    private static BrineBexConfig synced;
    private static boolean canEdit;
    private static int forcedChunks;
    private static int evilChunks;
    private static float meanTickMillis;

    private ClientConfigState() {
    }

    public static void init() {
        ClientPlayNetworking.registerGlobalReceiver(ConfigPayloads.Sync.ID, (payload, context) -> {
            // All five fields are replaced from one payload, so they always describe the same
            // server snapshot.
            synced = payload.config();
            canEdit = payload.canEdit();
            forcedChunks = payload.forcedChunks();
            evilChunks = payload.evilChunks();
            meanTickMillis = payload.meanTickMillis();
        });

        // Clearing on disconnect makes the next options screen fall back to the local file.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> clear());
    }

    private static void clear() {
        synced = null;
        canEdit = false;
        forcedChunks = 0;
        evilChunks = 0;
        meanTickMillis = 0;
    }

    public static void requestRefresh() {
        // Skipped silently when the server does not accept the Request channel, so the status
        // counters simply stop changing.
        if (ClientPlayNetworking.canSend(ConfigPayloads.Request.ID)) {
            ClientPlayNetworking.send(new ConfigPayloads.Request());
        }
    }

    public static void push(BrineBexConfig config) {
        if (ClientPlayNetworking.canSend(ConfigPayloads.Update.ID)) {
            // Sends config.copy() rather than the caller's object.
            ClientPlayNetworking.send(new ConfigPayloads.Update(config.copy()));
        }
    }

    public static boolean hasServerConfig() {
        // Both conditions are needed: a synced config from a server that cannot accept Update
        // payloads still puts the screen in local mode.
        return synced != null && ClientPlayNetworking.canSend(ConfigPayloads.Update.ID);
    }

    @Nullable
    public static BrineBexConfig synced() {
        return synced;
    }

    public static boolean canEdit() {
        return canEdit;
    }

    public static int forcedChunks() {
        return forcedChunks;
    }

    public static int evilChunks() {
        return evilChunks;
    }

    public static float meanTickMillis() {
        return meanTickMillis;
    }
}
