package standin;

/*
 * The stand-in loader's console (not a Minecraft class): each input line is a command run by the
 * server's console source (permission level 4); replies and errors are printed.
 */

import java.io.BufferedReader;
import java.io.IOException;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.server.MinecraftServer;

public final class Console {
    private Console() {
    }

    /** Submits every line to the server thread until the input ends. */
    public static void run(BufferedReader input, MinecraftServer server, ServerThread thread) throws IOException {
        String line;
        while ((line = input.readLine()) != null) {
            String command = line.strip();
            if (!command.isEmpty()) {
                thread.submit(() -> execute(server, command));
            }
        }
    }

    /** Runs one command line (a leading "/" is dropped) as the console; returns the command's result, 0 on error. */
    public static int execute(MinecraftServer server, String command) {
        class_2168 source = server.method_3739();
        String line = command.startsWith("/") ? command.substring(1) : command;
        try {
            return server.method_3734().method_9235().execute(line, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getRawMessage()));
            if (e.getContext() != null) {
                source.method_9213(class_2561.method_43470(e.getContext()));
            }
        } catch (RuntimeException e) {
            source.method_9213(class_2561.method_43470("An unexpected error occurred trying to execute that command: " + e));
            e.printStackTrace();
        }
        return 0;
    }
}
