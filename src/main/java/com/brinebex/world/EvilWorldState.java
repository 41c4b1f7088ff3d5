package com.brinebex.world;

import com.brinebex.WorldEvil;

import it.unimi.dsi.fastutil.longs.Long2ByteMap;
import it.unimi.dsi.fastutil.longs.Long2ByteOpenHashMap;
import it.unimi.dsi.fastutil.longs.Long2IntOpenHashMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import net.minecraft.class_18;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

/**
 * Per-world {@link class_18} shared by the mod's systems.
 * It holds the per-chunk infection counts, the per-column memory that keeps a
 * column from being counted twice, the per-column purify memory, which chunks have
 * turned evil and to which {@link WorldEvil}, sprout counts, one-shot feature flags
 * (featured chunks, mouths, ravines, thorn tree regions, orbs, fossils, towers),
 * the Astral origin, the boss progression flags, pending feature jobs and the
 * chunks held loaded for them.
 *
 * <p>It is saved as NBT by Minecraft together with the other saved data.
 * <ul>
 *   <li>The chunk counts and evil chunks are written as parallel key/value arrays.</li>
 *   <li>The flip-threshold cache is never serialized; thresholds are recomputed
 *       on demand.</li>
 * </ul>
 */
public class EvilWorldState extends class_18 {

    /**
     * New states come from the no-arg constructor and saved ones from fromNbt.
     */
    public static final class_18.class_8645<EvilWorldState> TYPE =
            new class_18.class_8645<>(EvilWorldState::new, EvilWorldState::fromNbt, null);

    // --- Infection biomass --------------------------------------------------

    /** chunkKey -> infection count accumulated so far; compared against the chunk's
     *  {@link #flipThreshold}. */
    private final Long2IntOpenHashMap chunkCounts = new Long2IntOpenHashMap();

    /** chunkKey -> set of counted column indices (x&0xF)<<4|(z&0xF), so a column
     *  is counted only once. */
    private final Long2ObjectOpenHashMap<LongOpenHashSet> countedColumns = new Long2ObjectOpenHashMap<>();

    /** chunkKey -> number of sprouts grown inside it. Not saved. */
    private final Long2IntOpenHashMap sproutCounts = new Long2IntOpenHashMap();

    /** Which chunks have flipped, and to which {@link WorldEvil} (stored as ordinal). */
    private final Long2ByteOpenHashMap evilChunks = new Long2ByteOpenHashMap();

    /** Chunks already featured; a one-shot guard. */
    private final LongOpenHashSet featuredChunks = new LongOpenHashSet();

    /** Chunks where a Crimson Mouth has opened. */
    private final LongOpenHashSet mouthChunks = new LongOpenHashSet();

    /** Chunks that hold a hallow ravine. */
    private final LongOpenHashSet ravineChunks = new LongOpenHashSet();

    /** 2x2 chunk-regions that already hold a thorn tree. */
    private final LongOpenHashSet thornTreeRegions = new LongOpenHashSet();

    /** Chunks whose orb has already been placed. */
    private final LongOpenHashSet orbChunks = new LongOpenHashSet();

    /** Chunks whose fossil has already been placed. */
    private final LongOpenHashSet fossilChunks = new LongOpenHashSet();

    /** Chunks where an infected tower stands. */
    private final LongOpenHashSet towerChunks = new LongOpenHashSet();

    // --- Deep layer / Astral Beacon bookkeeping ------------------------------

    /** The Astral origin, set once by {@link #rememberAstralOrigin}. Null until then. */
    @Nullable private class_2338 astralOrigin;

    /** Whether the Astral Beacon has been built. */
    private boolean astralBeaconBuilt;

    /** Whether the Astrum Deus has been beaten. */
    private boolean astrumDeusDefeated;

    /** Whether the secret final evil boss has been beaten. */
    private boolean secretEvilBossDefeated;

    // --- Long-trip feature jobs ----------------------------------------------

    /** Pending feature jobs, saved and restored across restarts. */
    private final java.util.List<FeatureJob> jobs = new java.util.ArrayList<>();

