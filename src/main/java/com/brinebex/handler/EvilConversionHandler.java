package com.brinebex.handler;

import com.brinebex.WorldEvil;
import com.brinebex.config.ConfigManager;
import com.brinebex.entity.ai.EvilMobs;
import com.brinebex.item.EvilSeedsItem;
import com.brinebex.registry.ModEntities;
import com.brinebex.registry.ModTags;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_3966;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * Conversion: mobs standing on an evil's blocks may turn into that evil's
 * counterpart once per pulse, and using Evil Seeds on a mob converts it at once.
 *
 * <p>Conversion keeps any custom name. An evil's own mob converts only on
 * another evil's blocks, and only when cross-conversion is enabled, so
 * same-evil ground never converts it.
 *
 * <p>Each evil maps convertible mobs onto its counterpart species
 * (bat -> bat, slime -> slime, humanoid -> humanoid).
 */
public final class EvilConversionHandler {
    public static final int PULSE_INTERVAL = 20; // 1s
    public static final int TOUCH_CONVERT_CHANCE = 12; // 1 in N per pulse

    public static final int CROWD_SIZE = 5; // minimum crowd that fuses into Astraglomerates
    public static final double CROWD_RADIUS = 5.0;
    public static final int CROWD_MIN_RESULT = 1; // Astraglomerates spawned per full crowd
    public static final int CROWD_MAX_RESULT = 3;

    public static void init() {
        ServerTickEvents.END_WORLD_TICK.register(EvilConversionHandler::tick);
        UseEntityCallback.EVENT.register(EvilConversionHandler::onUseEntity);
    }

    // ---- contact conversion ---------------------------------------------------

    private static void tick(class_3218 world) {
        // Fires once every 20 ticks, on the tick where time % 20 == 5. MobFleeHandler pulses at %
        // 20 == 10, so the two sweeps never share a tick.
        if (world.method_8510() % PULSE_INTERVAL != PULSE_INTERVAL / 4) return;

        List<class_1297> snapshot = new ArrayList<>();
        world.method_27909().forEach(snapshot::add);
        for (class_1297 entity : snapshot) {
            if (!(entity instanceof class_1308 mob) || !mob.method_5805()) continue;

            WorldEvil evil = evilUnderfoot(world, mob);
            if (evil == null) continue;
            // The cheap ground and eligibility checks come before the random roll, so only
            // eligible mobs consume a roll.
            if (!isConvertibleBy(mob, evil)) continue;
            // A 1 in 12 chance per pulse, so an eligible mob converts after about 12 seconds on
            // average.
            if (world.method_8409().method_43048(TOUCH_CONVERT_CHANCE) != 0) continue;

            // Fusion is tried only on Astral ground and only after the roll succeeds. A fused
            // crowd replaces the normal conversion of the seed.
            if (evil == WorldEvil.ASTRAL && tryFuseCrowd(world, mob)) continue;

            convert(world, mob, evil);
        }
    }

    /**
     * Astral fusion: a crowd of at least {@link #CROWD_SIZE} non-evil mobs
     * within {@link #CROWD_RADIUS} of the seed is devoured at once, and
     * {@link #CROWD_MIN_RESULT}-{@link #CROWD_MAX_RESULT} Astraglomerates rise
     * in their place, however large the crowd was. Returns false when the crowd
     * is too small to fuse; the caller then converts the mob normally.
     */
    private static boolean tryFuseCrowd(class_3218 world, class_1308 seed) {
        // The seed counts toward the crowd when it isn't an evil's mob itself. The box is the
        // seed's bounding box grown by 5 on every side.
        List<class_1308> crowd = world.method_8390(
                class_1308.class, seed.method_5829().method_1014(CROWD_RADIUS),
                m -> m.method_5805() && !m.method_5864().method_20210(ModTags.EVIL_MOBS));
        if (crowd.size() < CROWD_SIZE) return false;

        // 1-3 Astraglomerates rise from the fused crowd, above a sample of its members.
        int hives = CROWD_MIN_RESULT + world.method_8409().method_43048(CROWD_MAX_RESULT - CROWD_MIN_RESULT + 1);
        for (int i = 0; i < hives; i++) {
            // Hosts are drawn with replacement, so several hives can rise above the same member.
            class_1308 host = crowd.get(world.method_8409().method_43048(crowd.size()));
            class_1308 hive = ModEntities.ASTRAGLOMERATE
                    .method_5883(world, class_3730.field_16468);
            // If the entity can't be created, the loop stops, but the crowd is still devoured
            // below.
            if (hive == null) break;
            hive.method_5808(host.method_23317(), host.method_23318() + 1.0, host.method_23321(),
                    host.method_36454(), 0.0f);
            hive.method_5943(world, world.method_8404(hive.method_24515()), class_3730.field_16468, null);
            hive.method_5971();
            world.method_8649(hive);
        }

        // Every mob in the crowd is devoured.
        for (class_1308 eaten : crowd) {
            world.method_65096(class_2398.field_38002,
                    eaten.method_23317(), eaten.method_23323(0.5), eaten.method_23321(), 16, 0.3, 0.4, 0.3, 0.04);
            // Mobs are removed only after every hive has been spawned, so the hosts' positions are
            // still valid while sampling.
            eaten.method_31472();
        }
        return true;
    }

