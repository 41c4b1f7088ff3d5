package standin;

/*
 * The stand-in loader's start (not a Minecraft or Fabric class). Argument "server" or "client":
 * runs the mods' entry points, starts the server with its three worlds, fires the lifecycle and
 * command-registration events, ticks it on its own thread and feeds it console lines from stdin;
 * end of input stops the server (stop events fire) and exits.
 */

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_2170;
import net.minecraft.server.MinecraftServer;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Exception {
        boolean client = args.length > 0 && args[0].equals("client");
        initializeMods(client);
        // Hook for the client side (later): the client's own game loop starts here and opens the
        // integrated server; until then client mode runs the integrated server from the console.
        MinecraftServer server = startServer(client ? class_2170.class_5364.field_25421 : class_2170.class_5364.field_25420);
        ServerThread thread = new ServerThread(server);
        thread.start();
        Console.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), server, thread);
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
            for (ModMetadata mod : ModMetadata.all()) {
                for (String name : mod.entrypoints("client")) {
                    ((ClientModInitializer) create(name)).onInitializeClient();
                }
            }
        }
    }

    /** Builds the server, fires SERVER_STARTING, registers the commands, fires SERVER_STARTED. */
    public static MinecraftServer startServer(class_2170.class_5364 environment) {
        MinecraftServer server = new MinecraftServer(environment);
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(server);
        server.loadCommands();
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        return server;
    }

    private static Object create(String className) throws ReflectiveOperationException {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }
}