    /** Chunks deliberately held loaded; saved so they can be re-applied on load. */
    private final LongOpenHashSet forcedChunks = new LongOpenHashSet();

    // --- Purification bookkeeping -------------------------------------------

    /** chunkKey -> columns purified so far, packed like {@link #countedColumns}. */
    private final Long2ObjectOpenHashMap<LongOpenHashSet> purifiedColumns = new Long2ObjectOpenHashMap<>();

    /** A chunk's biome from before infection, recorded once by
     *  {@link #rememberOriginalBiome} and never overwritten. */
    private final Long2ObjectOpenHashMap<String> originalBiomes = new Long2ObjectOpenHashMap<>();

    /** Cached flip threshold per chunk key. Transient and never saved. */
    private final transient Long2IntOpenHashMap flipThresholds = new Long2IntOpenHashMap();

    /** Whether the Aureus has been awoken. */
    private boolean aureusAwoken;

    // ------------------------------------------------------------------------

    public EvilWorldState() {
        super();
    }

    /** Convenience accessor for the world's state. */
    public static EvilWorldState get(class_3218 world) {
        // "brinebex_evil" is the save key; renaming it leaves existing worlds' state behind and
        // starts from an empty one.
        return world.method_17983().method_17924(TYPE, "brinebex_evil");
    }

    // --- Infection ------------------------------------------------------------

    /**
     * The flip threshold for a chunk: the supplied solid column count clamped to
     * 1..256, computed on the first query and cached afterwards.
     */
    public int flipThreshold(long chunkKey, java.util.function.IntSupplier solidColumns) {
        // -1 marks "not cached", since stored thresholds are always at least 1. Once cached, the
        // supplier is never called again for that chunk, even after clearEvil or markEvil; the
        // cache resets only on reload.
        int cached = flipThresholds.getOrDefault(chunkKey, -1);
        if (cached >= 0) return cached;
        // Supplier 0 gives 1, so a chunk with no solid columns still needs one count; 300 gives
        // 256, the number of columns in a chunk.
        int threshold = Math.max(1, Math.min(256, solidColumns.getAsInt()));
        flipThresholds.put(chunkKey, threshold);
        return threshold;
    }

    public boolean isEvilChunk(long chunkKey) { return evilChunks.containsKey(chunkKey); }

    public WorldEvil getChunkEvil(long chunkKey) {
        // An absent key reads as byte 0, i.e. the first constant, so check isEvilChunk first.
        // Saved bytes are ordinals, so reordering WorldEvil reassigns flipped chunks; floorMod
        // keeps any stored byte inside the array.
        return WorldEvil.values()[Math.floorMod(evilChunks.get(chunkKey), WorldEvil.values().length)];
    }

    // --- Counts ---------------------------------------------------------------

    public int incrementCount(long chunkKey) {
        // addTo returns the previous value, hence the +1. This path records no column, so
        // decrementColumnCount cannot take these counts back.
        int v = chunkCounts.addTo(chunkKey, 1) + 1;
        this.method_80();
        return v;
    }

    public int incrementColumnCount(long chunkKey, int blockX, int blockZ) {
        LongOpenHashSet cols = countedColumns.computeIfAbsent(chunkKey, k -> new LongOpenHashSet());
        long colKey = localColumn(blockX, blockZ);
        // Only a column not seen before raises the count; a repeat returns the current count and
        // leaves the state unmarked.
        if (cols.add(colKey)) {
            this.method_80();
            return chunkCounts.addTo(chunkKey, 1) + 1;
        }
        return chunkCounts.get(chunkKey);
    }

    /** The {@code (x&0xF)<<4|(z&0xF)} index of a column inside its chunk. */
    private static long localColumn(int blockX, int blockZ) {
        // Result is 0..255, so it fits one byte when saved. The mask also handles negative
        // coordinates: x=-1, z=3 gives (15<<4)|3 = 243.
        return ((blockX & 0xF) << 4) | (blockZ & 0xF);
    }

