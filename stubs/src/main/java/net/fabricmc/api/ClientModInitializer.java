package net.fabricmc.api;

/* Stand-in for Fabric Loader's ClientModInitializer: a "client" entry point. */
@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
