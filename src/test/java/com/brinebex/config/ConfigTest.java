/*
 * Exercises the config round trip: BrineBexConfig.load from disk, ConfigManager.apply clamping,
 * saving and sending a Sync to connected players, and Update and Request payloads received from a
 * player. join connects a player at a given permission level. syncs decodes the Sync payloads that
 * player's connection recorded, in order, so index 0 is the sync sent on join. Tests that change
 * the active config copy it first, then apply the copy back and disconnect their players in
 * finally, so the shared server is left as it was.
 */
package com.brinebex.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_9129;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job (c): the config file loaded at server start, ConfigManager.apply (clamp, save, broadcast) and the
 * config payloads as they travel between a client and the server.
 */
class ConfigTest {
    /**
     * JUnit supplies a fresh temporary directory to each test for the load cases.
     */
    @TempDir
    Path dir;

    private static class_3222 join(String name, int permissionLevel) {
        MinecraftServer server = TestGame.server();
        // Each player is created at x 1000.5, y 64, z 0.5 in the world given by method_30002.
        class_3222 player = class_3222.create(server, server.method_30002(), name, 1000.5, 64, 0.5);
        // The level is set before connecting, so the sync sent on join is computed with it.
        player.setPermissionLevel(permissionLevel);
        server.method_3760().connect(player);
        return player;
    }

    /** The config syncs the player's connection received, decoded as the client does. */
    private static List<ConfigPayloads.Sync> syncs(class_3222 player) {
        // Only payloads whose key equals the Sync id are kept; each body is copied before
        // decoding, so the recorded buffer is not consumed and syncs can be called again on the
        // same player.
        return player.field_13987.sentPayloads().stream()
                .filter(sent -> sent.getKey().equals(ConfigPayloads.Sync.ID.comp_2242()))
                .map(Map.Entry::getValue)
                .map(body -> ConfigPayloads.Sync.CODEC.decode(new class_9129(body.copy(), body.method_56349())))
                .toList();
    }

    /** Every field off its default and inside its range. */
    private static BrineBexConfig edited() {
        BrineBexConfig config = new BrineBexConfig();
        config.offlineSpread = false;
        config.forcedChunkLimit = 300;
        config.chunksPerCycle = 9;
        config.autoThrottle = false;
        config.lagThresholdMillis = 70;
        config.crossConversion = true;
        config.betterSpread = true;
        config.spreadRate = 250;
        config.ignoreCreative = false;
        return config;
    }

    /**
     * Comparing two lists of all nine fields reports every mismatch in one failure message rather
     * than stopping at the first.
     */
    private static void assertSameValues(BrineBexConfig expected, BrineBexConfig actual) {
        assertEquals(List.of(expected.offlineSpread, expected.forcedChunkLimit, expected.chunksPerCycle, expected.autoThrottle,
                        expected.lagThresholdMillis, expected.crossConversion, expected.betterSpread, expected.spreadRate,
                        expected.ignoreCreative),
                List.of(actual.offlineSpread, actual.forcedChunkLimit, actual.chunksPerCycle, actual.autoThrottle,
                        actual.lagThresholdMillis, actual.crossConversion, actual.betterSpread, actual.spreadRate,
                        actual.ignoreCreative));
    }

