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

    /** A source whose feedback goes to {@code output} (the console prints it). */
    public class_2168(Consumer<class_2561> output, class_243 position, class_3218 world, int level,
                      MinecraftServer server) {
        this.output = output;
        this.position = position;
        this.world = world;
        this.level = level;
        this.server = server;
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
