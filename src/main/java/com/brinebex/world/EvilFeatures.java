package com.brinebex.world;

import com.brinebex.WorldEvil;
import com.brinebex.config.ConfigManager;
import com.brinebex.config.BrineBexConfig;
import com.brinebex.convert.EvilConverter;
import com.brinebex.registry.ModBlocks;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

/**
 * Server tick driver for the world-evil features: landmarks (altars, orb geodes, fossils,
 * crystals, monolith towers) and multi-stage {@linkplain FeatureJob feature jobs} (chasms,
 * crimson mouths, hallow ravines, the astral beacon), plus the forced-chunk tickets that
 * keep spread going while nobody is near.
 *
 * <p>Work is time-sliced: every {@value #TICK_INTERVAL} ticks (one in-game second) a
 * bounded number of evil chunks is visited for new features, and every queued feature job
 * whose surroundings are loaded advances one stage. Jobs only advance in loaded areas.</p>
 *
 * <p>Feature generation only runs in the <b>Overworld</b>.</p>
 */
public final class EvilFeatures {
    /** Ticks between feature passes (one in-game second). */
    public static final int TICK_INTERVAL = 20;
    public static final int BIG_FEATURE_CHANCE = 9000;
    public static final int ORB_GEODE_CHANCE = 5000;
    public static final int CRIMSON_FOSSIL_CHANCE = 7000;
    public static final int CRYSTAL_PATCH_CHANCE = 60;
    public static final int CRYSTAL_ATTEMPTS = 40;
    public static final int CRYSTAL_SAMPLES = 3;
    public static final int MOUTH_MIN_CHUNK_DISTANCE = 3;
    public static final int MOUTH_CROWD_BYPASS = 12;
    public static final int HALLOW_RAVINE_CHANCE = 18000;
    public static final int RAVINE_MIN_CHUNK_DISTANCE = 8;
    public static final int RAVINE_CROWD_BYPASS = 20;
    public static final int MONOLITH_TOWER_CHANCE = 45;
    public static final int MONOLITH_TOWER_LIMIT = 6000;
    public static final int BEACON_BUILD_RADIUS = 5;
    public static final int CAVE_ALTAR_CHANCE = 6000;
    public static final int MIN_EVIL_NEIGHBORS = 4;
    public static final int FORCE_LOAD_INTERVAL = 100;
    public static final int ROTATE_EVERY = 6;
    public static final int SEED_BUDGET = 64;
    public static final int FEATURE_BUDGET = 256;

    private static final class Pass {
        /**
         * Round-robin cursor over the desired ticket set — when it exceeds the limit,
         * the kept window rotates so every chunk keeps growing in turn; the window
         * moves every {@value #ROTATE_EVERY} slow cycles, counted by {@code forceCycles}.
         */
        int forceCursor;
        int forceCycles;
        /** Round-robin cursor over the forced set while seeding frontier spread. */
        int seedCursor;
        /** Round-robin cursor over the evil chunks while seeding features. */
        int featureCursor;
        /** Cache of the evil-chunk keys, refreshed every {@value #FORCE_LOAD_INTERVAL} ticks. */
        long[] evilKeyCache = new long[0];
        /**
         * Infected chunks not yet evil plus non-evil neighbours of evil/infected chunks — the desired
         * ticket set; null until built, so the next pass builds it before applying it.
         */
        LongOpenHashSet desiredChunks;
        /**
         * The forced-chunk cap to actually use — {@code forcedChunkLimit}
         * when throttling is disabled; lowered toward a floor of 8 while the server
         * runs over {@code lagThresholdMillis} MSPT, recovering toward the
         * cap under it. {@code 0} means unlimited. It starts at the cap.
         */
        int throttledLimit = ConfigManager.active().forcedChunkLimit;
    }

    /** Per-dimension pass state. */
    private static final Map<class_5321<class_1937>, Pass> PASSES = new ConcurrentHashMap<>();

    private static Pass pass(class_3218 world) {
        // State is kept per dimension key, so each world keeps its own cursors, cache and
        // throttle.
        return PASSES.computeIfAbsent(world.method_27983(), key -> new Pass());
    }

    /** Re-seed each world's throttle from the live config; its next pass rebuilds the desired set. */
    public static void onConfigChanged(BrineBexConfig config) {
        // Cursors and held tickets stay, so a change that leaves the window alone keeps them.
        PASSES.values().forEach(pass -> { pass.throttledLimit = config.forcedChunkLimit; pass.desiredChunks = null; });
    }

