package com.brinebex;

import com.brinebex.world.EvilWorldState;

import java.util.function.BooleanSupplier;

import net.minecraft.class_2170;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

import standin.Connection;
import standin.Main;

/**
 * Starts the stand-in game once per test run, the way the start does (the mods' entry points,
 * then the server with its three worlds), so every test runs through the mod as the program
 * joins it. The Mixin agent is on the test JVM (see the pom), so the mod's mixins are applied.
 */
public final class TestGame {
    private static MinecraftServer server;
    private static Connection connection;

    public static synchronized MinecraftServer server() {
        if (server == null) {
            try {
                Main.initializeMods("client".equals(System.getProperty("standin.side")));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            server = Main.startServer(class_2170.class_5364.field_25420);
            if (class_310.method_1551() != null) {
                // On the client side the client's player joins, as a client joins a server.
                connection = Connection.join(server, class_310.method_1551());
            }
        }
        return server;
    }

    /** The client's connection to the server (on the client side; null on the server side). */
    public static Connection connection() {
        server();
        return connection;
    }

    /** The client leaves the server and joins it again, as a new connection with a new player. */
    public static Connection rejoin() {
        connection().disconnect();
        connection = Connection.join(server, class_310.method_1551());
        return connection;
    }

    public static class_3218 overworld() {
        return server().method_30002();
    }

    /** Runs whole server ticks, as the server thread does (on the client side each followed by a client frame with its tick). */
    public static void tick(int ticks) {
        BooleanSupplier keepTicking = () -> true;
        for (int i = 0; i < ticks; i++) {
            server().method_3748(keepTicking);
            if (class_310.method_1551() != null) {
                class_310.method_1551().method_1523(true);
            }
        }
    }

    /**
     * Keeps the overworld's evil state as it is now; the returned action puts that copy back, so the
     * milestones a test sets (a boss slain) don't reach other tests.
     */
    public static Runnable keepEvilState() {
        class_3218 world = overworld();
        class_2487 saved = EvilWorldState.get(world).method_75(new class_2487(), world.method_30349());
        return () -> world.method_17983().method_123("brinebex_evil", EvilWorldState.fromNbt(saved, world.method_30349()));
    }

    private TestGame() {}
}
