/*
 * Attaches a spawn predicate to each mod mob type through class_1317.method_20637, every call
 * passing the same location type and heightmap arguments. Most types go through one of three
 * private helpers: the first applies only the default mob check, the second also requires the
 * position to lie more than SURFACE_MARGIN blocks below the column's top, and the third requires
 * sky visibility and an Astrum Deus defeat flag read from EvilWorldState. Three types supply
 * predicates from their own entity classes. init must run during startup, before natural spawning
 * consults these predicates.
 */
package com.brinebex.registry;

import com.brinebex.entity.mob.GastropodEntity;
import com.brinebex.entity.mob.PrismaticLacewingEntity;
import com.brinebex.entity.mob.RainbowSlimeEntity;
import com.brinebex.world.EvilWorldState;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1317;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_4538;
import net.minecraft.class_9169;
import net.minecraft.server.MinecraftServer;

public final class ModSpawnRestrictions {
    private ModSpawnRestrictions() {}

    /** A spawn more than this many blocks below the surface counts as "underground". */
    public static final int SURFACE_MARGIN = 6;

    /**
     * Each type listed here appears in exactly one registration call.
     */
    public static void init() {
        registerAnyLight(ModEntities.FACE_MONSTER);
        registerAnyLight(ModEntities.BLOOD_CRAWLER);
        registerAnyLight(ModEntities.CRIMERA);
        registerAnyLight(ModEntities.HERPLING);
        registerAnyLight(ModEntities.CRIMSLIME);
        registerAnyLight(ModEntities.FLOATY_GROSS);
        registerAnyLight(ModEntities.EATER_OF_SOULS);
        registerAnyLight(ModEntities.CORRUPTOR);
        registerAnyLight(ModEntities.DEVOURER_HEAD);
        registerAnyLight(ModEntities.WORLD_FEEDER_HEAD);
        registerAnyLight(ModEntities.CORRUPT_SLIME);
        registerAnyLight(ModEntities.SLIMER);
        // Underground only.
        registerUnderground(ModEntities.ICHOR_STICKER);
        registerUnderground(ModEntities.CLINGER);
        registerAnyLight(ModEntities.PIXIE);
        registerAnyLight(ModEntities.UNICORN);
        // These three use their own spawn checks.
        class_1317.method_20637(ModEntities.RAINBOW_SLIME, class_9169.field_48745,
            class_2902.class_2903.field_13203,
            RainbowSlimeEntity::canSpawnInRain);
        // GASTROPOD and PRISMATIC_LACEWING both pass a method named canSpawnAtNight, but each
        // reference points to its own entity class.
        class_1317.method_20637(ModEntities.GASTROPOD, class_9169.field_48745,
            class_2902.class_2903.field_13203,
            GastropodEntity::canSpawnAtNight);
        class_1317.method_20637(ModEntities.PRISMATIC_LACEWING, class_9169.field_48745,
            class_2902.class_2903.field_13203,
            PrismaticLacewingEntity::canSpawnAtNight);
        // Spawn underground below the surface threshold.
        registerUnderground(ModEntities.ILLUMINANT_SLIME);
        registerUnderground(ModEntities.ILLUMINANT_BAT);
        registerUnderground(ModEntities.CHAOS_ELEMENTAL);
        registerAnyLight(ModEntities.CRYSTAL_SLIME);
        registerAnyLight(ModEntities.BOUNCY_SLIME);
        registerAnyLight(ModEntities.HEAVENLY_SLIME);
        registerAnyLight(ModEntities.ASTRAL_PROBE);
        registerAnyLight(ModEntities.SIGHTSEER_COLLIDER);
        registerAnyLight(ModEntities.SIGHTSEER_SPITTER);
        registerAnyLight(ModEntities.ARIES);
        registerAnyLight(ModEntities.ASTRAL_SLIME);
        registerAnyLight(ModEntities.ATLAS);
        registerAnyLight(ModEntities.MANTIS);
        registerAnyLight(ModEntities.NOVA);
        // Astral subterranean denizens spawn underground below the surface.
        registerUnderground(ModEntities.ASTRALACHNEA);
        registerUnderground(ModEntities.ASTRAGLOMERATE);
        registerUnderground(ModEntities.GLOMERLING);
        registerUnderground(ModEntities.STELLAR_CULEX);
        registerAnyLight(ModEntities.AUREUS_SPAWN);
        registerAnyLight(ModEntities.ASTRUM_AUREUS);
        registerAnyLight(ModEntities.ASTRUM_DEUS_HEAD);
        registerAnyLight(ModEntities.ASTRUM_DEUS_SPLIT_HEAD);
        // Sky-exposed spawns only after Astrum Deus is defeated.
        registerPostDeusSurface(ModEntities.PERFORATOR_CYST);
        registerPostDeusSurface(ModEntities.HIVE_TUMOR);
        registerAnyLight(ModEntities.PERFORATOR_HIVE);
        registerAnyLight(ModEntities.SMALL_PERFORATOR_HEAD);
        registerAnyLight(ModEntities.MEDIUM_PERFORATOR_HEAD);
        registerAnyLight(ModEntities.LARGE_PERFORATOR_HEAD);
        registerAnyLight(ModEntities.HIVE_MIND);
        registerAnyLight(ModEntities.HIVE_BLOB);
        registerAnyLight(ModEntities.DANK_CREEPER);
        registerAnyLight(ModEntities.DARK_HEART);
    }

