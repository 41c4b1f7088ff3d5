/*
 * A flat world for the stubs: a generator gives each height a fixed layer state chosen by
 * dimension in the constructor, and setBlockState stores only the positions that differ from it,
 * which getBlockState, the heightmap scan, raycast and collision checks read back. Block changes
 * run the old and new states' hooks and, unless flag 16 is set, neighbour shape updates nested up
 * to 512 deep. Scheduled ticks, block entity tickers and entity ticks run only when the host calls
 * the protected tick methods. Time and time of day are fields the host sets; nothing shown here
 * advances them.
 */
package net.minecraft;

/* Stand-in for Minecraft's World (intermediary class_1937): a flat world (generator + changed blocks), biomes, entities. */

import it.unimi.dsi.fastutil.longs.Long2IntOpenHashMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1936, AutoCloseable {
    /** OVERWORLD */
    public static final class_5321<class_1937> field_25179 = key("overworld");
    /** NETHER */
    public static final class_5321<class_1937> field_25180 = key("the_nether");
    /** END */
    public static final class_5321<class_1937> field_25181 = key("the_end");

    /** The most nested neighbour shape updates one block change may cause. */
    private static final int MAX_UPDATE_DEPTH = 512;

    /** isClient */
    public final boolean field_9236;
    /** random */
    public final class_5819 field_9229;

    private final class_5321<class_1937> registryKey;
    private final class_2874 dimension;
    private final int seaLevel;
    private final class_2897 generator;
    private final class_2784 worldBorder = new class_2784();
    /** Every position whose state differs from the generator's, by BlockPos.asLong. */
    private final Long2ObjectOpenHashMap<class_2680> changedBlocks = new Long2ObjectOpenHashMap<>();
    /** The highest y ever changed to a non-air state in each column (x, z packed as a chunk key). */
    private final Long2IntOpenHashMap columnTops = new Long2IntOpenHashMap();
    /** Sections (packed x, y, z section coordinates) that hold changed positions. */
    private final LongSet changedSections = new LongOpenHashSet();
    private final Long2ObjectOpenHashMap<class_2818> chunks = new Long2ObjectOpenHashMap<>();
    private final Long2ObjectOpenHashMap<class_2586> blockEntities = new Long2ObjectOpenHashMap<>();
    /** Entities by id, in the order they were added. */
    private final Map<Integer, class_1297> entities = new LinkedHashMap<>();
    private final PriorityQueue<ScheduledTick> scheduledTicks = new PriorityQueue<>();
    private long scheduledTickOrder;
    private class_8109 damageSources;
    protected long time;
    protected long timeOfDay;
    private final class_5217 properties = new class_5217() {
        @Override
        public boolean method_156() {
            return false;
        }

        @Override
        public long method_217() {
            return timeOfDay;
        }
    };

    /** A flat world of the dimension {@code registryKey} (overworld, nether or end). */
    protected class_1937(class_5321<class_1937> registryKey, boolean isClient, long seed) {
        this.registryKey = registryKey;
        this.field_9236 = isClient;
        this.field_9229 = class_5819.method_43049(seed);
        class_2680 bedrock = class_2246.field_9987.method_9564();
        List<class_2680> layers = new ArrayList<>();
        layers.add(bedrock);
        class_5321<class_1959> biome;
        if (registryKey == field_25180) {
            this.dimension = new class_2874(8.0, 0, 256, true);
            this.seaLevel = 32;
            biome = class_1972.field_9461;
            fill(layers, class_2246.field_10515.method_9564(), 63);
        } else if (registryKey == field_25181) {
            this.dimension = new class_2874(1.0, 0, 256, true);
            this.seaLevel = 0;
            biome = class_1972.field_9411;
            layers.clear();
            fill(layers, class_2246.field_10471.method_9564(), 49);
        } else {
            this.dimension = new class_2874(1.0, -64, 384, false);
            this.seaLevel = 63;
            biome = class_1972.field_9451;
            fill(layers, class_2246.field_10340.method_9564(), 123);
            fill(layers, class_2246.field_10566.method_9564(), 3);
            fill(layers, class_2246.field_10219.method_9564(), 1);
        }
        class_1966 biomeSource = new class_2088(standin.Biomes.registry().method_46746(biome).orElseThrow());
        this.generator = new class_2897(biomeSource, dimension.minY(), layers.toArray(new class_2680[0]));
    }

    private static class_5321<class_1937> key(String path) {
        return class_5321.method_29179(class_5321.method_29180(class_2960.method_60656("dimension")), class_2960.method_60656(path));
    }

    private static void fill(List<class_2680> layers, class_2680 state, int count) {
        for (int i = 0; i < count; i++) {
            layers.add(state);
        }
    }

    /** The flat generator of this world (host use). */
    protected class_2897 generator() {
        return generator;
    }

    /** getRegistryKey */
    public class_5321<class_1937> method_27983() {
        return registryKey;
    }

    public net.minecraft.server.MinecraftServer method_8503() {
        return null;
    }

    public class_5455 method_30349() {
        return standin.RegistryManager.INSTANCE;
    }

    public class_2874 method_8597() {
        return dimension;
    }

    @Override
    public int method_31607() {
        return dimension.minY();
    }

    @Override
    public int method_31600() {
        return dimension.minY() + dimension.height() - 1;
    }

    public int method_8615() {
        return seaLevel;
    }

    @Override
    public class_5217 method_8401() {
        return properties;
    }

    @Override
    public class_1267 method_8407() {
        // Always the same difficulty constant, where the game's worlds read it from their saved
        // settings.
        return class_1267.field_5802;
    }

    public class_1266 method_8404(class_2338 pos) {
        // Inhabited time is fixed at 0 and moon size at 1.0 here, where the game takes them from
        // the chunk and the moon phase.
        return new class_1266(method_8407(), timeOfDay, 0L, 1.0F);
    }

    public class_5819 method_8409() {
        return field_9229;
    }

    /** getTime */
    public long method_8510() {
        return time;
    }

    /** isDay: the sky is still light (always false where time stands still). */
    public boolean method_8530() {
        return !dimension.fixedTime() && ambientDarkness() < 4;
    }

    /** isNight */
    public boolean method_23886() {
        return !dimension.fixedTime() && ambientDarkness() >= 4;
    }

    /** How dark the sky is from the time of day, 0 (noon) to 11 (midnight), as the game counts it. */
    private int ambientDarkness() {
        double dayFraction = (timeOfDay / 24000.0 - 0.25) - Math.floor(timeOfDay / 24000.0 - 0.25);
        double skyAngle = (dayFraction * 2.0 + (0.5 - Math.cos(dayFraction * Math.PI) / 2.0)) / 3.0;
        // Rain and thunder do not darken the sky here, unlike the game, which scales this light
        // down by them.
        double light = Math.max(0.0, Math.min(1.0, Math.cos(skyAngle * Math.PI * 2.0) * 2.0 + 0.5));
        return (int) ((1.0 - light) * 11.0);
    }

    /** getWorldBorder */
    public class_2784 method_8621() {
        return worldBorder;
    }

    /** getDamageSources */
    public class_8109 method_48963() {
        if (damageSources == null) {
            damageSources = new class_8109(method_30349());
        }
        return damageSources;
    }

    // ---- blocks ----

    @Override
    public class_2680 method_8320(class_2338 pos) {
        // Positions outside the height range read as plain air here, where the game gives void
        // air.
        if (method_31606(pos)) {
            return class_2246.field_10124.method_9564();
        }
        class_2680 changed = changedBlocks.get(pos.method_10063());
        return changed != null ? changed : generator.stateAt(pos.method_10264());
    }

    @Override
    public class_3610 method_8316(class_2338 pos) {
        return method_8320(pos).method_26227();
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos.method_10063());
    }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        return setBlockState(pos, state, flags, MAX_UPDATE_DEPTH);
    }

    /**
     * Sets the state at {@code pos}. On the server the old state's onStateReplaced and the new state's onBlockAdded run;
     * unless flag 16 is given, each neighbour then gets getStateForNeighborUpdate and is replaced by its answer.
     */
    private boolean setBlockState(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth) {
        if (method_31606(pos)) {
            return false;
        }
        class_2338 immutable = pos.method_10062();
        class_2680 old = method_8320(immutable);
        if (old == state) {
            return false;
        }
        long key = immutable.method_10063();
        int x = immutable.method_10263();
        int y = immutable.method_10264();
        int z = immutable.method_10260();
        if (state == generator.stateAt(y)) {
            changedBlocks.remove(key);
        } else {
            changedBlocks.put(key, state);
            changedSections.add(class_2338.method_10064(x >> 4, y >> 4, z >> 4));
        }
        if (!state.method_26215()) {
            long column = class_1923.method_8331(x, z);
            if (!columnTops.containsKey(column) || columnTops.get(column) < y) {
                columnTops.put(column, y);
            }
        }
        if (old.method_26204() != state.method_26204()) {
            blockEntities.remove(key);
            if (state.method_26204() instanceof class_2343 provider) {
                class_2586 blockEntity = provider.method_10123(immutable, state);
                if (blockEntity != null) {
                    blockEntity.method_31662(this);
                    blockEntities.put(key, blockEntity);
                }
            }
        }
        boolean moved = (flags & 64) != 0;
        if (!field_9236) {
            old.method_26197(this, immutable, state, moved);
            state.method_26182(this, immutable, old, moved);
        }
        // Only shape updates reach neighbours here. Flag 1's neighbour updates and flag 2's
        // notifications of clients and listeners have no effect in this stub, unlike the game.
        if ((flags & 16) == 0 && maxUpdateDepth > 0) {
            updateNeighborShapes(immutable, state, flags & ~33, maxUpdateDepth - 1);
        }
        return true;
    }

    /** Asks each neighbour of {@code pos} for its state after {@code state} was placed, and applies the answer. */
    private void updateNeighborShapes(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth) {
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighborPos = pos.method_10093(direction);
            class_2680 neighbor = method_8320(neighborPos);
            class_2680 updated = neighbor.method_26191(this, this, neighborPos, direction.method_10153(), pos, state, field_9229);
            if (updated == neighbor) {
                continue;
            }
            if (updated.method_26215() && !neighbor.method_26215()) {
                breakBlock(neighborPos, (flags & 32) == 0, maxUpdateDepth);
            } else {
                setBlockState(neighborPos, updated, flags, maxUpdateDepth);
            }
        }
    }

    public boolean method_22352(class_2338 pos, boolean drop) {
        return breakBlock(pos, drop, MAX_UPDATE_DEPTH);
    }

    /** Replaces the block with air (the stand-in host spawns no drops). */
    private boolean breakBlock(class_2338 pos, boolean drop, int maxUpdateDepth) {
        if (method_8320(pos).method_26215()) {
            return false;
        }
        // Always air, and the drop argument is ignored. The game leaves the block's fluid in
        // place, so water stays where a waterlogged block broke, and it can drop items and play
        // the break effect.
        return setBlockState(pos, class_2246.field_10124.method_9564(), 3, maxUpdateDepth);
    }

    /** scheduleBlockTick: the block's scheduled tick runs {@code delay} ticks from now if it is still there. */
    @Override
    public void method_64310(class_2338 pos, class_2248 block, int delay) {
        scheduledTicks.add(new ScheduledTick(pos.method_10062(), block, time + delay, scheduledTickOrder++));
    }

    /** Runs the scheduled ticks that are due (host use, from the server world's tick). */
    protected void runScheduledTicks(class_3218 world) {
        while (!scheduledTicks.isEmpty() && scheduledTicks.peek().triggerTime() <= time) {
            ScheduledTick tick = scheduledTicks.poll();
            class_2680 state = method_8320(tick.pos());
            if (state.method_27852(tick.block())) {
                state.method_26202(world, tick.pos(), field_9229);
            }
        }
    }

    /** A block tick waiting for its time; ties run in the order they were scheduled. */
    private record ScheduledTick(class_2338 pos, class_2248 block, long triggerTime, long order)
            implements Comparable<ScheduledTick> {
        @Override
        public int compareTo(ScheduledTick other) {
            return triggerTime != other.triggerTime ? Long.compare(triggerTime, other.triggerTime) : Long.compare(order, other.order);
        }
    }

    /** Runs each block entity's ticker, as its block gives it (host use, from the server world's tick). */
    @SuppressWarnings("unchecked")
    protected void tickBlockEntities() {
        for (class_2586 blockEntity : new ArrayList<>(blockEntities.values())) {
            class_2680 state = method_8320(blockEntity.field_11867);
            if (state.method_26204() instanceof class_2343 provider) {
                class_5558<class_2586> ticker = (class_5558<class_2586>) provider.method_31645(this, state, blockEntity.method_11017());
                if (ticker != null) {
                    ticker.tick(this, blockEntity.field_11867, state, blockEntity);
                }
            }
        }
    }

    /** Whether the section (section coordinates) holds changed positions (host use). */
    protected boolean hasChangedBlocks(int sectionX, int sectionY, int sectionZ) {
        return changedSections.contains(class_2338.method_10064(sectionX, sectionY, sectionZ));
    }

    /** Every position whose state differs from the generator's (host use). */
    List<class_2338> changedPositions() {
        List<class_2338> positions = new ArrayList<>(changedBlocks.size());
        for (long key : changedBlocks.keySet()) {
            positions.add(class_2338.method_10092(key));
        }
        return positions;
    }

    /** The positions of the block entities in the chunk (host use). */
    Set<class_2338> blockEntityPositions(class_1923 chunkPos) {
        Set<class_2338> positions = new HashSet<>();
        for (long key : blockEntities.keySet()) {
            class_2338 pos = class_2338.method_10092(key);
            if (pos.method_10263() >> 4 == chunkPos.field_9181 && pos.method_10260() >> 4 == chunkPos.field_9180) {
                positions.add(pos);
            }
        }
        return positions;
    }

    // ---- heights, chunks, biomes ----

    @Override
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        int top = generator.layersTop() - 1;
        long column = class_1923.method_8331(x, z);
        if (columnTops.containsKey(column)) {
            top = Math.max(top, columnTops.get(column));
        }
        class_2338.class_2339 pos = new class_2338.class_2339(x, Math.min(top, method_31600()), z);
        for (int y = pos.method_10264(); y >= method_31607(); y--) {
            class_2680 state = method_8320(pos.method_33097(y));
            if (countsForHeightmap(heightmap, state)) {
                return y + 1;
            }
        }
        return method_31607();
    }

    private static boolean countsForHeightmap(class_2902.class_2903 heightmap, class_2680 state) {
        return switch (heightmap) {
            case field_13202 -> !state.method_26215();
            case field_13197 -> state.method_51366() || !state.method_26227().method_15769();
            case field_13203 -> (state.method_51366() || !state.method_26227().method_15769())
                    && !state.method_26164(class_3481.field_15503);
        };
    }

    /**
     * getChunk: the chunk (a class_2818) at chunk coordinates (x, z), created the first time it is asked for. Declared
     * as class_2791 so that callers' {@code instanceof class_2818} checks compile on Java 17.
     */
    public class_2791 method_8497(int chunkX, int chunkZ) {
        return chunks.computeIfAbsent(class_1923.method_8331(chunkX, chunkZ),
                key -> new class_2818(this, new class_1923(chunkX, chunkZ)));
    }

    public class_2791 method_22350(class_2338 pos) {
        return method_8497(pos.method_10263() >> 4, pos.method_10260() >> 4);
    }

    /** getBiome: the chunk's painted biome for the cell, else the generator's biome. */
    public class_6880<class_1959> method_23753(class_2338 pos) {
        class_2818 chunk = chunks.get(class_1923.method_8331(pos.method_10263() >> 4, pos.method_10260() >> 4));
        if (chunk != null) {
            class_6880<class_1959> biome = chunk.biomeAt(pos.method_10263(), pos.method_10264(), pos.method_10260());
            if (biome != null) {
                return biome;
            }
        }
        return generator.method_12098().method_38109(pos.method_10263() >> 2, pos.method_10264() >> 2, pos.method_10260() >> 2,
                new class_6544.class_6552());
    }

    @Override
    public boolean method_8587(class_1297 entity, class_238 box) {
        // Only block collision shapes are tested and the entity argument is ignored. The game also
        // tests entities with hard collision shapes and the world border.
        int minX = (int) Math.floor(box.field_1323);
        int minY = (int) Math.floor(box.field_1322);
        int minZ = (int) Math.floor(box.field_1321);
        int maxX = (int) Math.floor(box.field_1320);
        int maxY = (int) Math.floor(box.field_1325);
        int maxZ = (int) Math.floor(box.field_1324);
        class_2338.class_2339 pos = new class_2338.class_2339(0, 0, 0);
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    pos.method_10103(x, y, z);
                    class_265 shape = method_8320(pos).method_26220(this, pos);
                    for (class_238 part : shape.method_1090()) {
                        if (part.method_989(x, y, z).method_994(box)) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * raycast: the first block whose collision shape the segment from the context's start to its end passes through
     * (fluids are not hit), else a miss at the end.
     */
    public class_3965 method_17742(class_3959 context) {
        // The context's shape type and fluid handling are not read, so collision shapes are always
        // used. The game chooses outline, collider or visual shapes, and whether fluids are hit,
        // from the context.
        class_243 start = context.start;
        class_243 end = context.end;
        double dx = end.field_1352 - start.field_1352;
        double dy = end.field_1351 - start.field_1351;
        double dz = end.field_1350 - start.field_1350;
        int x = (int) Math.floor(start.field_1352);
        int y = (int) Math.floor(start.field_1351);
        int z = (int) Math.floor(start.field_1350);
        int endX = (int) Math.floor(end.field_1352);
        int endY = (int) Math.floor(end.field_1351);
        int endZ = (int) Math.floor(end.field_1350);
        int stepX = (int) Math.signum(dx);
        int stepY = (int) Math.signum(dy);
        int stepZ = (int) Math.signum(dz);
        double deltaX = stepX == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dx);
        double deltaY = stepY == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dy);
        double deltaZ = stepZ == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dz);
        double nextX = stepX == 0 ? Double.MAX_VALUE : deltaX * (stepX > 0 ? 1.0 - frac(start.field_1352) : frac(start.field_1352));
        double nextY = stepY == 0 ? Double.MAX_VALUE : deltaY * (stepY > 0 ? 1.0 - frac(start.field_1351) : frac(start.field_1351));
        double nextZ = stepZ == 0 ? Double.MAX_VALUE : deltaZ * (stepZ > 0 ? 1.0 - frac(start.field_1350) : frac(start.field_1350));
        class_2338.class_2339 pos = new class_2338.class_2339(x, y, z);
        for (int steps = 0; steps < 4096; steps++) {
            class_3965 hit = hitInBlock(pos, start, end);
            if (hit != null) {
                return hit;
            }
            if (x == endX && y == endY && z == endZ || nextX > 1.0 && nextY > 1.0 && nextZ > 1.0) {
                break;
            }
            if (nextX <= nextY && nextX <= nextZ) {
                x += stepX;
                nextX += deltaX;
            } else if (nextY <= nextZ) {
                y += stepY;
                nextY += deltaY;
            } else {
                z += stepZ;
                nextZ += deltaZ;
            }
            pos.method_10103(x, y, z);
        }
        class_243 back = start.method_1020(end);
        return class_3965.method_17778(end, facing(back.field_1352, back.field_1351, back.field_1350), class_2338.method_49638(end));
    }

    private static double frac(double value) {
        return value - Math.floor(value);
    }

    /** The nearest point where the segment enters a box of the block's collision shape at {@code pos}, if any. */
    private class_3965 hitInBlock(class_2338 pos, class_243 start, class_243 end) {
        class_265 shape = method_8320(pos).method_26220(this, pos);
        double best = Double.MAX_VALUE;
        class_2350 bestSide = null;
        for (class_238 part : shape.method_1090()) {
            class_238 box = part.method_989(pos.method_10263(), pos.method_10264(), pos.method_10260());
            double[] entry = {0.0, 1.0};
            class_2350[] side = {null};
            if (clip(start.field_1352, end.field_1352, box.field_1323, box.field_1320, class_2350.field_11039, class_2350.field_11034, entry, side)
                    && clip(start.field_1351, end.field_1351, box.field_1322, box.field_1325, class_2350.field_11033, class_2350.field_11036, entry, side)
                    && clip(start.field_1350, end.field_1350, box.field_1321, box.field_1324, class_2350.field_11043, class_2350.field_11035, entry, side)
                    && entry[0] < best) {
                best = entry[0];
                bestSide = side[0];
            }
        }
        if (bestSide == null && best == Double.MAX_VALUE) {
            return null;
        }
        class_243 hitPos = start.method_35590(end, best);
        boolean inside = bestSide == null;
        class_243 back = start.method_1020(end);
        return new class_3965(hitPos, inside ? facing(back.field_1352, back.field_1351, back.field_1350) : bestSide,
                pos.method_10062(), inside);
    }

    /** Narrows the segment's [entry, exit] fractions to the slab [min, max] of one axis; false if it misses. */
    private static boolean clip(double from, double to, double min, double max, class_2350 minSide, class_2350 maxSide,
            double[] range, class_2350[] side) {
        double d = to - from;
        if (d == 0.0) {
            return from >= min && from <= max;
        }
        double t1 = (min - from) / d;
        double t2 = (max - from) / d;
        class_2350 enterSide = d > 0 ? minSide : maxSide;
        if (t1 > t2) {
            double swap = t1;
            t1 = t2;
            t2 = swap;
        }
        if (t1 > range[0]) {
            range[0] = t1;
            side[0] = enterSide;
        }
        range[1] = Math.min(range[1], t2);
        return range[0] <= range[1];
    }

    /** The direction closest to the vector (x, y, z). */
    private static class_2350 facing(double x, double y, double z) {
        double ax = Math.abs(x);
        double ay = Math.abs(y);
        double az = Math.abs(z);
        if (ax >= ay && ax >= az) {
            return x >= 0 ? class_2350.field_11034 : class_2350.field_11039;
        }
        if (ay >= az) {
            return y >= 0 ? class_2350.field_11036 : class_2350.field_11033;
        }
        return z >= 0 ? class_2350.field_11035 : class_2350.field_11043;
    }

    // ---- entities ----

    public boolean method_8649(class_1297 entity) {
        if (entity.method_31481()) {
            return false;
        }
        // An entity whose id is already stored replaces it here, while the game's server world
        // refuses an entity whose UUID is already present.
        entities.put(entity.method_5628(), entity);
        return true;
    }

    /** The entities of this world, in the order they were added (host use). */
    protected Iterable<class_1297> entities() {
        return entities.values();
    }

    /** Ticks every entity (a copy of the list) and drops the removed ones (host use). */
    protected void tickEntities() {
        for (class_1297 entity : new ArrayList<>(entities.values())) {
            if (!entity.method_31481()) {
                entity.method_5773();
            }
        }
        entities.values().removeIf(class_1297::method_31481);
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 entity : entities.values()) {
            if (entity != except && !entity.method_31481() && entity.method_5829().method_994(box) && predicate.test(entity)) {
                found.add(entity);
            }
        }
        return found;
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities.values()) {
            if (entityClass.isInstance(entity) && !entity.method_31481() && entity.method_5829().method_994(box)) {
                T cast = entityClass.cast(entity);
                if (predicate.test(cast)) {
                    found.add(cast);
                }
            }
        }
        return found;
    }

    public List<? extends class_1657> method_18456() {
        List<class_1657> players = new ArrayList<>();
        for (class_1297 entity : entities.values()) {
            if (entity instanceof class_1657 player && !player.method_31481()) {
                players.add(player);
            }
        }
        return players;
    }

    // ---- sounds and explosions ----

    public void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    /** createExplosion, with the default damage source and behaviour. */
    public void method_8437(class_1297 entity, double x, double y, double z, float power, class_7867 explosionSourceType) {
        method_55117(entity, null, null, x, y, z, power, false, explosionSourceType);
    }

    /**
     * createExplosion: damages and pushes the living entities within twice the power (blocks are left standing).
     * Damage and push fall off with distance as in the game, with every entity fully exposed.
     */
    public void method_55117(class_1297 entity, class_1282 damageSource, class_5362 behavior, double x, double y, double z,
            float power, boolean createFire, class_7867 explosionSourceType) {
        // Does nothing outside a server world. Even there it breaks no blocks, lights no fire and
        // ignores the behaviour argument, all of which the game's explosion uses.
        if (!(this instanceof class_3218 world)) {
            return;
        }
        double reach = power * 2.0;
        class_243 center = new class_243(x, y, z);
        class_1282 source = damageSource != null ? damageSource : method_48963().method_48830();
        class_238 area = new class_238(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);
        for (class_1297 target : method_8333(entity, area, candidate -> true)) {
            double distance = Math.sqrt(target.method_5707(center)) / reach;
            if (distance > 1.0) {
                continue;
            }
            class_243 away = target.method_19538().method_1020(center);
            double length = away.method_1033();
            double impact = 1.0 - distance;
            target.method_64397(world, source, (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
            if (length > 0.0) {
                class_243 push = away.method_1021(impact / length);
                // No knockback resistance is applied here, unlike the game.
                target.method_18799(target.method_18798().method_1019(push));
            }
        }
    }

    @Override
    public void close() {
    }

    /** Stand-in for World.ExplosionSourceType. */
    public enum class_7867 {
        /** MOB */
        field_40890
    }
}
