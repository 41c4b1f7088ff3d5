package net.minecraft;

/* Stand-in for Minecraft's ServerWorld (intermediary class_3218): a world the server ticks, with states and forced chunks. */

import it.unimi.dsi.fastutil.longs.LongLinkedOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5281 {
    /** Chunks within this many chunks of a player get random ticks and spawn mobs. */
    private static final int RANDOM_TICK_CHUNK_RADIUS = 8;
    /** Random ticks per section of a ticked chunk, as the game's default randomTickSpeed. */
    private static final int RANDOM_TICKS_PER_SECTION = 3;
    /** Chunks within this many chunks of a player are loaded (the dedicated server's default view distance). */
    private static final int VIEW_DISTANCE = 10;

    private final MinecraftServer server;
    private final long seed;
    private final class_3215 chunkManager;
    private final class_26 persistentStateManager = new class_26();
    private final LongSet forcedChunks = new LongLinkedOpenHashSet();
    private final class_1946 portalForcer = new class_1946(this);

    /** The server's world of dimension {@code registryKey} with the given seed. */
    public class_3218(MinecraftServer server, class_5321<class_1937> registryKey, long seed) {
        super(registryKey, false, seed);
        this.server = server;
        this.seed = seed;
        this.chunkManager = new class_3215(this, generator());
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    @Override
    public class_3218 method_8410() {
        return this;
    }

    public long method_8412() {
        return seed;
    }

    /** getChunkManager */
    public class_3215 method_14178() {
        return chunkManager;
    }

    /** getPersistentStateManager */
    public class_26 method_17983() {
        return persistentStateManager;
    }

    /** getForcedChunks */
    public LongSet method_17984() {
        return forcedChunks;
    }

    /** setChunkForced: whether the chunk's forced state changed. */
    public boolean method_17988(int x, int z, boolean forced) {
        long key = class_1923.method_8331(x, z);
        return forced ? forcedChunks.add(key) : forcedChunks.remove(key);
    }

    /** getRecipeManager: the server's. */
    public class_1863 method_64577() {
        return server.method_3772();
    }

    /** Whether the chunk is loaded: forced, or within the view distance of a player (host use). */
    boolean isChunkLoaded(int chunkX, int chunkZ) {
        if (forcedChunks.contains(class_1923.method_8331(chunkX, chunkZ))) {
            return true;
        }
        for (class_3222 player : method_18456()) {
            class_2338 pos = player.method_24515();
            if (Math.abs((pos.method_10263() >> 4) - chunkX) <= VIEW_DISTANCE && Math.abs((pos.method_10260() >> 4) - chunkZ) <= VIEW_DISTANCE) {
                return true;
            }
        }
        return false;
    }

    /** getPortalForcer */
    public class_1946 method_14173() {
        return portalForcer;
    }

    /** spawnParticles: particles are not shown by the stand-in host; answers how many players are near enough to see them. */
    public <T extends class_2394> int method_65096(T particle, double x, double y, double z, int count, double deltaX,
            double deltaY, double deltaZ, double speed) {
        int viewers = 0;
        for (class_3222 player : method_18456()) {
            if (player.method_5649(x, y, z) < 32.0 * 32.0) {
                viewers++;
            }
        }
        return viewers;
    }

    // ---- entities ----

    @Override
    public List<class_3222> method_18456() {
        return method_18766(player -> true);
    }

    /** getPlayers: the players of this world that match. */
    public List<class_3222> method_18766(Predicate<? super class_3222> predicate) {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : entities()) {
            if (entity instanceof class_3222 player && !player.method_31481() && predicate.test(player)) {
                players.add(player);
            }
        }
        return players;
    }

    /** getEntitiesByType: the entities of the type that match. */
    @SuppressWarnings("unchecked")
    public <T extends class_1297> List<? extends T> method_18198(class_1299<T> type, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities()) {
            if (entity.method_5864() == type && !entity.method_31481() && predicate.test((T) entity)) {
                found.add((T) entity);
            }
        }
        return found;
    }

    /** getEntity */
    public class_1297 method_14190(UUID uuid) {
        for (class_1297 entity : entities()) {
            if (entity.method_5667().equals(uuid)) {
                return entity;
            }
        }
        return null;
    }

    /** iterateEntities */
    public Iterable<class_1297> method_27909() {
        // A snapshot, so the despawn pass below may remove entities while it walks it (the game's view is live).
        List<class_1297> snapshot = new ArrayList<>();
        entities().forEach(snapshot::add);
        return snapshot;
    }

    /** setTimeOfDay */
    public void method_29199(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    // ---- ticking ----

    /**
     * tick: the clock, the due scheduled ticks, random ticks, natural spawning near players, each entity's despawn
     * check, every entity, then the block entities.
     */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        time++;
        if (!method_8597().fixedTime()) {
            timeOfDay++;
        }
        runScheduledTicks(this);
        LongSet nearPlayers = chunksNearPlayers();
        randomTicks(nearPlayers);
        standin.NaturalSpawner.spawn(this, nearPlayers);
        for (class_1297 entity : method_27909()) {
            if (!entity.method_31481()) {
                entity.method_5982();
            }
        }
        tickEntities();
        tickBlockEntities();
    }

    /** The chunks within RANDOM_TICK_CHUNK_RADIUS chunks of a player. */
    private LongSet chunksNearPlayers() {
        LongSet chunks = new LongLinkedOpenHashSet();
        for (class_3222 player : method_18456()) {
            int px = player.method_24515().method_10263() >> 4;
            int pz = player.method_24515().method_10260() >> 4;
            for (int dx = -RANDOM_TICK_CHUNK_RADIUS; dx <= RANDOM_TICK_CHUNK_RADIUS; dx++) {
                for (int dz = -RANDOM_TICK_CHUNK_RADIUS; dz <= RANDOM_TICK_CHUNK_RADIUS; dz++) {
                    chunks.add(class_1923.method_8331(px + dx, pz + dz));
                }
            }
        }
        return chunks;
    }

    /**
     * Random ticks for the forced chunks and those near players: a few random positions in each section that holds
     * changed blocks or the generator's top layer; a block there that has random ticks gets its randomTick.
     */
    private void randomTicks(LongSet nearPlayers) {
        LongSet ticked = new LongLinkedOpenHashSet(forcedChunks);
        ticked.addAll(nearPlayers);
        int surfaceSection = (generator().layersTop() - 1) >> 4;
        class_2338.class_2339 pos = new class_2338.class_2339(0, 0, 0);
        for (long chunk : ticked) {
            int chunkX = class_1923.method_8325(chunk);
            int chunkZ = class_1923.method_8332(chunk);
            for (int section = method_31607() >> 4; section <= method_31600() >> 4; section++) {
                if (section != surfaceSection && !hasChangedBlocks(chunkX, section, chunkZ)) {
                    continue;
                }
                for (int i = 0; i < RANDOM_TICKS_PER_SECTION; i++) {
                    pos.method_10103((chunkX << 4) + field_9229.method_43048(16), (section << 4) + field_9229.method_43048(16),
                            (chunkZ << 4) + field_9229.method_43048(16));
                    class_2680 state = method_8320(pos);
                    if (state.method_26229()) {
                        state.method_26199(this, pos.method_10062(), field_9229);
                    }
                }
            }
        }
    }
}
