package com.brinebex;

import java.util.function.BooleanSupplier;

import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

import standin.Main;

/**
 * Starts the stand-in game once per test run, the way the start does (the mods' entry points,
 * then the server with its three worlds), so every test runs through the mod as the program
 * joins it. The Mixin agent is on the test JVM (see the pom), so the mod's mixins are applied.
 */
public final class TestGame {
    private static MinecraftServer server;

    public static synchronized MinecraftServer server() {
        if (server == null) {
            try {
                Main.initializeMods("client".equals(System.getProperty("standin.side")));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            server = Main.startServer(class_2170.class_5364.field_25420);
        }
        return server;
    }

    public static class_3218 overworld() {
        return server().method_30002();
    }

    /** Runs whole server ticks, as the server thread does. */
    public static void tick(int ticks) {
        BooleanSupplier keepTicking = () -> true;
        for (int i = 0; i < ticks; i++) {
            server().method_3748(keepTicking);
        }
    }

    private TestGame() {}
}