    /** Drops one counted column from a chunk; the chunk's entries are removed once
     *  its count reaches zero. */
    public void decrementColumnCount(long chunkKey, int blockX, int blockZ) {
        LongOpenHashSet cols = countedColumns.get(chunkKey);
        // Removing a column that was never counted, or removing it twice, changes nothing.
        if (cols == null || !cols.remove(localColumn(blockX, blockZ))) return;
        int remaining = chunkCounts.get(chunkKey) - 1;
        // The count can exceed the column set when incrementCount was also used; dropping both at
        // zero keeps them from disagreeing.
        if (remaining <= 0) {
            chunkCounts.remove(chunkKey);
            countedColumns.remove(chunkKey);
        } else {
            chunkCounts.put(chunkKey, remaining);
        }
        this.method_80();
    }

    // --- Purification ---------------------------------------------------------

    /**
     * Records one purified column of a chunk in {@link #purifiedColumns} and returns
     * how many distinct columns of this chunk have been purified.
     */
    public int incrementPurifiedColumn(long chunkKey, int blockX, int blockZ) {
        LongOpenHashSet cols = purifiedColumns.computeIfAbsent(chunkKey, k -> new LongOpenHashSet());
        // Repeated columns are not counted twice, so the result is at most 256.
        if (cols.add(localColumn(blockX, blockZ))) this.method_80();
        return cols.size();
    }

    /**
     * Fully clears a chunk's evil state: its flip, purify progress, infection count,
     * counted columns and remembered original biome.
     */
    public void clearEvil(long chunkKey) {
        // The cached flip threshold, sprout count and one-shot feature flags stay; only infection
        // and purify progress is reset.
        evilChunks.remove(chunkKey);
        purifiedColumns.remove(chunkKey);
        chunkCounts.remove(chunkKey);
        countedColumns.remove(chunkKey);
        originalBiomes.remove(chunkKey);
        this.method_80();
    }

    /**
     * Remembers a chunk's biome as it stood before infection. Write-once: a later
     * call never overwrites an already remembered biome; null is ignored.
     */
    public void rememberOriginalBiome(long chunkKey, String biomeId) {
        if (biomeId != null && !originalBiomes.containsKey(chunkKey)) {
            originalBiomes.put(chunkKey, biomeId);
            this.method_80();
        }
    }

    /**
     * Null if no biome was remembered for the chunk.
     */
    public String getOriginalBiome(long chunkKey) { return originalBiomes.get(chunkKey); }

    /**
     * Sprout counts are not saved, so this reads 0 after a restart.
     */
    public int getSproutCount(long chunkKey) { return sproutCounts.get(chunkKey); }

    /**
     * Does not mark the state changed, in line with sprout counts never being saved.
     */
    public void incrementSproutCount(long chunkKey) { sproutCounts.addTo(chunkKey, 1); }

    public void markEvil(long chunkKey, WorldEvil evil) {
        // Stored as the ordinal byte that getChunkEvil decodes.
        evilChunks.put(chunkKey, (byte) evil.ordinal());
        // A flipped chunk drops its infection progress; isEvilChunk now answers for it.
        chunkCounts.remove(chunkKey);
        countedColumns.remove(chunkKey);
        this.method_80();
    }

    /**
     * A copy of the keys of chunks still accumulating; flipped chunks are gone from it.
     */
    public long[] getInfectedChunkKeys() { return chunkCounts.keySet().toLongArray(); }

    /**
     * The live map; writes through it do not mark the state changed.
     */
    public Long2ByteMap getEvilChunks() { return evilChunks; }

    // --- Flat inhabitants ----------------------------------------------------

    public boolean isFeatured(long chunkKey) { return featuredChunks.contains(chunkKey); }

    public void markFeatured(long chunkKey) {
        featuredChunks.add(chunkKey);
        this.method_80();
    }

    // --- Crimson Mouths --------------------------------------------------------

    public void markCrimsonMouth(int chunkX, int chunkZ) {
        // Same packed chunk key as the long keys used elsewhere.
        mouthChunks.add(class_1923.method_8331(chunkX, chunkZ));
        this.method_80();
    }

