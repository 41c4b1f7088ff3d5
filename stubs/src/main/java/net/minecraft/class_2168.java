package net.minecraft;

/* Stand-in for Minecraft's ServerCommandSource (intermediary class_2168): who runs a command, where, and with what permission. */

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final Consumer<class_2561> output;
    private final class_243 position;
    private final class_3218 world;
    private final int level;
    private final MinecraftServer server;
    private final class_1297 entity;

    /** A source whose feedback goes to {@code output} (the console prints it). */
    public class_2168(Consumer<class_2561> output, class_243 position, class_3218 world, int level,
                      MinecraftServer server) {
        this(output, position, world, level, server, null);
    }

    private class_2168(Consumer<class_2561> output, class_243 position, class_3218 world, int level,
                       MinecraftServer server, class_1297 entity) {
        this.output = output;
        this.position = position;
        this.world = world;
        this.level = level;
        this.server = server;
        this.entity = entity;
    }

    /** withEntity: the same source run as {@code entity} (what @s selects). */
    public class_2168 method_9232(class_1297 entity) {
        return new class_2168(output, position, world, level, server, entity);
    }

    /** getEntity: the entity the command runs as, or null. */
    public class_1297 method_9228() {
        return entity;
    }

    /** hasPermissionLevel */
    public boolean method_9259(int level) {
        return this.level >= level;
    }

    /** getServer */
    public MinecraftServer method_9211() {
        return server;
    }

    /** getWorld */
    public class_3218 method_9225() {
        return world;
    }

    /** getPosition */
    public class_243 method_9222() {
        return position;
    }

    /** sendFeedback */
    public void method_9226(Supplier<class_2561> feedbackSupplier, boolean broadcastToOps) {
        output.accept(feedbackSupplier.get());
    }

    /** sendError */
    public void method_9213(class_2561 message) {
        output.accept(message);
    }
}
