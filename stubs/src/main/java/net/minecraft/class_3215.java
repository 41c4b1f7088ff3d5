package net.minecraft;

/* Stand-in for Minecraft's ServerChunkManager (intermediary class_3215): a server world's generator, noise and chunk loading. */
public class class_3215 {
    /** chunkLoadingManager */
    public final class_3898 field_17254 = new class_3898();
    private final class_3218 world;
    private final class_2794 generator;
    private final class_7138 noiseConfig = new class_7138();

    public class_3215(class_3218 world, class_2794 generator) {
        this.world = world;
        this.generator = generator;
    }

    /** isChunkLoaded: forced chunks and those within the view distance of a player are. */
    public boolean method_12123(int x, int z) {
        return world.isChunkLoaded(x, z);
    }

    /** getChunkGenerator */
    public class_2794 method_12129() {
        return generator;
    }

    /** getNoiseConfig */
    public class_7138 method_41248() {
        return noiseConfig;
    }
}
