package com.brinebex.world;

import com.brinebex.WorldEvil;
import com.brinebex.registry.ModBlocks;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

/**
 * An Astral Beacon grown one stage per call — a 3x3 stone pillar, four
 * hooked ore arms, and finally the beacon on top.
 */
final class AstralBeaconJob {

    /**
     * Stages run in this order, one per call; any stage past STAGE_CORE reports the job complete.
     */
    private static final int STAGE_PLATFORM = 0;
    private static final int STAGE_ARMS = 1;
    private static final int STAGE_CORE = 2;

    /** Number of ore blocks in each arm. */
    private static final int ARM_LENGTH = 3;
    /** Blocks each arm rises at its tip. */
    private static final int ARM_HOOK = 2;

    /** Height of the stone pillar above the origin; the arms start at its top. */
    private static final int LIFT = 3;

    /** Advances one stage. Returns {@code true} when {@code job} is complete. */
    static boolean advance(class_3218 world, FeatureJob job) {
        class_2338 origin = job.origin;
        switch (job.stage) {
            case STAGE_PLATFORM -> {
                // 3x3 stone pillar from the origin up to LIFT.
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        for (int dy = 0; dy <= LIFT; dy++) {
                            place(world, origin.method_10069(dx, dy, dz),
                                    ModBlocks.ASTRAL_STONE);
                        }
                    }
                }
            }
            case STAGE_ARMS -> {
                class_2338 top = origin.method_10086(LIFT);
                for (class_2350 facing : class_2350.class_2353.field_11062) {
                    class_2338 elbow = top;
                    for (int i = 1; i <= ARM_LENGTH; i++) {
                        // LIFT / 2 is 1 in integer division, so the arm blocks sit 2 to 4 out from
                        // the centre column, starting just past the edge of the 3x3 pillar.
                        elbow = top.method_10079(facing, i + LIFT / 2);
                        place(world, elbow, ModBlocks.ASTRAL_ORE);
                    }
                    // Hooked tip.
                    for (int i = 1; i <= ARM_HOOK; i++) {
                        // The hook rises 1 and 2 blocks from the last arm block, the one 4 out.
                        place(world, elbow.method_10086(i), ModBlocks.ASTRAL_ORE);
                    }
                }
            }
            case STAGE_CORE -> {
                // One above the pillar top, which the platform stage fills up to origin + LIFT.
                place(world, origin.method_10086(LIFT + 1), ModBlocks.ASTRAL_BEACON);
                return true;
            }
            default -> {
                return true;
            }
        }
        return false;
    }

    private static void place(class_3218 world, class_2338 pos, class_2248 block) {
        // Positions outside the world's build height are skipped without placing anything, as are
        // protected blocks.
        if (world.method_31606(pos)) return;
        class_2680 existing = world.method_8320(pos);
        if (EvilCarver.isProtected(world, pos, existing)) return;
        // Flag 2 sends the change to clients without neighbour block updates.
        world.method_8652(pos, block.method_9564(), 2);
        // Only blocks actually placed are reported as corrupted.
        EvilBiomeManager.onCorrupted(world, pos, WorldEvil.ASTRAL);
    }

    private AstralBeaconJob() {}
}
