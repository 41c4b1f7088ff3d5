package net.fabricmc.loader.api;

/* Stand-in for Fabric Loader's FabricLoader: the loader's view of the game directory. */

import java.nio.file.Path;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return standin.Loader.INSTANCE;
    }

    Path getConfigDir();
}
