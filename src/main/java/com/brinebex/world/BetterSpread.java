package com.brinebex.world;

import com.brinebex.WorldEvil;
import com.brinebex.convert.EvilConverter;
import com.brinebex.item.EvilSeedsItem;
import com.brinebex.registry.ModBiomes;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1263;
import net.minecraft.class_1542;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2382;
import net.minecraft.class_2818;
import net.minecraft.class_2874;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.server.MinecraftServer;

/**
 * Extra ways for evils to spread.
 *
 * <ul>
 *   <li><b>Containers</b> — containers near players that hold seeds or
 *       evil blocks corrupt the blocks around them, and containers inside
 *       an evil biome convert their held block stacks.</li>
 *   <li><b>Seed items</b> — dropped seed items near players corrupt the
 *       blocks around them.</li>
 *   <li><b>Past containers</b> — spread can skip over a line of
 *       containers.</li>
 *   <li><b>Portals</b> — spread into a nether portal carries on at the
 *       linked portal in the other dimension.</li>
 * </ul>
 */
public final class BetterSpread {

    /** How many blocks past a container are checked for a non-container block. */
    public static final int CONTAINER_REACH = 4;

    /** Chunks examined per player per sweep. */
    private static final int CHUNKS_PER_PASS = 8;
    /** Radius, in chunks, of the sweep window around a player. */
    private static final int SWEEP_RADIUS = 4;
    /** Blocks an infecting container or seed item corrupts per sweep. */
    private static final int CARRY_BLOCKS = 3;
    /** Radius of that corruption around the container. */
    private static final int CARRY_RANGE = 2;
    /** How many held stacks an infected container converts per sweep. */
    private static final int INFECT_STACKS = 2;

    /**
     * If {@code target} is a container, steps on from it in the direction
     * from {@code from} to {@code target}, up to {@link #CONTAINER_REACH}
     * times, and returns the first position that is not a container.
     * Returns {@code null} otherwise.
     */
    public static class_2338 beyondContainer(class_3218 world, class_2338 from, class_2338 target) {
        // If the target itself is not a container, there is nothing to skip.
        if (!isContainer(world, target)) return null;
        // The step is the full offset from `from` to `target`, so non-adjacent positions step by
        // more than one block. For example, (0,0,0) to (1,0,0) checks x = 2 through 5. Equal
        // positions give a zero step and always end in null.
        class_2382 step = target.method_10059(from);
        class_2338 pos = target;
        for (int i = 0; i < CONTAINER_REACH; i++) {
            pos = pos.method_10081(step);
            if (!isContainer(world, pos)) return pos; // first block past the containers
        }
        return null;
    }

    public static boolean isContainer(class_3218 world, class_2338 pos) {
        // Positions with no block entity fail the instanceof and count as non-containers.
        return world.method_8321(pos) instanceof class_1263;
    }

    /**
     * Spread into a nether portal. Conversion carries through to the
     * block below the linked portal in the other dimension. Returns
     * {@code true} if the carry happened.
     */
    public static boolean throughPortal(class_3218 world, class_2338 portal, WorldEvil evil) {
        if (!world.method_8320(portal).method_27852(class_2246.field_10316)) return false;
        MinecraftServer server = world.method_8503();
        // Every dimension other than field_25180 sends to field_25180; only a field_25180 source
        // goes the other way.
        boolean fromNether = world.method_27983() == class_1937.field_25180;
        class_5321<class_1937> destinationKey = fromNether
                ? class_1937.field_25179 : class_1937.field_25180;
        class_3218 destination = server.method_3847(destinationKey);
        if (destination == null) return false;

        // x and z are scaled by the ratio of the two dimensions' coordinate scales and y is kept.
        // The result is clamped into the destination's world border.
        double scale = class_2874.method_31109(
                world.method_8597(), destination.method_8597());
        class_2338 scaled = destination.method_8621().method_39538(
                portal.method_10263() * scale, portal.method_10264(),
                portal.method_10260() * scale);
        // Block coordinates >> 4 give chunk coordinates; the portal search only runs when that
        // chunk is already loaded.
        if (!destination.method_14178().method_12123(
                scaled.method_10263() >> 4, scaled.method_10260() >> 4)) {
            return false; // the far side is not loaded
        }
        // Nearest existing portal on the far side.
        Optional<class_2338> far = destination.method_14173().method_30483(
                scaled, !fromNether, destination.method_8621());
        if (far.isEmpty()) return false;
        // The block just beneath the far portal position is converted, and the result of that
        // conversion is returned.
        return com.brinebex.convert.EvilConverter.convert(
                destination, far.get().method_10074(), evil);
    }

    /**
     * There is one cursor per dimension, shared by all its players.
     */
    private static final Map<class_5321<class_1937>, Integer> SWEEP_CURSORS =
            new ConcurrentHashMap<>();

    // -- Containers and seed items ----------------------------------------

