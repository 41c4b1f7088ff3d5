package com.brinebex.client.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.config.ConfigManager;

import org.junit.jupiter.api.Test;

/** ClientConfigState mirrors the server's config from the Sync sent on join and forgets it on disconnect. */
class ClientConfigStateTest {

    @Test
    void joinSyncsTheServersConfigAndDisconnectClearsIt() {
        TestGame.rejoin();
        TestGame.tick(1);
        assertEquals(ConfigManager.active().spreadRate, ClientConfigState.synced().spreadRate);
        assertEquals(ConfigManager.active().forcedChunkLimit, ClientConfigState.synced().forcedChunkLimit);
        assertTrue(ClientConfigState.hasServerConfig());
        // A player without permission level 2 on a dedicated server may not edit.
        assertFalse(ClientConfigState.canEdit());

        TestGame.connection().disconnect();
        assertNull(ClientConfigState.synced());
        assertFalse(ClientConfigState.hasServerConfig());
        TestGame.rejoin();
    }
}
