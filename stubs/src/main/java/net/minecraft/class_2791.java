package net.minecraft;

/* Stand-in for Minecraft's Chunk (intermediary class_2791): a 16x16 column of the world with its own biome cells. */

import java.util.Set;

public abstract class class_2791 {
    protected final class_1923 pos;
    protected final class_1937 world;
    /** Biome of each 4x4x4 cell (x, then z, then y), or null while the chunk has the generator's biomes. */
    private class_6880<class_1959>[] biomes;
    private boolean needsSaving;

    protected class_2791(class_1923 pos, class_1937 world) {
        this.pos = pos;
        this.world = world;
    }

    /** populateBiomes: asks the supplier for the biome of every cell of this chunk and keeps it. */
    @SuppressWarnings("unchecked")
    public void method_38257(class_6780 biomeSupplier, class_6544.class_6552 noise) {
        int bottomCell = world.method_31607() >> 2;
        int cellsY = (world.method_31600() + 1 - world.method_31607()) >> 2;
        int startX = pos.method_8326() >> 2;
        int startZ = pos.method_8328() >> 2;
        class_6880<class_1959>[] cells = new class_6880[16 * cellsY];
        for (int y = 0; y < cellsY; y++) {
            for (int z = 0; z < 4; z++) {
                for (int x = 0; x < 4; x++) {
                    cells[(y << 4) | (z << 2) | x] = biomeSupplier.method_38109(startX + x, bottomCell + y, startZ + z, noise);
                }
            }
        }
        this.biomes = cells;
    }

    /** markNeedsSaving */
    public void method_65063() {
        this.needsSaving = true;
    }

    /** sampleHeightmap: the y of the top block of the column (local x, z) for the given heightmap type. */
    public int method_12005(class_2902.class_2903 type, int x, int z) {
        return world.method_8624(type, pos.method_8326() + (x & 15), pos.method_8328() + (z & 15)) - 1;
    }

    /** getBlockEntityPositions */
    public Set<class_2338> method_12021() {
        return world.blockEntityPositions(pos);
    }

    /** The biome of the cell holding block (x, y, z), or null if this chunk still has the generator's biomes (host use). */
    class_6880<class_1959> biomeAt(int x, int y, int z) {
        if (biomes == null) {
            return null;
        }
        int cellsY = biomes.length >> 4;
        int cellY = Math.max(0, Math.min(cellsY - 1, (y >> 2) - (world.method_31607() >> 2)));
        return biomes[(cellY << 4) | (((z >> 2) & 3) << 2) | ((x >> 2) & 3)];
    }
}
