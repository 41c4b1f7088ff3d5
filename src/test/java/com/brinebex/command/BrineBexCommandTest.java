/*
 * Runs /brinebex commands through the server's Brigadier dispatcher with a command source built
 * for each call, collecting every feedback message into replies. run takes the permission level as
 * an argument, so each test can check what a given level may do. A rejected command, or one with
 * an out-of-range argument, surfaces as a CommandSyntaxException. Because replies is an instance
 * field, JUnit gives each test a fresh, empty list.
 */
package com.brinebex.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.config.ConfigManager;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2168;
import net.minecraft.class_243;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/** The /brinebex tree, run through the server's dispatcher as typed at a console. */
class BrineBexCommandTest {
    private final List<String> replies = new ArrayList<>();

    private int run(String command, int level) throws CommandSyntaxException {
        MinecraftServer server = TestGame.server();
        // The first argument receives each feedback message and appends its string form to
        // replies.
        class_2168 source = new class_2168(text -> replies.add(text.getString()), new class_243(0, 64, 0),
                server.method_30002(), level, server);
        // execute returns the command's result value, which massAndDebugReport expects to be 1.
        return server.method_3734().method_9235().execute(command, source);
    }

    @Test
    void configCapSetsSavesAndShowsTheValue() throws Exception {
        run("brinebex config cap 64", 4);
        assertEquals(64, ConfigManager.active().forcedChunkLimit);
        // Reply lines are matched exactly, including their two leading spaces.
        assertTrue(replies.contains("  chunk cap: 64"), replies.toString());
        // The saved file is read back to show that the value was written to disk, not only held in
        // memory.
        assertTrue(java.nio.file.Files.readString(ConfigManager.localPath()).contains("\"forced_chunk_limit\": 64"));
    }

    @Test
    void argumentRangesAndPermissionsAreEnforced() {
        // 5000 and 0 fall outside the accepted argument ranges, so parsing fails before anything
        // changes.
        assertThrows(CommandSyntaxException.class, () -> run("brinebex config cap 5000", 4));
        assertThrows(CommandSyntaxException.class, () -> run("brinebex config perCycle 0", 4));
        // debug and config need level 2; mass needs none.
        assertThrows(CommandSyntaxException.class, () -> run("brinebex debug", 0));
        assertThrows(CommandSyntaxException.class, () -> run("brinebex config show", 1));
    }

    @Test
    void massAndDebugReport() throws Exception {
        // Index 0 is the first reply in this test's own list.
        assertEquals(1, run("brinebex mass", 0));
        assertTrue(replies.get(0).contains("infection mass"), replies.toString());
        assertEquals(1, run("brinebex debug", 2));
        assertTrue(replies.stream().anyMatch(r -> r.contains("spread state")), replies.toString());
    }
}
