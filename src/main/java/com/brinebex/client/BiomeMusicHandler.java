/*
 * Every client tick the handler resolves one Zone for the player, checking nearby boss entities
 * first and then the biome and depth at the player's feet. The three static fields carry state
 * between ticks: the zone being handled, the sound instance handed to the sound manager, and a
 * countdown for rest zones. A zone change stops the old track and resets the countdown. Boss zones
 * loop and are restarted whenever they stop, while rest zones play a single pass and then wait.
 * Nothing runs until init registers the tick listener.
 */
package com.brinebex.client;

import com.brinebex.BrineBex;
import com.brinebex.entity.boss.AstrumAureusEntity;
import com.brinebex.entity.boss.BrainOfCthulhuEntity;
import com.brinebex.entity.boss.EmpressOfLightEntity;
import com.brinebex.entity.boss.HiveMindEntity;
import com.brinebex.entity.boss.PerforatorHiveEntity;
import com.brinebex.entity.boss.QueenSlimeEntity;
import com.brinebex.entity.worm.WormSegmentEntity;
import com.brinebex.entity.worm.WormType;
import com.brinebex.registry.ModBiomes;
import com.brinebex.registry.ModSounds;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_6880;

import org.jetbrains.annotations.Nullable;

/**
 * Biome and boss music. Each evil biome has a surface and/or underground track played with random pauses
 * between plays; a nearby boss replaces it with its own looping track. Only one track plays at a time, and
 * vanilla music is stopped while one does.
 */
public final class BiomeMusicHandler {
    /**
     * Blocks below the heightmap top the player must be to count as underground; with a surface of
     * 70, only y below 58 qualifies.
     */
    private static final int UNDERGROUND_DEPTH = 12;
    private static final int BIOME_DELAY_MIN = 2400;  // ticks between biome tracks: 2-8 min
    private static final int BIOME_DELAY_MAX = 9600;
    /**
     * Used twice: to grow the player's box by 64 on every side and, squared to 4096, as the
     * distance test on each entity found.
     */
    private static final double BOSS_RANGE = 64.0;

    /**
     * Boss zones are exactly the entries with rests false and a sound; NONE also has rests false,
     * so tick must exclude it separately when deciding on a boss track.
     */
    private enum Zone {
        CORRUPTION_SURFACE(ModSounds.BRAMBLE_ID, true),
        CORRUPTION_UNDERGROUND(ModSounds.BURROW_ID, true),
        CRIMSON_UNDERGROUND(ModSounds.ATRIUM_ID, true),
        HALLOW_SURFACE(ModSounds.PRISM_ID, true),
        HALLOW_UNDERGROUND(ModSounds.GLIMMER_ID, true),
        ASTRAL_SURFACE(ModSounds.STARFALL_ID, true),
        ASTRAL_UNDERGROUND(ModSounds.SLAG_ID, true),
        BOSS_WORM(ModSounds.WORM_ID, false),
        BOSS_BRAIN(ModSounds.BRAIN_ID, false),
        BOSS_QUEEN_SLIME(ModSounds.QUEEN_SLIME_ID, false),
        BOSS_EMPRESS(ModSounds.EMPRESS_ID, false),
        BOSS_ASTRUM_AUREUS(ModSounds.AUREUS_ID, false),
        BOSS_ASTRUM_DEUS(ModSounds.DEUS_ID, false),
        BOSS_PERFORATORS(ModSounds.PERFORATORS_ID, false),
        BOSS_HIVE_MIND(ModSounds.HIVE_ID, false),
        NONE(null, false);

        final @Nullable class_2960 sound;
        final boolean rests; // only rest zones follow the random pause schedule

        Zone(@Nullable class_2960 sound, boolean rests) {
            this.sound = sound;
            this.rests = rests;
        }
    }