    private EvilFeatures() {
    }

    public static void init() {
        ServerTickEvents.END_WORLD_TICK.register(EvilFeatures::tick);
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> PASSES.clear());
    }

    /** Feature generation is an Overworld-only surface concept. */
    private static boolean hasSurfaceFeatures(class_3218 world) {
        return world.method_27983() == class_1937.field_25179;
    }

    private static void tick(class_3218 world) {
        if (world.method_8510() % TICK_INTERVAL != 0L) return;
        BrineBexConfig config = ConfigManager.active();
        EvilWorldState state = EvilWorldState.get(world);
        Pass pass = pass(world);
        // Multiples of 100 are also multiples of 20, so every slow cycle falls on a pass. A pass
        // with no desired set yet (a new pass, a config change) runs as one too.
        boolean slowCycle = world.method_8510() % FORCE_LOAD_INTERVAL == 0L || pass.desiredChunks == null;
        if (slowCycle) {
            pass.evilKeyCache = state.getEvilChunks().keySet().toLongArray();
        }

        if (hasSurfaceFeatures(world)) {
            advanceJobs(world, state);
            seedNewFeatures(world, state, pass);
        }
        if (config.betterSpread) {
            BetterSpread.sweep(world);
        }

        if (!config.offlineSpread) {
            // No tickets to manage: release anything held earlier and skip the scan.
            pass.desiredChunks = new LongOpenHashSet();
            releaseAllForcedChunks(world, state, config);
            return;
        }

        // From here down: active-ticket management for offline/background growth.
        seedFrontierSpread(world, state, pass);
        if (slowCycle) {
            updateThrottle(world, state, config, pass);
            updateForcedChunks(state, config, pass);
        }
        applyForcedChunks(world, state, config, pass);
    }

    /** Sample the server tick time and adjust the lag-throttled forced-chunk cap. */
    private static void updateThrottle(class_3218 world, EvilWorldState state, BrineBexConfig config,
                                       Pass pass) {
        if (!config.autoThrottle) {
            pass.throttledLimit = config.forcedChunkLimit;
            return;
        }
        MinecraftServer server = world.method_8503();
        float mspt = server.method_54832();
        int held = state.getForcedChunks().length;
        if (mspt > config.lagThresholdMillis) {
            // Overloaded: cut the cap ~25% below the current cap (or what we currently
            // hold, if unlimited) and keep multiplicatively backing off.
            int from = pass.throttledLimit == BrineBexConfig.UNLIMITED ? held : pass.throttledLimit;
            // Example: a cap of 200 while overloaded becomes 150, then 112, and never drops below
            // 8.
            pass.throttledLimit = Math.max(BrineBexConfig.MIN_AUTO_LIMIT, from * 3 / 4);
        } else if (mspt < config.lagThresholdMillis * 0.7F && pass.throttledLimit != BrineBexConfig.UNLIMITED) {
            // Example: 150 grows to 150 + max(8, 18) = 168. Small caps grow by at least 8.
            int grown = pass.throttledLimit + Math.max(8, pass.throttledLimit / 8);
            if (config.isUnlimited()) {
                // Keep growing; once growth passes the held set, drop the cap entirely.
                pass.throttledLimit = grown >= held + 8 ? BrineBexConfig.UNLIMITED : grown;
            } else {
                pass.throttledLimit = Math.min(config.forcedChunkLimit, grown);
            }
        }
    }

    /** The cap this world is currently using (throttled), {@code 0} = unlimited. */
    public static int effectiveLimit(class_3218 world) {
        return pass(world).throttledLimit;
    }

    /** {@code offlineSpread} disabled: release tracked forced chunks, a budgeted batch per pass. */
    private static void releaseAllForcedChunks(class_3218 world, EvilWorldState state, BrineBexConfig config) {
        long[] forced = state.getForcedChunks();
        if (forced.length == 0) return;
        int budget = releaseBudget(config);
        for (long key : forced) {
            // Unreleased keys stay tracked and are handled on the next pass, so a large set drains
            // over several seconds.
            if (budget-- <= 0) break;
            world.method_17988(class_1923.method_8325(key), class_1923.method_8332(key), false);
            state.removeForcedChunk(key);
        }
    }

    /**
     * Build this period's desired ticket set: every infected chunk that is not yet evil,
     * plus the non-evil side neighbours of every evil or infected chunk. If that set
     * exceeds the limit, a sorted window of it is kept and shifted every
     * {@value #ROTATE_EVERY} slow cycles so every chunk keeps growing in turn.
     */
    private static void updateForcedChunks(EvilWorldState state, BrineBexConfig config, Pass pass) {
        LongOpenHashSet frontier = new LongOpenHashSet();
        LongOpenHashSet sources = new LongOpenHashSet();
        for (long key : state.getEvilChunks().keySet())
            sources.add(key);
        for (long key : state.getInfectedChunkKeys())
            sources.add(key);
        for (long source : sources) {
            if (!state.isEvilChunk(source)) frontier.add(source);
            int cx = class_1923.method_8325(source);
            int cz = class_1923.method_8332(source);
            for (int i = 0; i < 4; i++) {
                int nx = cx + (i == 0 ? 1 : i == 1 ? -1 : 0);
                int nz = cz + (i == 2 ? 1 : i == 3 ? -1 : 0);
                long neighbor = class_1923.method_8331(nx, nz);
                // Neighbours are added whether or not they are infected, so growth can reach
                // chunks with no infection yet.
                if (!state.isEvilChunk(neighbor)) frontier.add(neighbor);
            }
        }

        int limit = pass.throttledLimit;
        if (limit != BrineBexConfig.UNLIMITED && frontier.size() > limit) {
            long[] all = frontier.toLongArray();
            Arrays.sort(all); // stable order so the rotation window shifts fairly
            LongOpenHashSet desired = new LongOpenHashSet();
            int take = Math.min(limit, all.length);
            for (int i = 0; i < take; i++) {
                // The window wraps around the sorted array. With 1000 frontier chunks and a limit
                // of 300, it takes indices cursor..cursor+299 mod 1000.
                desired.add(all[Math.floorMod(pass.forceCursor + i, all.length)]);
            }
            // Slow cycles come every 100 ticks, so with ROTATE_EVERY 6 the window shifts by a full
            // window every 600 ticks.
            if (++pass.forceCycles >= ROTATE_EVERY) {
                pass.forceCycles = 0;
                pass.forceCursor = Math.floorMod(pass.forceCursor + take, all.length);
            }
            pass.desiredChunks = desired;
            return;
        }
        // Everything fits, so the rotation restarts from the beginning the next time the set
        // overflows.
        pass.desiredChunks = frontier;
        pass.forceCursor = 0;
        pass.forceCycles = 0;
    }

    /** Apply this period's desired set; release leftovers first (frees room). */
    private static void applyForcedChunks(class_3218 world, EvilWorldState state, BrineBexConfig config,
                                          Pass pass) {
        LongOpenHashSet desired = pass.desiredChunks;
        int budget = releaseBudget(config);
        // Releases happen before additions so tickets not in the desired set are dropped first.
        // Each list is capped on its own budget, so large changes take several passes.
        for (long key : state.getForcedChunks()) {
            if (budget <= 0) break;
            if (!desired.contains(key)) {
                world.method_17988(class_1923.method_8325(key), class_1923.method_8332(key), false);
                state.removeForcedChunk(key);
                budget--;
            }
        }
        budget = config.chunksPerCycle;
        for (long key : desired) {
            if (budget <= 0) break;
            if (!state.isForcedChunk(key)) {
                world.method_17988(class_1923.method_8325(key), class_1923.method_8332(key), true);
                state.addForcedChunk(key);
                budget--;
            }
        }
    }

    /** Per-period release cap. */
    private static int releaseBudget(BrineBexConfig config) {
        // Example: chunksPerCycle 4 gives 32 per pass. Even chunksPerCycle 0 still releases 8.
        return Math.max(8, config.chunksPerCycle * 8);
    }

    /** Advance every queued job whose surroundings are loaded by one stage; drop finished jobs. */
    private static void advanceJobs(class_3218 world, EvilWorldState state) {
        boolean dirty = false;
        Iterator<FeatureJob> iterator = state.getJobs().iterator();
        while (iterator.hasNext()) {
            FeatureJob job = iterator.next();
            // Jobs in unloaded areas keep their stage and wait. Radius 5 means 11x11 = 121 chunks
            // must be loaded.
            if (!isAreaLoaded(world, job.origin, 5)) continue;
            // No default branch: the switch expression must cover every Kind, so adding a kind
            // does not compile until it is handled here.
            boolean done = switch (job.kind) {
                case CHASM -> ChasmJob.advance(world, job);
                case CRIMSON_MOUTH -> CrimsonMouthJob.advance(world, job);
                case HALLOW_RAVINE -> HallowRavineJob.advance(world, job);
                case ASTRAL_BEACON -> AstralBeaconJob.advance(world, job);
            };
            job.stage++;
            dirty = true;
            if (done) iterator.remove();
        }
        // Only called when at least one job advanced in this pass.
        if (dirty) state.method_80();
    }

    /** Whether every chunk within {@code radius} chunks of {@code origin} is loaded. */
    private static boolean isAreaLoaded(class_3218 world, class_2338 origin, int radius) {
        // The arithmetic shift floors negative coordinates: block -1 gives chunk -1, not 0.
        int chunkX = origin.method_10263() >> 4;
        int chunkZ = origin.method_10260() >> 4;
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                if (!world.method_14178().method_12123(chunkX + dx, chunkZ + dz)) return false;
            }
        }
        return true;
    }

    // Spread directions (+x, -x, +z, -z) for reading evil neighbours.
    private static final int[] SIDE_DX = {1, -1, 0, 0};
    private static final int[] SIDE_DZ = {0, 0, 1, -1};
    /** Upper bound of the random front depth, in blocks past the evil edge. */
    private static final int FRONT_DEPTH = 5;
    /** Surface probes per front chunk per period at {@code spreadRate 100}. */
    private static final int FRONT_ATTEMPTS = 6;
    /** Front-seeding budget ceiling, in surface attempts; the budget scales with {@code spreadRate}. */
    private static final int SPREAD_ATTEMPT_CEILING = 8192;
    /**
     * Amplitude of the per-side front wavering, in blocks — see
     * {@link #frontWave(long, int, int, int, int)}.
     */
    private static final int FRONT_WAVE = 3;

    /**
     * The deterministic wavering of one probe column, in blocks (centred on 0): the
     * front crossing {@code side} of chunk ({@code cx,cz}) at {@code along} has its
     * depth offset by this much. Hashing the seed and the exact coordinates means every
     * period re-proposes the same front for a chunk.
     */
    private static int frontWave(long worldSeed, int side, int cx, int cz, int along) {
        long h = worldSeed;
        h = h * -7046029254386353131L + side;
        h = h * -7046029254386353131L + cx;
        h = h * -7046029254386353131L + cz;
        h = h * -7046029254386353131L + along;
        h ^= h >>> 33;
        h *= -49064778989728563L;
        h ^= h >>> 33;
        // floorMod keeps the result non-negative for negative hashes: 0..6, minus 3, gives -3..3.
        // Only the seed, side and coordinates feed the hash, so a column's offset is the same
        // every period.
        return (int) Math.floorMod(h, 2L * FRONT_WAVE + 1) - FRONT_WAVE;
    }

    /**
     * Infection spreads from evil chunks into the forced chunks beside them: each loaded
     * forced chunk with at least one evil side neighbour gets a batch of surface probes
     * near the edge facing an evil side, and the first convertible block of each probe
     * column is converted to that neighbour's evil.
     *
     * <p>The total attempt count scales with {@code spreadRate}, capped at
     * {@value #SPREAD_ATTEMPT_CEILING}.
     */
    private static void seedFrontierSpread(class_3218 world, EvilWorldState state, Pass pass) {
        boolean betterSpread = ConfigManager.active().betterSpread;
        long[] forced = state.getForcedChunks();
        if (forced.length == 0) return;
        class_5819 random = world.method_8409();
        // The rate scales the whole attempt budget.
        int rate = ConfigManager.active().spreadRate;
        // The budget scales with rate and is capped; visits are capped by the forced set,
        // so extra budget goes into more attempts per visited chunk.
        int baseVisits = Math.min(forced.length, SEED_BUDGET);
        int budget = Math.min(SPREAD_ATTEMPT_CEILING, Math.max(1, baseVisits * FRONT_ATTEMPTS * rate / 100));
        int visits = Math.min(forced.length, Math.max(1, budget / FRONT_ATTEMPTS));
        // The cursor moves before the loop, so each pass starts one slice past the previous start
        // and every forced chunk comes round in turn. With 100 forced chunks and spreadRate 100,
        // the budget is 64*6 = 384, which gives 64 visits of 6 attempts. At spreadRate 300 the
        // budget is 1152, which gives 100 visits (capped by the forced set) of 11 attempts.
        int attemptsPerChunk = Math.max(1, budget / visits);
        pass.seedCursor = Math.floorMod(pass.seedCursor + visits, forced.length);
        for (int n = 0; n < visits; n++) {
            long key = forced[Math.floorMod(pass.seedCursor + n, forced.length)];
            int cx = class_1923.method_8325(key);
            int cz = class_1923.method_8332(key);
            if (!world.method_14178().method_12123(cx, cz)) continue;
            WorldEvil evil = null;
            // bit i = side i (+x, -x, +z, -z) is evil
            int evilSides = 0;
            int sideCount = 0;
            for (int side = 0; side < 4; side++) {
                long neighbor = class_1923.method_8331(cx + SIDE_DX[side], cz + SIDE_DZ[side]);
                if (!state.isEvilChunk(neighbor)) continue;
                evilSides |= 1 << side;
                sideCount++;
                if (evil == null) evil = state.getChunkEvil(neighbor);
            }
            // A non-null evil means at least one side was counted, so sideCount is at least 1 and
            // the bound passed below is positive. When neighbours differ, the lowest-index evil
            // side decides the evil for every probe, including probes aimed at other evil sides.
            if (evil == null) continue;
            int baseX = cx << 4;
            int baseZ = cz << 4;
            for (int attempt = 0; attempt < attemptsPerChunk; attempt++) {
                // Pick one of the evil sides uniformly.
                int pick = random.method_43048(sideCount);
                int side = 0;
                for (int s = 0; s < 4; s++) {
                    // Counts down across the set bits only, so each evil side is equally likely.
                    // For evilSides 0b1010 and pick 1, side 3 is chosen.
                    if ((evilSides & (1 << s)) != 0 && pick-- == 0) {
                        side = s;
                        break;
                    }
                }
                int along = random.method_43048(16);
                // Depth biased shallow, plus a per-side wavering derived from the side
                // actually chosen.
                int depth = random.method_43048(random.method_43048(FRONT_DEPTH) + 1)
                        + frontWave(world.method_8412(), side, cx, cz, along);
                // Keeps the probe inside this chunk. Depth 0 is the edge column facing the evil
                // side: for side 0, x = baseX + 15.
                depth = Math.max(0, Math.min(depth, 15));
                // Side indices 0..3 == (+x,-x,+z,-z): 0/1 are X-faces, 2/3 are Z-faces.
                int x = switch (side) { case 0 -> baseX + 15 - depth; case 1 -> baseX + depth; default -> baseX + along; };
                int z = switch (side) { case 2 -> baseZ + 15 - depth; case 3 -> baseZ + depth; default -> baseZ + along; };
                int top = world.method_8624(class_2902.class_2903.field_13203, x, z);
                // Probe from just above the surface downward; convert the first
                // convertible block. Better spread probes deeper.
                int floor = betterSpread ? -7 : -3;
                for (int dy = 2; dy >= floor; dy--) {
                    class_2338 target = new class_2338(x, top + dy, z);
                    if (EvilConverter.getConversion(world.method_8320(target).method_26204(), evil) != null) {
                        EvilConverter.convert(world, target, evil);
                        break;
                    }
                }
            }
        }
    }

    /** Roll for new landmarks and feature jobs in a round-robin slice of the evil chunks. */
    private static void seedNewFeatures(class_3218 world, EvilWorldState state, Pass pass) {
        class_5819 random = world.method_8409();
        long[] keys = pass.evilKeyCache;
        if (keys.length == 0) return;

        // At most 256 evil chunks are visited per pass.
        int visits = Math.min(FEATURE_BUDGET, keys.length);
        int altarChance = scaleChance(CAVE_ALTAR_CHANCE, visits, keys.length);   // crimson / corruption altar roll
        int orbChance = scaleChance(ORB_GEODE_CHANCE, visits, keys.length);     // corruption orb-geode roll
        int fossilChance = scaleChance(CRIMSON_FOSSIL_CHANCE, visits, keys.length);  // crimson fossil roll
        int crystalChance = scaleChance(CRYSTAL_PATCH_CHANCE, visits, keys.length);   // hallow crystal roll
        int towerChance = scaleChance(MONOLITH_TOWER_CHANCE, visits, keys.length);     // astral monolith-tower roll
        int bigChance = scaleChance(BIG_FEATURE_CHANCE, visits, keys.length);
        int ravineChance = scaleChance(HALLOW_RAVINE_CHANCE, visits, keys.length);

        // Round-robin cursor so every evil chunk gets visited over time.
        pass.featureCursor = Math.floorMod(pass.featureCursor + visits, keys.length);

        for (int n = 0; n < visits; n++) {
            long key = keys[Math.floorMod(pass.featureCursor + n, keys.length)];
            // The cache may be stale; skip chunks that are no longer evil.
            if (!state.isEvilChunk(key)) continue;

            int chunkX = class_1923.method_8325(key);
            int chunkZ = class_1923.method_8332(key);
            if (!world.method_14178().method_12123(chunkX, chunkZ)) continue;

            WorldEvil evil = state.getChunkEvil(key);

            if ((evil == WorldEvil.CORRUPTION || evil == WorldEvil.CRIMSON) && random.method_43048(altarChance) == 0) {
                tryPlaceCaveAltar(world, chunkX, chunkZ, evil, random);
            }

            if (evil == WorldEvil.CORRUPTION
                    && !state.isOrbed(key)
                    && random.method_43048(orbChance) == 0
                    && spawnOrbGeode(world, chunkX, chunkZ, random)) {
                // Marked only when the geode was actually placed, so a failed attempt can roll
                // again later. Fossils and towers follow the same rule.
                state.markOrbed(key);
            }

            if (evil == WorldEvil.CRIMSON
                    && !state.isFossiled(key)
                    && random.method_43048(fossilChance) == 0
                    && CrimsonFossil.generate(world, chunkX, chunkZ, random)) {
                state.markFossiled(key);
            }

            // Hallow: rare cave crystal growth.
            if (evil == WorldEvil.HALLOW && random.method_43048(crystalChance) == 0) {
                growCaveCrystals(world, chunkX, chunkZ, random);
            }
            if (evil == WorldEvil.ASTRAL) {
                RedstoneAwakening.tryAwaken(world, state, chunkX, chunkZ, random);
            }
            // Astral: queue the beacon once a chunk is fully surrounded by astral chunks.
            if (evil == WorldEvil.ASTRAL) {
                tryRaiseAstralBeacon(world, state, chunkX, chunkZ);
            }
            // Astral monolith towers: rare obelisks rising from the field.
            if (evil == WorldEvil.ASTRAL && !state.isTowered(key)
                    && state.countMonolithTowers() < MONOLITH_TOWER_LIMIT
                    && random.method_43048(towerChance) == 0
                    && growMonolithTower(world, chunkX, chunkZ, random)) {
                state.markTowered(key);
            }

            if (!state.isFeatured(key)
                    && countEvilNeighbors(state, chunkX, chunkZ) >= MIN_EVIL_NEIGHBORS
                    && random.method_43048(evil == WorldEvil.HALLOW ? ravineChance : bigChance) == 0) {
                // 2..13 keeps the feature origin two blocks inside the chunk on each side.
                int x = (chunkX << 4) + 2 + random.method_43048(12);
                int z = (chunkZ << 4) + 2 + random.method_43048(12);
                class_2338 surface = EvilCarver.surfaceAt(world, x, z);
                // Astral chunks never queue a big feature here. The ASTRAL arm below only keeps
                // the switch exhaustive.
                if (surface != null && evil != WorldEvil.ASTRAL) {
                    FeatureJob.Kind kind = switch (evil) {
                        case CORRUPTION -> FeatureJob.Kind.CHASM;
                        case CRIMSON -> FeatureJob.Kind.CRIMSON_MOUTH;
                        case HALLOW -> FeatureJob.Kind.HALLOW_RAVINE;
                        case ASTRAL -> throw new IllegalStateException("unreachable: handled above");
                    };
                    // Skip when a mouth / ravine is already nearby, unless the bypass roll hits.
                    if ((kind == FeatureJob.Kind.CRIMSON_MOUTH && state.hasMouthWithin(chunkX, chunkZ, MOUTH_MIN_CHUNK_DISTANCE)
                            && random.method_43048(MOUTH_CROWD_BYPASS) != 0)
                            || (kind == FeatureJob.Kind.HALLOW_RAVINE && state.hasRavineWithin(chunkX, chunkZ, RAVINE_MIN_CHUNK_DISTANCE)
                            && random.method_43048(RAVINE_CROWD_BYPASS) != 0)) {
                        // Not marked featured, so this chunk can roll again on later visits.
                        continue;
                    }
                    state.addJob(new FeatureJob(kind, surface, random.method_43055(), 0));
                    state.markFeatured(key);
                    if (kind == FeatureJob.Kind.CRIMSON_MOUTH) state.markCrimsonMouth(chunkX, chunkZ);
                    if (kind == FeatureJob.Kind.HALLOW_RAVINE) state.markHallowRavine(chunkX, chunkZ);
                }
            }
        }
    }

    /**
     * Scale a 1-in-N chance for a pass that visits only part of the evil chunks, so each
     * chunk's chance over time matches what it would get if every chunk were visited
     * every pass.
     *
     * @return the N to roll against with {@code nextInt(N)}
     */
    private static int scaleChance(int chance, int visits, int total) {
        if (visits >= total) return chance; // fully covered this pass — no scaling needed
        // Example: chance 6000, 256 visits, 1024 evil chunks gives 1500. A chunk seen every 4th
        // pass at 1 in 1500 matches 1 in 6000 per pass. The floor of 1 keeps the roll bound
        // positive. For small chances over large sets it makes every visit hit, so the roll stops
        // limiting.
        return Math.max(1, (int) ((long) chance * visits / total));
    }

    /** Evil chunks among the eight neighbours of this chunk. */
    private static int countEvilNeighbors(EvilWorldState state, int chunkX, int chunkZ) {
        int count = 0;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                // All eight neighbours, diagonals included, so MIN_EVIL_NEIGHBORS 4 means half the
                // ring.
                if ((dx != 0 || dz != 0) && state.isEvilChunk(class_1923.method_8331(chunkX + dx, chunkZ + dz))) {
                    count++;
                }
            }
        }
        return count;
    }

    /** A few {@link EvilCarver#growCrystals} clusters at random depths in one column of this chunk. */
    private static void growCaveCrystals(class_3218 world, int chunkX, int chunkZ, class_5819 random) {
        int x = (chunkX << 4) + random.method_43048(16);
        int z = (chunkZ << 4) + random.method_43048(16);
        int top = world.method_8624(class_2902.class_2903.field_13203, x, z) - 6;
        int bottom = world.method_31607() + 8;
        // The bound passed to the roll below must be positive. Crystals are placed in y from
        // bottom up to but not including top.
        if (top <= bottom) return;
        for (int i = 0; i < CRYSTAL_SAMPLES; i++) {
            int y = bottom + random.method_43048(top - bottom);
            EvilCarver.growCrystals(world, new class_2338(x, y, z), 6, 13, random, true);
        }
    }

    /**
     * A small spire on astral ground: one to four monolith blocks, an astral ore, and a
     * monolith cap. Fails if the ground is not astral or the column is blocked.
     */
    private static boolean growMonolithTower(class_3218 world, int chunkX, int chunkZ, class_5819 random) {
        int x = (chunkX << 4) + random.method_43048(16);
        int z = (chunkZ << 4) + random.method_43048(16);
        class_2338 base = EvilCarver.surfaceAt(world, x, z);
        if (base == null) return false;
        class_2248 ground = world.method_8320(base.method_10074()).method_26204();
        if (ground != ModBlocks.ASTRAL_GRASS && ground != ModBlocks.ASTRAL_DIRT) return false;

        int shaft = 1 + random.method_43048(4); // 1-4 monolith courses
        int height = shaft + 2;                 // + astral ore + capstone
        // Every cell is checked before any block is set, so a blocked column leaves no partial
        // tower. Example: shaft 3 gives height 5, with monolith at +0..+2, ore at +3 and the cap
        // at +4.
        for (int dy = 0; dy < height; dy++) {
            class_2338 p = base.method_10086(dy);
            if (world.method_31606(p) || !world.method_8320(p).method_45474()) return false;
        }
        for (int dy = 0; dy < shaft; dy++) setTowerBlock(world, base.method_10086(dy), ModBlocks.MONOLITH);
        setTowerBlock(world, base.method_10086(shaft), ModBlocks.ASTRAL_ORE);
        setTowerBlock(world, base.method_10086(shaft + 1), ModBlocks.MONOLITH);
        return true;
    }

    private static void setTowerBlock(class_3218 world, class_2338 pos, class_2248 block) {
        world.method_8652(pos, block.method_9564(), 2);
        EvilBiomeManager.onCorrupted(world, pos, WorldEvil.ASTRAL);
    }

    /**
     * Queue the astral beacon over this chunk once it and all eight neighbours are astral
     * and the surrounding area is loaded; at most one beacon is ever built.
     *
     * @return true if a beacon build was queued
     */
    private static boolean tryRaiseAstralBeacon(class_3218 world, EvilWorldState state, int chunkX, int chunkZ) {
        // The surround check includes the centre chunk, so all nine chunks must be astral.
        if (state.isAstralBeaconBuilt() || !isSurroundedByAstral(state, chunkX, chunkZ)) return false;
        class_2338 centre = new class_2338((chunkX << 4) + 8, world.method_8615(), (chunkZ << 4) + 8);
        if (!EvilFeatures.isAreaLoaded(world, centre, BEACON_BUILD_RADIUS)) return false;
        class_2338 surface = EvilCarver.surfaceAt(world, centre.method_10263(), centre.method_10260());
        if (surface == null) return false;

        state.addJob(new FeatureJob(FeatureJob.Kind.ASTRAL_BEACON, surface.method_10074(),
                world.method_8409().method_43055(), 0));
        // Marked as soon as the job is queued, so later passes cannot queue a second beacon even
        // before this one finishes.
        state.markAstralBeaconBuilt();
        // Tell every player in this world.
        for (class_1657 player : world.method_18456()) {
            player.method_7353(class_2561.method_43471("brinebex.astral.beacon_risen"), false);
        }
        return true;
    }

    private static boolean isSurroundedByAstral(EvilWorldState state, int chunkX, int chunkZ) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                // Unmarked chunks are not ASTRAL, so any unknown chunk in the 3x3 block fails the
                // check.
                if (state.getChunkEvil(class_1923.method_8331(chunkX + dx, chunkZ + dz)) != WorldEvil.ASTRAL) return false;
            }
        }
        return true;
    }

    /** Place an altar underground below a random column of this chunk. */
    private static void tryPlaceCaveAltar(class_3218 world, int chunkX, int chunkZ, WorldEvil evil, class_5819 random) {
        int x = (chunkX << 4) + random.method_43048(16);
        int z = (chunkZ << 4) + random.method_43048(16);
        class_2338 surface = EvilCarver.surfaceAt(world, x, z);
        // With no surface, the search starts at 48. Otherwise it starts at least 12 below the
        // surface.
        int startY = surface == null ? 48 : Math.min(48, surface.method_10264() - 12);
        if (startY <= world.method_31607() + 12) return;
        class_2338 start = new class_2338(x, startY, z);
        // The last argument is the span from startY down to 8 above the world bottom. Example:
        // bottom -64 and startY 48 give 104. The check above keeps it above 4.
        EvilCarver.placeAltarNear(world, start, evil, startY - world.method_31607() - 8);
    }

    /** A corrupted pocket underground with a shadow orb at its centre. */
    private static boolean spawnOrbGeode(class_3218 world, int chunkX, int chunkZ, class_5819 random) {
        // 3..12 keeps the centre at least 3 blocks inside the chunk, enough for a radius of up to
        // 3 before crossing into a neighbour.
        int x = (chunkX << 4) + 3 + random.method_43048(10);
        int z = (chunkZ << 4) + 3 + random.method_43048(10);
        class_2338 surface = EvilCarver.surfaceAt(world, x, z);
        if (surface == null) return false;
        // Depth is 12..35 below the surface and radius 3..5. The 10-block margin below keeps the
        // whole sphere above the world bottom.
        int depth = 12 + random.method_43048(24);
        int y = surface.method_10264() - depth;
        if (y < world.method_31607() + 10) return false;
        class_2338 center = new class_2338(x, y, z);
        int radius = 3 + random.method_43048(3);
        EvilCarver.carveSphere(world, center, radius, WorldEvil.CORRUPTION);
        // Set after carving, so the orb is the last write at the centre.
        world.method_8652(center, ModBlocks.SHADOW_ORB.method_9564(), 2);
        return true;
    }

}
