package net.fabricmc.api;

/* Stand-in for Fabric Loader's ModInitializer: a "main" entry point. */
@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