    /**
     * Sky-exposed spawns that only open up after Astrum Deus is killed; deliberate
     * spawns always pass.
     */
    private static <T extends class_1308> void registerPostDeusSurface(class_1299<T> type) {
        class_1317.method_20637(type, class_9169.field_48745, class_2902.class_2903.field_13203,
            (entityType, world, spawnReason, pos, random) -> {
                // Deliberate reasons return before any gate, so these mobs can still come from
                // those reasons before Astrum Deus is defeated and where the sky is not visible.
                if (isDeliberateSpawn(spawnReason)) {
                    return true;
                }
                // The && chain short-circuits: the sky check runs first, the world-state lookup
                // runs only for sky-visible positions, and the default mob check runs only once
                // the flag is set.
                return world.method_8311(pos)
                    && isAstrumDeusDefeated(world.method_8410())
                    && class_1308.method_20636(entityType, world, spawnReason, pos, random);
            });
    }

    private static boolean isAstrumDeusDefeated(class_3218 world) {
        // Read the state from the overworld, falling back to the given world.
        MinecraftServer server = world.method_8503();
        // Reading from the server's overworld makes the flag the same whichever dimension the
        // spawn is in; if there is no server, or it returns no overworld, the spawning world's own
        // state is used instead.
        class_3218 overworld = server == null ? world : server.method_30002();
        return EvilWorldState.get(overworld == null ? world : overworld).isAstrumDeusDefeated();
    }

    /**
     * Deliberate (non-natural) spawn reasons that bypass the natural-spawn gates.
     */
    public static boolean isDeliberateSpawn(class_3730 reason) {
        // In registerPostDeusSurface, any reason outside these six counts as natural and must pass
        // the sky and progression gates; because this method is public, other classes can test
        // against the same set.
        return reason == class_3730.field_16469
            || reason == class_3730.field_47245
            || reason == class_3730.field_16465
            || reason == class_3730.field_16462
            || reason == class_3730.field_16468
            || reason == class_3730.field_16471;
    }

    /** True when the spawn point is sufficiently below the column's surface. */
    public static boolean isUnderground(class_4538 world, class_2338 pos) {
        // Gets the top Y of the column at the spawn's x and z, using the same heightmap type that
        // the registrations pass.
        int surface = world.method_8624(
            class_2902.class_2903.field_13203, pos.method_10263(), pos.method_10260());
        // The comparison is strict: with a surface of 70 the limit is 64, so y 63 counts as
        // underground and y 64 does not.
        return pos.method_10264() < surface - SURFACE_MARGIN;
    }

    private static <T extends class_1308> void registerUnderground(class_1299<T> type) {
        // Depth is tested before the default mob check, and no spawn reason skips it here, unlike
        // the deliberate-reason bypass in registerPostDeusSurface.
        class_1317.method_20637(type, class_9169.field_48745, class_2902.class_2903.field_13203,
            (entityType, world, spawnReason, pos, random) -> isUnderground(world, pos)
                && class_1308.method_20636(entityType, world, spawnReason, pos, random));
    }

    /**
     * Spawns at any depth and light level, using only the default mob spawn check —
     * unlike {@link #registerUnderground}, which restricts the mob to underground pockets.
     */
    private static <T extends class_1308> void registerAnyLight(class_1299<T> type) {
        // No spawn-reason or position test is added, so the result is whatever
        // class_1308.method_20636 returns.
        class_1317.method_20637(type, class_9169.field_48745, class_2902.class_2903.field_13203,
            (entityType, world, spawnReason, pos, random) ->
                class_1308.method_20636(entityType, world, spawnReason, pos, random));
    }
}
