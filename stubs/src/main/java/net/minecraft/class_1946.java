package net.minecraft;

/* Stand-in for Minecraft's PortalForcer (intermediary class_1946): finds the nether portal nearest a position. */

import java.util.Optional;

public class class_1946 {
    private static final class_2960 NETHER_PORTAL = class_2960.method_60656("nether_portal");
    private final class_3218 world;

    public class_1946(class_3218 world) {
        this.world = world;
    }

    /**
     * getPortalPos: the nearest nether portal block within 16 blocks (destination is the nether) or 128 blocks
     * (elsewhere) horizontally of {@code pos}, inside the border; the lowest one among equally near ones.
     */
    public Optional<class_2338> method_30483(class_2338 pos, boolean destIsNether, class_2784 worldBorder) {
        int radius = destIsNether ? 16 : 128;
        class_2338 best = null;
        double bestDistance = Double.MAX_VALUE;
        for (class_2338 candidate : world.changedPositions()) {
            if (Math.abs(candidate.method_10263() - pos.method_10263()) > radius
                    || Math.abs(candidate.method_10260() - pos.method_10260()) > radius
                    || !worldBorder.method_11952(candidate)
                    || !class_7923.field_41175.method_10221(world.method_8320(candidate).method_26204()).equals(NETHER_PORTAL)) {
                continue;
            }
            double distance = candidate.method_10262(pos);
            if (distance < bestDistance || distance == bestDistance && candidate.method_10264() < best.method_10264()) {
                best = candidate;
                bestDistance = distance;
            }
        }
        return Optional.ofNullable(best);
    }
}