    /** True if a mouth stands within {@code reach} chunks of the given chunk. */
    public boolean hasMouthWithin(int chunkX, int chunkZ, int reach) {
        // Scans (2*reach+1)^2 chunks, e.g. reach 2 is 25 lookups; a negative reach finds nothing.
        for (int dx = -reach; dx <= reach; dx++) {
            for (int dz = -reach; dz <= reach; dz++) {
                if (mouthChunks.contains(class_1923.method_8331(chunkX + dx, chunkZ + dz))) return true;
            }
        }
        return false;
    }

    // --- Hallow ravines --------------------------------------------------------

    public void markHallowRavine(int chunkX, int chunkZ) {
        ravineChunks.add(class_1923.method_8331(chunkX, chunkZ));
        this.method_80();
    }

    /** True if a hallow ravine lies within {@code reach} chunks of the given chunk. */
    public boolean hasRavineWithin(int chunkX, int chunkZ, int reach) {
        for (int dx = -reach; dx <= reach; dx++) {
            for (int dz = -reach; dz <= reach; dz++) {
                if (ravineChunks.contains(class_1923.method_8331(chunkX + dx, chunkZ + dz))) return true;
            }
        }
        return false;
    }

    // --- Thorn trees ----------------------------------------------------

    /** Claims the 2x2-chunk region containing the chunk: true exactly once per region. */
    public boolean tryClaimThornTreeRegion(int chunkX, int chunkZ) {
        // floorDiv keeps negative chunks paired: chunks -2 and -1 form region -1, chunks 0 and 1
        // region 0. Plain division would fold -1 into region 0.
        long region = class_1923.method_8331(Math.floorDiv(chunkX, 2), Math.floorDiv(chunkZ, 2));
        if (thornTreeRegions.contains(region)) return false;
        thornTreeRegions.add(region);
        this.method_80();
        return true;
    }

    // --- The Blighted Sky --------------------------------------------------------

    public boolean isOrbed(long chunkKey) { return orbChunks.contains(chunkKey); }

    public void markOrbed(long chunkKey) {
        orbChunks.add(chunkKey);
        this.method_80();
    }

    // --- The deep layer ----------------------------------------------------------

    public boolean isFossiled(long chunkKey) { return fossilChunks.contains(chunkKey); }

    public void markFossiled(long chunkKey) {
        fossilChunks.add(chunkKey);
        this.method_80();
    }

    public boolean isTowered(long chunkKey) { return towerChunks.contains(chunkKey); }

    public void markTowered(long chunkKey) {
        towerChunks.add(chunkKey);
        this.method_80();
    }

    /** How many infected towers have been marked. */
    public int countMonolithTowers() { return towerChunks.size(); }

    /** Only the first call is kept; later calls never overwrite the origin. */
    public void rememberAstralOrigin(class_2338 pos) {
        // The first origin wins even if later calls pass a different position.
        if (astralOrigin == null) {
            astralOrigin = pos.method_10062();
            this.method_80();
        }
    }

    @Nullable
    public class_2338 getAstralOrigin() { return astralOrigin; }

    public boolean isAstralBeaconBuilt() { return astralBeaconBuilt; }

    public void markAstralBeaconBuilt() {
        astralBeaconBuilt = true;
        this.method_80();
    }

    public boolean isAureusAwoken() { return aureusAwoken; }

    public void markAureusAwoken() {
        if (!aureusAwoken) {
            aureusAwoken = true;
            this.method_80();
        }
    }

    public boolean isSecretEvilBossDefeated() { return secretEvilBossDefeated; }

    public void markSecretEvilBossDefeated() {
        if (!secretEvilBossDefeated) {
            secretEvilBossDefeated = true;
            this.method_80();
        }
    }

    public boolean isAstrumDeusDefeated() { return astrumDeusDefeated; }

    public void markAstrumDeusDefeated() {
        if (!astrumDeusDefeated) {
            astrumDeusDefeated = true;
            this.method_80();
        }
    }

    // --- Feature jobs ---------------------------------------------------------

    /** The live job list. */
    public java.util.List<FeatureJob> getJobs() { return jobs; }

    public void addJob(FeatureJob job) {
        jobs.add(job);
        this.method_80();
    }

    /** Whether a chunk is recorded as held loaded. */
    public boolean isForcedChunk(long chunkKey) { return forcedChunks.contains(chunkKey); }