    private static boolean isConvertibleBy(class_1308 mob, WorldEvil evil) {
        // An ordinary mob can be converted by any evil. An evil's own mob needs cross-conversion
        // enabled and a known owner different from this evil.
        if (!mob.method_5864().method_20210(ModTags.EVIL_MOBS)) return true; // ordinary mob: any evil
        if (!ConfigManager.active().crossConversion) return false;
        WorldEvil owner = EvilMobs.evilOf(mob.method_5864());
        return owner != null && owner != evil;
    }

    /** The evil the mob is standing in: the blocks at its feet, then the one below. */
    @Nullable
    private static WorldEvil evilUnderfoot(class_3218 world, class_1308 mob) {
        class_2338 feet = mob.method_24515();
        // The feet block wins over the block below. Within one block, the tag order decides when a
        // state carries more than one evil tag.
        for (class_2338 pos : new class_2338[]{feet, feet.method_10074()}) {
            class_2680 state = world.method_8320(pos);
            if (state.method_26164(ModTags.CORRUPTION_BLOCKS)) return WorldEvil.CORRUPTION;
            if (state.method_26164(ModTags.CRIMSON_BLOCKS)) return WorldEvil.CRIMSON;
            if (state.method_26164(ModTags.HALLOW_BLOCKS)) return WorldEvil.HALLOW;
            if (state.method_26164(ModTags.ASTRAL_BLOCKS)) return WorldEvil.ASTRAL;
        }
        return null;
    }

    // ---- seed application -----------------------------------------------------

    private static class_1269 onUseEntity(class_1657 player,
                                          class_1937 world, class_1268 hand, class_1297 entity,
                                          @Nullable class_3966 hitResult) {
        class_1799 stack = player.method_5998(hand);
        if (!(stack.method_7909() instanceof EvilSeedsItem seeds)) return class_1269.field_5811;
        if (!(entity instanceof class_1308 mob)) return class_1269.field_5811;
        // Seeds never act on an evil's own mob, whatever the cross-conversion setting.
        if (mob.method_5864().method_20210(ModTags.EVIL_MOBS)) return class_1269.field_5811; // already an evil's mob

        if (world instanceof class_3218 serverWorld) {
            // A seed is used up only when the conversion actually happened. A failed conversion
            // leaves both the mob and the stack untouched.
            if (convert(serverWorld, mob, seeds.getEvil())) {
                if (!player.method_7337()) stack.method_7934(1);
                return class_1269.field_5812;
            }
            return class_1269.field_5811;
        }
        // The client only predicts the result. In targetFor, randomness only chooses between two
        // non-null types, so the prediction agrees with the server on success.
        return targetFor(mob.method_5864(), seeds.getEvil(), world, mob.method_24515(),
                world.method_8409()) != null ? class_1269.field_5812 : class_1269.field_5811;
    }

    // ---- the core conversion --------------------------------------------------

    private static boolean convert(class_3218 world, class_1308 mob, WorldEvil evil) {
        class_1299<? extends class_1308> target = targetFor(mob.method_5864(), evil, world, mob.method_24515(),
                world.method_8409());
        // Returns false with nothing changed when there is no counterpart or no replacement can be
        // created.
        if (target == null) return false;

        class_1308 replacement = target.method_5883(world, class_3730.field_16468);
        if (replacement == null) return false;

        replacement.method_5808(mob.method_23317(), mob.method_23318(), mob.method_23321(), mob.method_36454(),
                mob.method_36455());
        // Initialised at its new position, with the same spawn reason as fusion hives.
        replacement.method_5943(world, world.method_8404(replacement.method_24515()),
                class_3730.field_16468, null);
        // The name and its visibility are copied only when the mob has a custom name.
        if (mob.method_16914()) {
            replacement.method_5665(mob.method_5797());
            replacement.method_5880(mob.method_5807());
        }
        // Persistent, so the converted mob doesn't despawn.
        replacement.method_5971();
        world.method_8649(replacement);

        // The particle choice covers every evil. Particles are emitted at the old mob before it is
        // removed.
        world.method_65096(switch (evil) {
                    case CORRUPTION -> class_2398.field_11214;
                    case CRIMSON -> class_2398.field_22248;
                    case HALLOW -> class_2398.field_11207;
                    case ASTRAL -> class_2398.field_38002;
                },
                mob.method_23317(), mob.method_23323(0.5), mob.method_23321(), 24, 0.4, 0.5, 0.4, 0.05);
        // The original goes last, so a failure above never leaves the spot empty.
        mob.method_31472();
        return true;
    }

