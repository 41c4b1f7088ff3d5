package com.brinebex.world;

import net.minecraft.class_2338;
import net.minecraft.class_2487;

/**
 * One queued multi-stage feature: what to build, where, from which seed, and how many stages have
 * run. Jobs live in {@link EvilWorldState}; {@link EvilFeatures} advances each by one stage per
 * pass through its kind's builder and drops it once the builder reports it complete.
 */
public final class FeatureJob {

    /** The feature a job builds. Each kind has its own builder class in this package. */
    public enum Kind {
        /** A Corruption chasm, built by {@link ChasmJob}. */
        CHASM,
        /** A Crimson mouth, built by {@link CrimsonMouthJob}. */
        CRIMSON_MOUTH,
        /** A Hallow ravine, built by {@link HallowRavineJob}. */
        HALLOW_RAVINE,
        /** The Astral Beacon, built by {@link AstralBeaconJob}. */
        ASTRAL_BEACON
    }

    public final Kind kind;
    /** The block the feature grows from. */
    public final class_2338 origin;
    /** The builders re-create their plan from this seed at every stage. */
    public final long seed;
    /** Stages run so far. EvilFeatures counts it up after each advance. */
    public int stage;

    public FeatureJob(Kind kind, class_2338 origin, long seed, int stage) {
        this.kind = kind;
        this.origin = origin;
        this.seed = seed;
        this.stage = stage;
    }

    /** The kind is saved by name and the origin as three coordinates. */
    public class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        nbt.method_10582("kind", kind.name());
        nbt.method_10539("origin", new int[]{origin.method_10263(), origin.method_10264(), origin.method_10260()});
        nbt.method_10544("seed", seed);
        nbt.method_10569("stage", stage);
        return nbt;
    }

    /** Reads back what {@link #toNbt} wrote, the stage included, so a job resumes where it stopped. */
    public static FeatureJob fromNbt(class_2487 nbt) {
        int[] origin = nbt.method_10561("origin");
        return new FeatureJob(Kind.valueOf(nbt.method_10558("kind")),
                new class_2338(origin[0], origin[1], origin[2]),
                nbt.method_10537("seed"),
                nbt.method_10550("stage"));
    }
}
