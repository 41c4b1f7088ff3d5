package net.minecraft;

/* Stand-in for Minecraft's FixedBiomeSource (intermediary class_2088): one biome everywhere. */
public class class_2088 extends class_1966 {
    private final class_6880<class_1959> biome;

    public class_2088(class_6880<class_1959> biome) {
        this.biome = biome;
    }

    @Override
    public class_6880<class_1959> method_38109(int x, int y, int z, class_6544.class_6552 noise) {
        return biome;
    }
}
