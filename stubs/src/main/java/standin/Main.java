package standin;

/*
 * The stand-in loader's start (not a Minecraft or Fabric class). Argument "server" or "client":
 * runs the mods' entry points, starts the server with its three worlds (their seed from the setting
 * standin.seed, random when unset), fires the lifecycle and command-registration events, ticks it
 * on its own thread and feeds it console lines from stdin;
 * in client mode the client's player joins that (integrated) server and a client frame (with the
 * client's tick) runs after each server tick. End of input disconnects the client, stops the
 * server (stop events fire) and exits.
 */

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_2170;
import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Exception {
        boolean client = args.length > 0 && args[0].equals("client");
        initializeMods(client);
        // In client mode the client opens an integrated server and its player joins it; the client
        // runs a frame after each server tick, and the console still gives the server's commands.
        MinecraftServer server = startServer(client ? class_2170.class_5364.field_25421 : class_2170.class_5364.field_25420);
        Connection connection = client ? Connection.join(server, class_310.method_1551()) : null;
        ServerThread thread = new ServerThread(server, client ? class_310.method_1551() : null);
        thread.start();
        Console.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), server, thread);
        if (connection != null) {
            thread.submit(connection::disconnect);
        }
        thread.requestStop();
        thread.join();
        System.exit(thread.crash() == null ? 0 : 1);
    }

    /** Creates each "main" entry point and calls onInitialize; on a client then each "client" entry point. */
    public static void initializeMods(boolean client) throws ReflectiveOperationException {
        for (ModMetadata mod : ModMetadata.all()) {
            for (String name : mod.entrypoints("main")) {
                ((ModInitializer) create(name)).onInitialize();
            }
        }
        if (client) {
            // The game creates its client first; the client entry points run while it starts.
            new class_310();
            for (ModMetadata mod : ModMetadata.all()) {
                for (String name : mod.entrypoints("client")) {
                    ((ClientModInitializer) create(name)).onInitializeClient();
                }
            }
        }
    }

    /**
     * Builds the server with the world seed of the setting standin.seed, fires SERVER_STARTING, registers the
     * commands, fires SERVER_STARTED.
     */
    public static MinecraftServer startServer(class_2170.class_5364 environment) {
        MinecraftServer server = new MinecraftServer(environment, seed(System.getProperty("standin.seed", "")));
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(server);
        server.loadCommands();
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        return server;
    }

    /** The world seed of the setting, as the game reads its level seed: a number, else the text's hash; unset, a random one. */
    private static long seed(String setting) {
        if (setting.isBlank()) {
            return new Random().nextLong();
        }
        try {
            return Long.parseLong(setting.strip());
        } catch (NumberFormatException e) {
            return setting.hashCode();
        }
    }

    private static Object create(String className) throws ReflectiveOperationException {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }
}
