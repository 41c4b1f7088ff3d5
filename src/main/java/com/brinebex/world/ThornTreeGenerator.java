/*
 * Builds a thorn tree at a base position by checking the spot, stacking a trunk of random height
 * that stops at the first non-air block, adding short climbing branches from about a third of the
 * way up, and capping it with a crown. Every block placed uses the one thorns state, and every
 * random choice comes from the passed random source.
 */
package com.brinebex.world;

import com.brinebex.block.EvilThornsBlock;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/** Grows a tree made of thorn blocks: a trunk with random side branches and a crown. */
public final class ThornTreeGenerator {

    public static final int MIN_TRUNK = 4;
    public static final int MAX_TRUNK = 8;

    /** Tries to grow a tree at base, which must be air above a solid block. Returns whether any thorns were placed. */
    public static boolean generate(class_3218 world, class_2338 base, class_2680 thorns, class_5819 random) {
        // States that carry the age property are set to MAX_HEIGHT once here, so the trunk,
        // branches and crown all share that value.
        if (thorns.method_28498(EvilThornsBlock.AGE)) {
            thorns = thorns.method_11657(EvilThornsBlock.AGE, EvilThornsBlock.MAX_HEIGHT);
        }

        if (!world.method_22347(base) || !world.method_8320(base.method_10074()).method_26212(world, base.method_10074())) {
            return false;
        }

        // Height is MIN_TRUNK plus a draw below five, giving 4 to 8.
        int trunkHeight = MIN_TRUNK + random.method_43048(MAX_TRUNK - MIN_TRUNK + 1);

        for (int y = 0; y < trunkHeight; ++y) {
            class_2338 pos = base.method_10086(y);
            if (!world.method_22347(pos)) {
                // After this, trunkHeight is the number of trunk blocks actually placed, and the
                // later steps build from it.
                trunkHeight = y;
                break;
            }
            world.method_8652(pos, thorns, 2);
        }
        if (trunkHeight < 2) {
            // A blocked first block places nothing and returns false; a trunk of one block stays
            // bare but counts as grown.
            return trunkHeight > 0;
        }

        // For example, a height of 8 starts branches at level 2, and a height of 2 starts them at
        // level 1.
        int firstBranch = Math.max(1, trunkHeight / 3);
        for (int y = firstBranch; y < trunkHeight; ++y) {
            if (random.method_43048(100) < 55) {
                class_2350 dir = horizontal(random);
                int length = 1 + random.method_43048(3);
                growBranch(world, base.method_10086(y), dir, length, thorns, random);
            }
        }

        class_2338 top = base.method_10086(trunkHeight);
        if (world.method_22347(top)) {
            world.method_8652(top, thorns, 2);
        }
        for (class_2350 dir : class_2350.class_2353.field_11062) {
            if (random.method_43048(2) == 0) {
                // Crown side blocks sit beside the highest trunk block, one below the top cap.
                class_2338 pos = base.method_10086(trunkHeight - 1).method_10093(dir);
                if (world.method_22347(pos)) {
                    world.method_8652(pos, thorns, 2);
                }
            }
        }
        return true;
    }

    private static void growBranch(class_3218 world, class_2338 from, class_2350 dir, int length, class_2680 thorns, class_5819 random) {
        class_2338 pos = from;
        for (int i = 0; i < length; ++i) {
            pos = pos.method_10093(dir);
            // every second step climbs one block
            if (i % 2 == 1) {
                pos = pos.method_10084();
            }
            if (!world.method_22347(pos)) {
                // A blocked step ends the whole branch, so no later steps are placed.
                return;
            }
            world.method_8652(pos, thorns, 2);
            // Only the last block of a branch can gain a tip, with a chance of one in three.
            if (i == length - 1 && random.method_43048(3) == 0) {
                class_2338 tip = pos.method_10084();
                if (world.method_22347(tip)) {
                    world.method_8652(tip, thorns, 2);
                }
            }
        }
    }

    private static class_2350 horizontal(class_5819 random) {
        class_2350[] dirs = {class_2350.field_11043, class_2350.field_11035, class_2350.field_11034, class_2350.field_11039};
        return dirs[random.method_43048(dirs.length)];
    }

    private ThornTreeGenerator() {
    }
}