    /**
     * Around each player, walks a window of nearby chunks: every container
     * found radiates its infection, and held stacks are converted when the
     * container stands in an evil biome. Dropped seed items near players
     * corrupt the blocks around them.
     */
    public static void sweep(class_3218 world) {
        List<class_3222> players = world.method_18456();
        if (players.isEmpty()) return;

        // With SWEEP_RADIUS 4 the window is 9x9 = 81 chunks, so 8 per pass covers it in 11 sweeps.
        int span = SWEEP_RADIUS * 2 + 1;
        int sweepCursor = SWEEP_CURSORS.getOrDefault(world.method_27983(), 0);
        class_5819 random = world.method_8409();

        // Every player uses the same indices around their own chunk, so overlapping windows can
        // sweep a chunk twice in one call.
        for (class_3222 player : players) {
            class_1923 centre = player.method_31476();
            for (int n = 0; n < CHUNKS_PER_PASS; n++) {
                // index % span is the column and index / span the row. For example, index 20 is
                // the chunk 2 west and 2 north of the player's, at (-2, -2).
                int index = Math.floorMod(sweepCursor + n, span * span);
                int cx = centre.field_9181 - SWEEP_RADIUS + index % span;
                int cz = centre.field_9180 - SWEEP_RADIUS + index / span;
                // A chunk is only fetched once it is known to be loaded.
                if (!world.method_14178().method_12123(cx, cz)) continue; // only loaded chunks
                // Any other chunk type becomes null, which sweepChunk ignores.
                sweepChunk(world, world.method_8497(cx, cz) instanceof class_2818 chunk ? chunk : null, random);
            }
            // Seed items lying near the player carry their evil to where they are.
            for (class_1542 item : world.method_8390(class_1542.class,
                    class_238.method_30048(player.method_19538(), 128, 64, 128),
                    e -> e.method_5805() && e.method_6983().method_7909() instanceof com.brinebex.item.EvilSeedsItem)) {
                WorldEvil evil = evilOf(item.method_6983());
                if (evil != null) carry(world, item.method_24515(), evil, random);
            }
        }
        // The cursor is stored once, after all players, so it moves by CHUNKS_PER_PASS per sweep
        // whatever the player count.
        SWEEP_CURSORS.put(world.method_27983(), Math.floorMod(sweepCursor + CHUNKS_PER_PASS, span * span));
    }

    private static void sweepChunk(class_3218 world, class_2818 chunk, class_5819 random) {
        if (chunk == null) return;
        // The positions are copied because conversions can add or remove block entities in this
        // chunk during the loop. The instanceof below skips positions emptied meanwhile.
        for (class_2338 pos : java.util.List.copyOf(chunk.method_12021())) {
            if (!(world.method_8321(pos) instanceof class_1263 inventory)) continue;
            // This is read before infectContents runs, so stacks converted this sweep only count
            // from the next sweep.
            WorldEvil carried = contentsEvil(inventory);
            if (carried != null) carry(world, pos, carried, random);
            WorldEvil around = biomeEvil(world, pos);
            if (around != null) infectContents(inventory, around, random);
        }
    }

    /** Corrupts a few random blocks around a container (or a seed item). */
    private static void carry(class_3218 world, class_2338 pos, WorldEvil evil, class_5819 random) {
        for (int i = 0; i < CARRY_BLOCKS; i++) {
            // Each axis offset is 0-4 minus 2, giving a 5x5x5 cube that includes the centre
            // itself. The same block can be picked twice.
            class_2338 target = pos.method_10069(
                    random.method_43048(CARRY_RANGE * 2 + 1) - CARRY_RANGE,
                    random.method_43048(CARRY_RANGE * 2 + 1) - CARRY_RANGE,
                    random.method_43048(CARRY_RANGE * 2 + 1) - CARRY_RANGE);
            EvilConverter.convert(world, target, evil);
        }
    }

    /** Converts a few plain stacks in an infected container to that evil. */
    private static void infectContents(class_1263 inventory, WorldEvil evil, class_5819 random) {
        int done = 0;
        // Only converted stacks count toward INFECT_STACKS; skipped slots do not.
        for (int slot = 0; slot < inventory.method_5439() && done < INFECT_STACKS; slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (stack.method_7960()) continue;
            if (!(stack.method_7909() instanceof class_1747 blockItem)) continue;
            class_2248 target = EvilConverter.getConversion(blockItem.method_7711(), evil, random);
            // A stack whose conversion yields the same item is left alone and not counted.
            if (target == null || target.method_8389() == stack.method_7909()) continue;
            // The new stack keeps only the item and count; other stack data is not carried over.
            inventory.method_5447(slot, new class_1799(target.method_8389(), stack.method_7947()));
            done++;
        }
    }

    // -- Evil of an item ---------------------------------------------------

    /** The evil an item carries: its seed type, or the evil owning its block. */
    public static WorldEvil evilOf(class_1799 stack) {
        if (stack.method_7960()) return null;
        // Seed items are checked first, so their own evil takes precedence over any block owner.
        if (stack.method_7909() instanceof com.brinebex.item.EvilSeedsItem seeds) {
            return seeds.getEvil();
        }
        if (stack.method_7909() instanceof class_1747 blockItem) {
            return EvilConverter.ownerOf(blockItem.method_7711());
        }
        return null;
    }

    private static WorldEvil contentsEvil(class_1263 inventory) {
        // The first slot holding an evil decides, in slot order.
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            WorldEvil evil = evilOf(inventory.method_5438(slot));
            if (evil != null) return evil;
        }
        return null;
    }

    private static WorldEvil biomeEvil(class_3218 world, class_2338 pos) {
        class_6880<class_1959> biome = world.method_23753(pos);
        // If several evils matched, the first in WorldEvil.values() order wins.
        for (WorldEvil evil : WorldEvil.values()) {
            if (biome.method_40225(ModBiomes.key(evil))) return evil;
        }
        return null;
    }

    private BetterSpread() {}
}