    /**
     * Counterpart entity type for a mob under a given evil, or null when the
     * mob's convertible tags have no counterpart under that evil.
     */
    @Nullable
    private static class_1299<? extends class_1308> targetFor(class_1299<?> type, WorldEvil evil,
                                                              class_1937 world, class_2338 pos, class_5819 random) {
        // Within each evil the first matching tag wins. A type that is both humanoid and horse
        // becomes a Unicorn under Hallow.
        if (evil == WorldEvil.ASTRAL) {
            if (type.method_20210(ModTags.CONVERTIBLE_BATS)) return ModEntities.STELLAR_CULEX;
            if (type.method_20210(ModTags.CONVERTIBLE_SPIDERS)) return ModEntities.ASTRALACHNEA;
            if (type.method_20210(ModTags.CONVERTIBLE_SLIMES)) return ModEntities.ASTRAL_SLIME;
            if (type.method_20210(ModTags.CONVERTIBLE_FROGS)) return ModEntities.ARIES;
            if (type.method_20210(ModTags.CONVERTIBLE_PHANTOMS)
                    || type.method_20210(ModTags.CONVERTIBLE_FLOATY)) return ModEntities.ASTRAL_PROBE;
            if (type.method_20210(ModTags.CONVERTIBLE_HUMANOIDS)
                    || type.method_20210(ModTags.CONVERTIBLE_HORSES)) {
                // One in five becomes an Atlas, the rest Mantises.
                return random.method_43048(5) == 0 ? ModEntities.ATLAS : ModEntities.MANTIS;
            }
            return null;
        }
        if (evil == WorldEvil.HALLOW) {
            if (type.method_20210(ModTags.CONVERTIBLE_HORSES)) return ModEntities.UNICORN;
            if (type.method_20210(ModTags.CONVERTIBLE_SLIMES)) {
                // Under open sky a rainbow slime, otherwise an illuminant one.
                return world.method_8311(pos)
                        ? ModEntities.RAINBOW_SLIME : ModEntities.ILLUMINANT_SLIME;
            }
            if (type.method_20210(ModTags.CONVERTIBLE_PHANTOMS)) return ModEntities.PIXIE;
            if (type.method_20210(ModTags.CONVERTIBLE_HUMANOIDS)) return ModEntities.CHAOS_ELEMENTAL;
            if (type.method_20210(ModTags.CONVERTIBLE_BATS)) return ModEntities.ILLUMINANT_BAT;
            return null;
        }
        if (evil == WorldEvil.CRIMSON) {
            if (type.method_20210(ModTags.CONVERTIBLE_HUMANOIDS)) return ModEntities.FACE_MONSTER;
            if (type.method_20210(ModTags.CONVERTIBLE_SPIDERS)) return ModEntities.BLOOD_CRAWLER;
            if (type.method_20210(ModTags.CONVERTIBLE_SQUIDS)) return ModEntities.ICHOR_STICKER;
            if (type.method_20210(ModTags.CONVERTIBLE_PHANTOMS)) return ModEntities.CRIMERA;
            if (type.method_20210(ModTags.CONVERTIBLE_SLIMES)) return ModEntities.CRIMSLIME;
            if (type.method_20210(ModTags.CONVERTIBLE_FLOATY)) return ModEntities.FLOATY_GROSS;
            if (type.method_20210(ModTags.CONVERTIBLE_FROGS)) return ModEntities.HERPLING;
            return null;
        }
        // Corruption: phantoms split eater-of-souls / corruptor, slimes split
        // corrupt slime / slimer.
        if (type.method_20210(ModTags.CONVERTIBLE_PHANTOMS)) {
            // An even split between the two.
            return random.method_43056() ? ModEntities.EATER_OF_SOULS : ModEntities.CORRUPTOR;
        }
        if (type.method_20210(ModTags.CONVERTIBLE_SLIMES)) {
            return random.method_43056() ? ModEntities.CORRUPT_SLIME : ModEntities.SLIMER;
        }
        return null;
    }

    private EvilConversionHandler() {
    }
}
