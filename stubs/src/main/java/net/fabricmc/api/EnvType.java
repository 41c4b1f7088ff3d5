package net.fabricmc.api;

/* Stand-in for Fabric Loader's EnvType: which side the game runs as. */
public enum EnvType {
    CLIENT
}