    @Test
    void applyClampsSavesAndBroadcasts() throws IOException {
        MinecraftServer server = TestGame.server();
        BrineBexConfig saved = ConfigManager.active().copy();
        class_3222 op = join("Op", 2);
        class_3222 guest = join("Guest", 0);
        try {
            // Joining syncs the current config at once.
            assertEquals(1, syncs(guest).size());
            // Each set field lies outside its range; the unset fields keep their defaults.
            BrineBexConfig incoming = new BrineBexConfig();
            incoming.spreadRate = 5;
            incoming.forcedChunkLimit = 99_999;
            incoming.chunksPerCycle = 0;
            incoming.lagThresholdMillis = 1000;
            ConfigManager.apply(server, incoming);

            BrineBexConfig active = ConfigManager.active();
            // Each value is clamped to its nearest bound: 5 rises to 10, 99 999 falls to 4096, 0
            // rises to 1 and 1000 falls to 100.
            assertEquals(List.of(10, 4096, 1, 100),
                    List.of(active.spreadRate, active.forcedChunkLimit, active.chunksPerCycle, active.lagThresholdMillis));
            // Reloading the saved file yields the clamped values, which shows that apply saves
            // after clamping.
            assertSameValues(active, BrineBexConfig.load(ConfigManager.localPath()));
            // Index 1 is the broadcast from apply; index 0 came on join.
            ConfigPayloads.Sync toOp = syncs(op).get(1);
            ConfigPayloads.Sync toGuest = syncs(guest).get(1);
            assertSameValues(active, toOp.config());
            assertSameValues(active, toGuest.config());
            // Both players get the same values, but canEdit follows the permission level: level 2
            // may edit and level 0 may not.
            assertTrue(toOp.canEdit());
            assertFalse(toGuest.canEdit());
        } finally {
            server.method_3760().method_14611(op);
            server.method_3760().method_14611(guest);
            // Restoring through apply also rewrites the file, leaving the config as the test found
            // it.
            ConfigManager.apply(server, saved);
        }
    }

    @Test
    void loadFallsBackToDefaultsAndClamps() throws IOException {
        BrineBexConfig defaults = new BrineBexConfig();
        // Missing file: the defaults are used and written.
        Path missing = dir.resolve("sub/brinebex.json");
        assertSameValues(defaults, BrineBexConfig.load(missing));
        // The second load reads the file the first one wrote and still gets the defaults.
        assertSameValues(defaults, BrineBexConfig.load(missing));
        assertTrue(Files.readString(missing).contains("\"spread_rate\": 100"));
        // Unreadable JSON, a top level that is no object, a value of the wrong type: all defaults.
        for (String text : new String[] {"{ spread_rate: ", "[1, 2]", "{\"offline_spread\": false, \"spread_rate\": \"fast\"}"}) {
            // The same file is overwritten for each bad case.
            Path bad = dir.resolve("bad.json");
            Files.writeString(bad, text);
            assertSameValues(defaults, BrineBexConfig.load(bad));
        }
        // Out of range: clamped; absent keys keep their defaults.
        Path wide = dir.resolve("wide.json");
        // spread_rate 1 rises to the minimum 10, -5 rises to 0 and 64 falls to the maximum 32;
        // better_spread is taken as given.
        Files.writeString(wide, "{\"spread_rate\": 1, \"forced_chunk_limit\": -5, \"chunks_per_cycle\": 64, \"better_spread\": true}");
        BrineBexConfig loaded = BrineBexConfig.load(wide);
        BrineBexConfig expected = new BrineBexConfig();
        expected.spreadRate = 10;
        expected.forcedChunkLimit = 0;
        expected.chunksPerCycle = 32;
        expected.betterSpread = true;
        assertSameValues(expected, loaded);
    }

    @Test
    void clientUpdatesArriveWholeAndRequestsAreAnswered() {
        MinecraftServer server = TestGame.server();
        BrineBexConfig saved = ConfigManager.active().copy();
        class_3222 guest = join("Guest2", 0);
        class_3222 op = join("Op2", 2);
        try {
            // Accepted: every field survives the trip through the packet buffer.
            ServerPlayNetworking.receive(op, new ConfigPayloads.Update(edited()));
            assertSameValues(edited(), ConfigManager.active());
            // The guest joined first, so the op's list holds its own join sync at index 0 and the
            // update's broadcast at index 1.
            ConfigPayloads.Sync sync = syncs(op).get(1);
            assertSameValues(edited(), sync.config());
            assertTrue(sync.canEdit());

            // A client request is answered with a fresh sync.
            ServerPlayNetworking.receive(guest, new ConfigPayloads.Request());
            // The last entry answers the request; the guest's earlier entries are its join sync
            // and the broadcast from the update.
            assertSameValues(edited(), syncs(guest).get(syncs(guest).size() - 1).config());
        } finally {
            server.method_3760().method_14611(guest);
            server.method_3760().method_14611(op);
            ConfigManager.apply(server, saved);
        }
    }
}
