package net.minecraft;

/* Stand-in for Minecraft's BiomeSupplier (intermediary class_6780): the biome for a biome cell (quarter-block coordinates). */
@FunctionalInterface
public interface class_6780 {
    /** getBiome */
    class_6880<class_1959> method_38109(int x, int y, int z, class_6544.class_6552 noise);
}
