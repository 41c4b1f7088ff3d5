package net.minecraft;

/* Stand-in for Minecraft's BiomeKeys (intermediary class_1972): keys of the vanilla biomes the mod and the host name. */
public class class_1972 {
    /** PLAINS */
    public static final class_5321<class_1959> field_9451 = of("plains");
    /** NETHER_WASTES (the host's nether biome) */
    public static final class_5321<class_1959> field_9461 = of("nether_wastes");
    /** THE_END (the host's end biome) */
    public static final class_5321<class_1959> field_9411 = of("the_end");

    private static class_5321<class_1959> of(String path) {
        return class_5321.method_29179(class_7924.field_41236, class_2960.method_60656(path));
    }
}