    /**
     * Reset to NONE when the player or world is gone, so entering any biome afterwards counts as a
     * change and gets a fresh entry delay.
     */
    private static Zone currentZone = Zone.NONE;
    /**
     * Non-null from the moment playTrack starts a track until it is stopped or seen to have
     * finished; tick reads it to tell playing, pausing and ready apart.
     */
    private static @Nullable class_1113 currentTrack;
    /**
     * Ticks left before a rest zone's next track; it counts down only while currentTrack is null.
     */
    private static int biomeDelay;

    public static void init() {
        ClientTickEvents.END_CLIENT_TICK.register(BiomeMusicHandler::tick);
    }

    private static void tick(class_310 client) {
        class_1657 player = client.field_1724;
        class_638 world = client.field_1687;
        if (player == null || world == null) {
            stopCurrent(client);
            currentZone = Zone.NONE;
            return;
        }

        Zone zone = zoneAt(world, player);
        // A zone is a boss zone only if it does not rest and is not NONE.
        boolean boss = !zone.rests && zone != Zone.NONE;
        if (zone != currentZone) {
            stopCurrent(client);
            currentZone = zone;
            // Entering a biome waits 5-25 s before its first track; boss tracks start at once.
            biomeDelay = zone.rests ? 100 + world.field_9229.method_43048(400) : 0;
        }
        // Crimson on the surface also ends here, since zoneAt maps it to NONE.
        if (zone == Zone.NONE || zone.sound == null) {
            return;
        }

        if (boss) {
            // Keep vanilla music silent and restart the looping boss track whenever it isn't playing.
            client.method_1538().method_4859();
            // The check runs every tick, so a boss track cut off by the sound engine restarts on
            // the next tick.
            if (currentTrack == null || !client.method_1483().method_4877(currentTrack)) {
                playTrack(client, zone, true);
            }
            return;
        }
        if (currentTrack != null) {
            if (client.method_1483().method_4877(currentTrack)) {
                // Keep vanilla music from starting over the biome track.
                client.method_1538().method_4859();
                return;
            }
            // The track finished: stay quiet for a long pause before the next one.
            currentTrack = null;
            // nextInt(7200) added to 2400 gives 2400 to 9599 ticks of silence.
            biomeDelay = BIOME_DELAY_MIN + world.field_9229.method_43048(BIOME_DELAY_MAX - BIOME_DELAY_MIN);
            return;
        }
        // Only reached with no track playing, so the entry delay and the post-track pause share
        // this countdown.
        if (biomeDelay > 0) {
            biomeDelay--;
            return;
        }
        playTrack(client, zone, false);
    }

    /**
     * The boss flag becomes the sound's repeat flag with zero repeat delay, so boss tracks loop
     * seamlessly while biome tracks play once; relative coordinates at 0,0,0 keep the sound at the
     * listener wherever the player moves.
     */
    private static void playTrack(class_310 client, Zone zone, boolean loop) {
        if (zone.sound == null) {
            return; // NONE has no track
        }
        currentTrack = new class_1109(zone.sound, class_3419.field_15253, 1.0F, 1.0F,
                class_5819.method_43047(), loop, 0, class_1113.class_1114.field_5478, 0.0, 0.0, 0.0, true);
        client.method_1483().method_4873(currentTrack);
        BrineBex.LOGGER.info("[BrineBex music] playing {}", zone);
    }

    /**
     * A boss nearby overrides the biome entirely. For other biomes, isUnderground is called only
     * once one of the four biomes has matched.
     */
    private static Zone zoneAt(class_638 world, class_1657 player) {
        Zone boss = bossZone(world, player);
        if (boss != null) {
            return boss;
        }
        class_2338 pos = player.method_24515();
        class_6880<class_1959> biome = world.method_23753(pos);
        boolean corruption = biome.method_40225(ModBiomes.CORRUPTION);
        boolean crimson = biome.method_40225(ModBiomes.CRIMSON);
        boolean hallow = biome.method_40225(ModBiomes.HALLOW);
        boolean astral = biome.method_40225(ModBiomes.ASTRAL);
        if (!corruption && !crimson && !hallow && !astral) {
            return Zone.NONE;
        }
        boolean underground = isUnderground(world, pos);
        if (corruption) {
            return underground ? Zone.CORRUPTION_UNDERGROUND : Zone.CORRUPTION_SURFACE;
        }
        if (astral) {
            return underground ? Zone.ASTRAL_UNDERGROUND : Zone.ASTRAL_SURFACE;
        }
        if (hallow) {
            return underground ? Zone.HALLOW_UNDERGROUND : Zone.HALLOW_SURFACE;
        }
        // Crimson has no surface track: only its underground zone plays.
        return underground ? Zone.CRIMSON_UNDERGROUND : Zone.NONE;
    }

