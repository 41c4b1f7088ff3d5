package standin;

/*
 * Host helper (not a Minecraft class): runs a function, data/<ns>/function/<path>.mcfunction on the class path, as the
 * game's function manager does: each command line in order, through the server's dispatcher, with the given source.
 */

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.class_2168;
import net.minecraft.class_2960;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Functions {
    private static final Logger LOGGER = LoggerFactory.getLogger("Functions");

    private Functions() {
    }

    /** Runs the function's lines (blank lines and # comments skipped); an unknown function or a failing line is logged. */
    public static void run(class_2960 id, class_2168 source) {
        String path = "data/" + id.method_12836() + "/function/" + id.method_12832() + ".mcfunction";
        try (InputStream in = Functions.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                LOGGER.error("Unknown function {}", id);
                return;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                String command = line.strip();
                if (command.isEmpty() || command.startsWith("#")) {
                    continue;
                }
                try {
                    source.method_9211().method_3734().method_9235().execute(command, source);
                } catch (CommandSyntaxException e) {
                    LOGGER.error("Function {} failed: {}", id, e.getMessage());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