    /**
     * Marks the state changed only when the set actually changes.
     */
    public void addForcedChunk(long chunkKey) { if (forcedChunks.add(chunkKey)) this.method_80(); }

    public void removeForcedChunk(long chunkKey) { if (forcedChunks.remove(chunkKey)) this.method_80(); }

    public long[] getForcedChunks() { return forcedChunks.toLongArray(); }

    // --- NBT persistence ----------------------------------------------------

    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 wrapperLookup) {
        // Keys and values are filled in the same iteration, so index i of both arrays forms one
        // entry; fromNbt pairs them by index.
        long[] keys = new long[chunkCounts.size()];
        int[] counts = new int[chunkCounts.size()];
        int i = 0;
        for (var e : chunkCounts.long2IntEntrySet()) {
            keys[i] = e.getLongKey();
            counts[i] = e.getIntValue();
            i++;
        }

        nbt.method_10564("count_keys", keys);
        nbt.method_10539("count_values", counts);

        long[] evilKeys = new long[evilChunks.size()];
        byte[] evilValues = new byte[evilChunks.size()];
        i = 0;
        for (var e : evilChunks.long2ByteEntrySet()) {
            evilKeys[i] = e.getLongKey();
            evilValues[i] = e.getByteValue();
            i++;
        }
        nbt.method_10564("evil_keys", evilKeys);
        nbt.method_10570("evil_values", evilValues);

        nbt.method_10564("featured", featuredChunks.toLongArray());
        nbt.method_10564("mouths", mouthChunks.toLongArray());
        nbt.method_10564("ravines", ravineChunks.toLongArray());
        nbt.method_10564("thorn_tree_regions", thornTreeRegions.toLongArray());
        nbt.method_10564("orbed", orbChunks.toLongArray());
        nbt.method_10564("fossils", fossilChunks.toLongArray());
        nbt.method_10564("towers", towerChunks.toLongArray());
        nbt.method_10556("aureus_awoken", aureusAwoken);

        nbt.method_10564("forced_chunks", forcedChunks.toLongArray());

        net.minecraft.class_2499 colList = new net.minecraft.class_2499();
        for (var e : countedColumns.long2ObjectEntrySet()) {
            // Empty sets left by computeIfAbsent are not written; they load back as no entry.
            if (e.getValue().isEmpty()) continue;
            class_2487 entry = new class_2487();
            entry.method_10544("chunk", e.getLongKey());
            byte[] colBytes = new byte[e.getValue().size()];
            int c = 0;
            // Indices 128..255 become negative bytes here; fromNbt undoes this with & 0xFF.
            for (long col : e.getValue()) colBytes[c++] = (byte) col;
            entry.method_10570("columns", colBytes);
            colList.add(entry);
        }
        nbt.method_10566("counted_columns", colList);

        net.minecraft.class_2499 purifyList = new net.minecraft.class_2499();
        for (var e : purifiedColumns.long2ObjectEntrySet()) {
            if (e.getValue().isEmpty()) continue;
            class_2487 entry = new class_2487();
            entry.method_10544("chunk", e.getLongKey());
            byte[] colBytes = new byte[e.getValue().size()];
            int c = 0;
            for (long col : e.getValue()) colBytes[c++] = (byte) col;
            entry.method_10570("columns", colBytes);
            purifyList.add(entry);
        }
        nbt.method_10566("purified_columns", purifyList);

        net.minecraft.class_2499 biomeList = new net.minecraft.class_2499();
        for (var e : originalBiomes.long2ObjectEntrySet()) {
            class_2487 entry = new class_2487();
            entry.method_10544("chunk", e.getLongKey());
            entry.method_10582("biome", e.getValue());
            biomeList.add(entry);
        }
        nbt.method_10566("original_biomes", biomeList);

        // Written only once set; a missing key leaves the origin null on load.
        if(astralOrigin != null) nbt.method_10539("astral_origin", new int[]{astralOrigin.method_10263(), astralOrigin.method_10264(), astralOrigin.method_10260()});
        nbt.method_10556("astral_beacon_built", astralBeaconBuilt);
        nbt.method_10556("astrum_deus_defeated", astrumDeusDefeated);
        nbt.method_10556("secret_evil_boss_defeated", secretEvilBossDefeated);

        net.minecraft.class_2499 jobList = new net.minecraft.class_2499();
        // Job order is kept across save and load.
        for (FeatureJob job : jobs) jobList.add(job.toNbt());
        nbt.method_10566("jobs", jobList);
        return nbt;
    }

    public static EvilWorldState fromNbt(class_2487 nbt, class_7225.class_7874 wrapperLookup) {
        EvilWorldState s = new EvilWorldState();

        long[] keys = nbt.method_10565("count_keys");
        int[] counts = nbt.method_10561("count_values");
        // Bounded by the shorter array, so mismatched lengths drop trailing entries instead of
        // throwing.
        for (int i = 0; i < keys.length && i < counts.length; i++) {
            s.chunkCounts.put(keys[i], counts[i]);
        }

        long[] evilKeys = nbt.method_10565("evil_keys");
        byte[] evilVals = nbt.method_10547("evil_values");
        for (int i = 0; i < evilKeys.length && i < evilVals.length; i++) {
            s.evilChunks.put(evilKeys[i], evilVals[i]);
        }

        // A missing key reads as an empty array, so saves written before a set existed load it
        // empty.
        for (long key : nbt.method_10565("featured")) s.featuredChunks.add(key);
        for (long key : nbt.method_10565("mouths")) s.mouthChunks.add(key);
        for (long key : nbt.method_10565("ravines")) s.ravineChunks.add(key);
        for (long key : nbt.method_10565("thorn_tree_regions")) s.thornTreeRegions.add(key);
        for (long key : nbt.method_10565("orbed")) s.orbChunks.add(key);
        for (long key : nbt.method_10565("fossils")) s.fossilChunks.add(key);
        for (long key : nbt.method_10565("towers")) s.towerChunks.add(key);
        // A missing flag reads as false.
        s.aureusAwoken = nbt.method_10577("aureus_awoken");
        for (long key : nbt.method_10565("forced_chunks")) s.forcedChunks.add(key);

        // 10 is the NBT compound tag type; entries of other types are not read.
        net.minecraft.class_2499 colList = nbt.method_10554("counted_columns", 10);
        for (int i = 0; i < colList.size(); i++) {
            class_2487 entry = colList.method_10602(i);
            LongOpenHashSet cols = new LongOpenHashSet();
            // Masking restores the 0..255 index that was stored as a signed byte.
            for (byte col : entry.method_10547("columns")) cols.add(col & 0xFFL);
            s.countedColumns.put(entry.method_10537("chunk"), cols);
        }

        net.minecraft.class_2499 purifyList = nbt.method_10554("purified_columns", 10);
        for (int i = 0; i < purifyList.size(); i++) {
            class_2487 entry = purifyList.method_10602(i);
            LongOpenHashSet cols = new LongOpenHashSet();
            for (byte col : entry.method_10547("columns")) cols.add(col & 0xFFL);
            s.purifiedColumns.put(entry.method_10537("chunk"), cols);
        }

        net.minecraft.class_2499 biomeList = nbt.method_10554("original_biomes", 10);
        for (int i = 0; i < biomeList.size(); i++) {
            class_2487 entry = biomeList.method_10602(i);
            s.originalBiomes.put(entry.method_10537("chunk"), entry.method_10558("biome"));
        }

        int[] ao = nbt.method_10561("astral_origin");
        // Anything but exactly three coordinates leaves the origin null.
        if (ao.length == 3) s.astralOrigin = new class_2338(ao[0], ao[1], ao[2]);
        s.astralBeaconBuilt = nbt.method_10577("astral_beacon_built");
        s.astrumDeusDefeated = nbt.method_10577("astrum_deus_defeated");
        s.secretEvilBossDefeated = nbt.method_10577("secret_evil_boss_defeated");

        net.minecraft.class_2499 jobList = nbt.method_10554("jobs", 10);
        for (int i = 0; i < jobList.size(); i++) {
            s.jobs.add(FeatureJob.fromNbt(jobList.method_10602(i)));
        }
        return s;
    }
}