    /**
     * The box expansion is only a coarse prefilter: its corners lie farther than 64 blocks, so the
     * squared-distance predicate trims them. Returns null when none is found, letting zoneAt fall
     * back to the biome. Astrum Deus segments are matched by their bar group, while Eater of
     * Worlds segments must have that exact worm type.
     */
    private static @Nullable Zone bossZone(class_638 world, class_1657 player) {
        // Bosses are checked in priority order; the first one found in range wins.
        class_238 range = player.method_5829().method_1014(BOSS_RANGE);
        double rangeSq = BOSS_RANGE * BOSS_RANGE;
        if (!world.method_8390(PerforatorHiveEntity.class, range, e -> e.method_5858(player) <= rangeSq).isEmpty()) {
            return Zone.BOSS_PERFORATORS;
        }
        if (!world.method_8390(HiveMindEntity.class, range, e -> e.method_5858(player) <= rangeSq).isEmpty()) {
            return Zone.BOSS_HIVE_MIND;
        }
        // Any Astrum Deus segment in range marks that fight.
        boolean deus = !world.method_8390(WormSegmentEntity.class, range,
                e -> e.getWormType().barGroup() == WormType.ASTRUM_DEUS
                        && e.method_5858(player) <= rangeSq).isEmpty();
        if (deus) {
            return Zone.BOSS_ASTRUM_DEUS;
        }
        if (!world.method_8390(AstrumAureusEntity.class, range, e -> e.method_5858(player) <= rangeSq).isEmpty()) {
            return Zone.BOSS_ASTRUM_AUREUS;
        }
        if (!world.method_8390(EmpressOfLightEntity.class, range, e -> e.method_5858(player) <= rangeSq).isEmpty()) {
            return Zone.BOSS_EMPRESS;
        }
        if (!world.method_8390(QueenSlimeEntity.class, range, e -> e.method_5858(player) <= rangeSq).isEmpty()) {
            return Zone.BOSS_QUEEN_SLIME;
        }
        if (!world.method_8390(BrainOfCthulhuEntity.class, range, e -> e.method_5858(player) <= rangeSq).isEmpty()) {
            return Zone.BOSS_BRAIN;
        }
        // Any Eater of Worlds segment in range marks that fight.
        boolean worm = !world.method_8390(WormSegmentEntity.class, range,
                e -> e.getWormType() == WormType.EATER_OF_WORLDS
                        && e.method_5858(player) <= rangeSq).isEmpty();
        return worm ? Zone.BOSS_WORM : null;
    }

    /**
     * In the Nether this is always true and in the End always false. Elsewhere both tests must
     * hold: with a heightmap top of 64, y 51 is underground if the sky is not visible there, while
     * y 52 never is.
     */
    private static boolean isUnderground(class_638 world, class_2338 pos) {
        if (world.method_27983() == class_1937.field_25180) {
            return true; // the Nether has no surface to be "above"
        }
        if (world.method_27983() == class_1937.field_25181) {
            return false; // the End always counts as surface
        }
        int surface = world.method_8624(class_2902.class_2903.field_13202, pos.method_10263(), pos.method_10260());
        return pos.method_10264() < surface - UNDERGROUND_DEPTH && !world.method_8311(pos);
    }

    /**
     * Clearing the field here lets tick treat the next zone as having no track yet.
     */
    private static void stopCurrent(class_310 client) {
        if (currentTrack != null) {
            client.method_1483().method_4870(currentTrack);
            currentTrack = null;
        }
    }

    private BiomeMusicHandler() {}
}
