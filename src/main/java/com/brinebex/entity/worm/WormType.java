package com.brinebex.entity.worm;

import net.minecraft.class_3542;

/**
 * Parameters for one worm variant: segment counts, health, damage, whether it
 * is a boss, how it loses segments and whether it flies.
 */
public enum WormType implements class_3542 {
    /**
     * The id is the string method_15434 returns and fromString matches, so renaming one makes
     * stored values load as DEVOURER. Where min and max segments are equal, the chain length is
     * fixed.
     */
    DEVOURER("devourer", 10, 14, 12f, 4f, false, DeathMode.WHOLE_CHAIN,false),
    WORLD_FEEDER("world_feeder", 22, 27, 20f, 6f, false, DeathMode.WHOLE_CHAIN,false),
    EATER_OF_WORLDS("eater_of_worlds", 67, 72, 10f, 7f, true, DeathMode.SPLIT,false),
    /** Flying boss worm with shared health. */
    ASTRUM_DEUS("astrum_deus", 80, 80, 27f, 12f, true, DeathMode.SHARED, true),
    /** Smaller Astrum Deus worm; shares the boss bar of {@link #ASTRUM_DEUS}. */
    ASTRUM_DEUS_SPLIT("astrum_deus_split", 40, 40, 13f, 12f, true, DeathMode.SHARED, true),
    /**
     * Chain of 9 with shared health.
     */
    SMALL_PERFORATOR("small_perforator", 9, 9, 20f, 16f, true, DeathMode.SHARED, false),
    /**
     * Chain of 15; uses the same split mode as Eater of Worlds.
     */
    MEDIUM_PERFORATOR("medium_perforator", 15, 15, 70f, 18f, true, DeathMode.SPLIT, false),
    /**
     * Chain of 27 with shared health; bursts on death like the small variant.
     */
    LARGE_PERFORATOR("large_perforator", 27, 27, 30f, 20f, true, DeathMode.SHARED, false);

    /** How the body reacts when segments are destroyed. */
    public enum DeathMode {
        WHOLE_CHAIN,
        SPLIT,
        SEVER,
        SHARED
    }

    private final String id;

    private final int minSegments;
    private final int maxSegments;

    private final float segmentHealth;
    private final float damage;

    private final boolean boss;
    private final DeathMode deathMode;
    private final boolean flies;

    WormType(String id, int minSegments, int maxSegments, float segmentHealth, float damage, boolean boss, DeathMode deathMode, boolean flies) {
        this.id = id;
        this.minSegments = minSegments;
        this.maxSegments = maxSegments;
        this.segmentHealth = segmentHealth;
        this.damage = damage;
        this.boss = boss;
        this.deathMode = deathMode;
        this.flies = flies;
    }

    public int minSegments() { return minSegments; }
    public int maxSegments() { return maxSegments; }

    public float segmentHealth() { return segmentHealth; }
    public float damage() { return damage; }

    public boolean isBoss() { return boss; }
    public DeathMode deathMode() { return deathMode; }

    /**
     * This and hasDeathSequence both test the same two constants, so a new Astrum Deus variant has
     * to be added to both.
     */
    public boolean hasSecondBodyModel() { return this == ASTRUM_DEUS || this == ASTRUM_DEUS_SPLIT; }

    /**
     * Whether the entire body shares one health pool, i.e. the death mode is
     * {@link DeathMode#SHARED}.
     */
    public boolean sharedHealth() { return deathMode == DeathMode.SHARED; }

    public boolean hasDeathSequence() {
        return this == ASTRUM_DEUS || this == ASTRUM_DEUS_SPLIT;
    }

    public boolean hasGlowmask() {
        return this == SMALL_PERFORATOR || this == MEDIUM_PERFORATOR || this == LARGE_PERFORATOR;
    }

    /** Whether the head bursts on death. */
    public boolean hasBurstDeath() {
        // Only the two SHARED perforators burst. MEDIUM_PERFORATOR uses SPLIT and is left out.
        return this == SMALL_PERFORATOR || this == LARGE_PERFORATOR;
    }

    /**
     * Only the four listed variants get a separate head pool. Every other variant reuses
     * segmentHealth, so the MEDIUM_PERFORATOR head has 70.
     */
    public float headHealth() {
        return switch (this) {
            case ASTRUM_DEUS -> 4000f;
            case ASTRUM_DEUS_SPLIT -> 1000f;
            case SMALL_PERFORATOR -> 700f;
            case LARGE_PERFORATOR -> 1_800f;
            default -> segmentHealth;
        };
    }

    /** Whether body segments deal contact damage. */
    public boolean bodyContactDamage() {
        // Contact damage from body segments belongs to the three perforators only. Other worms hit
        // with the head alone.
        return this == SMALL_PERFORATOR || this == MEDIUM_PERFORATOR
                || this == LARGE_PERFORATOR;
    }

    /** Whether a hit sets the target on fire. */
    public boolean burnsOnHit() {
        return this == SMALL_PERFORATOR || this == LARGE_PERFORATOR;
    }

    /** Whether a hit applies Ichor. */
    public boolean ichorOnHit() {
        return this == MEDIUM_PERFORATOR;
    }

    public boolean flies() { return flies; }

    /**
     * Boss-bar group this variant belongs to. The split worm is grouped with
     * Astrum Deus.
     */
    public WormType barGroup() {
        // Only the split worm is remapped. Every other variant is its own group, so it gets its
        // own bar.
        return this == ASTRUM_DEUS_SPLIT ? ASTRUM_DEUS : this;
    }

    @Override
    public String method_15434() {
        return id;
    }

    /**
     * The match is exact and case-sensitive. An unknown id falls back to DEVOURER instead of
     * failing, and so does null, because equals(null) is false.
     */
    public static WormType fromString(String id) {
        for (WormType type : values()) {
            if (type.id.equals(id)) return type;
        }
        return DEVOURER;
    }
}
