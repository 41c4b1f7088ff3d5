package standin;

/* The stand-in loader's FabricLoader (not a Fabric class): the game directory is the working directory. */

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.fabricmc.loader.api.FabricLoader;

public final class Loader implements FabricLoader {
    public static final Loader INSTANCE = new Loader();

    private Loader() {
    }

    /** ./config under the working directory, created when missing. */
    @Override
    public Path getConfigDir() {
        Path dir = Paths.get("config").toAbsolutePath();
        try {
            Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return dir;
    }
}
