/*
 * Spawns each boss only when no living entity of its kinds exists in the world, and reports the
 * outcome as a Result whose messageKey callers can show when nothing was spawned. Every summon
 * creates the entity, places it, adds it to the world, runs any boss-specific setup, and then
 * announces it to every player in that world. Orb and heart breaks pass through onOrbBroken, which
 * keeps a per-world, per-evil counter in a static map and summons on the third break. The counters
 * stay until reset() clears them.
 */
package com.brinebex.boss;

import com.brinebex.WorldEvil;
import com.brinebex.entity.boss.AstrumAureusEntity;
import com.brinebex.entity.boss.BrainOfCthulhuEntity;
import com.brinebex.entity.boss.EmpressOfLightEntity;
import com.brinebex.entity.boss.HiveMindEntity;
import com.brinebex.entity.boss.PerforatorHiveEntity;
import com.brinebex.entity.boss.QueenSlimeEntity;
import com.brinebex.entity.worm.WormHeadEntity;
import com.brinebex.entity.worm.WormType;
import com.brinebex.registry.ModBiomes;
import com.brinebex.registry.ModEntities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

/** Every boss summon, in one place, under one rule: one alive per world. */
public final class BossSummons {
    private BossSummons() {}

    /** Whether any of the given entity types is alive in the world. */
    @SafeVarargs
    private static boolean anyAlive(class_3218 world, class_1299<? extends class_1297>... types) {
        for (class_1299<? extends class_1297> type : types) {
            // One living entity of any listed type is enough to block a summon, so a leftover body
            // or tail segment blocks a worm boss as well.
            if (!world.method_18198(type, class_1297::method_5805).isEmpty()) {
                return true;
            }
        }

        return false;
    }

    /**
     * The shadow-orb / crimson-heart double threat: three broken orbs summon an
     * Eater of Worlds, three broken hearts a Brain of Cthulhu. Per-world, per-kind counter.
     */
    private static final Map<String, int[]> COUNTS = new HashMap<>();

    /**
     * The key is the world's registry identifier as a string, so each dimension gets its own pair
     * of counters, created as zeros on first use.
     */
    private static int[] counts(class_3218 world) {
        return COUNTS.computeIfAbsent(world.method_27983().method_29177().toString(), k -> new int[2]);
    }

    /** Clear every counter. */
    public static void reset() {
        // All dimensions are cleared together.
        BossSummons.COUNTS.clear();
    }

    /** One orb or heart broken: count it, broadcast the omens, summon on the third. */
    public static void onOrbBroken(class_3218 world, class_2338 pos, WorldEvil evil, class_1657 player) {
        // Hallowed orbs have no boss and leave the counters untouched.
        if (evil == WorldEvil.HALLOW) {
            return;
        }

        // Every evil other than CORRUPTION and HALLOW uses slot 1.
        int slot = (evil == WorldEvil.CORRUPTION) ? 0 : 1; /* 0 = eater of worlds, 1 = brain of cthulhu */
        int[] counters = BossSummons.counts(world);

        counters[slot]++;

        // Only the exact values 1 and 2 produce an omen; later breaks go straight to the summon
        // check.
        if (counters[slot] == 1) {
            BossSummons.broadcast(world, "A horrible chill goes down your spine...");
        } else if (counters[slot] == 2) {
            BossSummons.broadcast(world, "Screams echo around you...");
        }

        // With ">=" a failed summon keeps retrying: if a Brain is already alive at the third
        // heart, the counter stays at 3, the fourth heart raises it to 4 and tries again, with no
        // omen repeated.
        if (counters[slot] >= 3) {
            // The boss appears three blocks above the broken orb or heart.
            class_243 at = class_243.method_24953(pos).method_1031(0, 3, 0);

            BossSummons.Result result = (evil == WorldEvil.CORRUPTION)
                    ? BossSummons.summonEaterOfWorlds(world, at)
                    : BossSummons.summonBrainOfCthulhu(world, at);

            if (result.summoned()) {
                // Only a successful summon starts the count over, so the next boss of this kind
                // needs three more breaks.
                counters[slot] = 0;
            } else {
                BossSummons.broadcast(world, "The air is already thick with one of them...");
            }
        }
    }

    private static void broadcast(class_3218 world, String message) {
        for (class_1657 p : world.method_18456()) {
            // The "§5" prefix is a Minecraft formatting code that colours the text, and false
            // sends it to chat instead of the action bar.
            p.method_7353(class_2561.method_43470("§5" + message), false);
        }
    }

    /** One head is spawned, then the whole worm is built behind it. */
    public static Result summonEaterOfWorlds(class_3218 world, class_243 pos) {
        // All three segment types are checked because the worm is built from separate entities.
        if (BossSummons.anyAlive(world, ModEntities.EATER_OF_WORLDS_HEAD, ModEntities.EATER_OF_WORLDS_BODY,
                ModEntities.EATER_OF_WORLDS_TAIL)) {
            return Result.ALREADY_PRESENT;
        }

        WormHeadEntity head = ModEntities.EATER_OF_WORLDS_HEAD.method_5883(world, class_3730.field_16471);

        if (head == null) {
            return Result.ALREADY_PRESENT;
        }

        // The head is placed with a pitch of 90, and the body is built only after the head has
        // been added to the world.
        head.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, 0, 90);
        world.method_8649(head);

        head.buildBody(world, WormType.EATER_OF_WORLDS);

        BossSummons.broadcast(world, "Eater of Worlds has awoken!");

        return Result.SUMMONED;
    }

    /** Allowed only on hallow ground. */
    public static Result summonQueenSlime(class_3218 world, class_243 pos) {
        // The biome is tested at the block containing the position, and it is tested before the
        // alive check, so off-Hallow attempts report WRONG_PLACE even when a Queen Slime already
        // exists.
        if (!world.method_23753(class_2338.method_49638(pos)).method_40225(ModBiomes.HALLOW)) {
            return Result.WRONG_PLACE;
        }

        if (BossSummons.anyAlive(world, ModEntities.QUEEN_SLIME)) {
            return Result.ALREADY_PRESENT;
        }

        QueenSlimeEntity queen = ModEntities.QUEEN_SLIME.method_5883(world, class_3730.field_16471);

        if (queen == null) {
            return Result.ALREADY_PRESENT;
        }

        queen.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, 0, 0);
        world.method_8649(queen);

        BossSummons.broadcast(world, "Queen Slime has awoken!");

        return Result.SUMMONED;
    }

    /** Enrage is decided here, at the summon moment. */
    public static Result summonEmpressOfLight(class_3218 world, class_243 pos) {
        if (BossSummons.anyAlive(world, ModEntities.EMPRESS_OF_LIGHT)) {
            return Result.ALREADY_PRESENT;
        }

        EmpressOfLightEntity empress = ModEntities.EMPRESS_OF_LIGHT.method_5883(world, class_3730.field_16471);

        if (empress == null) {
            return Result.ALREADY_PRESENT;
        }

        empress.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, 0, 0);
        world.method_8649(empress);

        // Enrage is decided once, after the Empress is in the world, and the announcement then
        // picks its text from the result.
        empress.decideEnrage(world);

        BossSummons.broadcast(world,
                empress.isEnraged()
                        ? "The Empress of Light has awoken, and the daylight has enraged her!"
                        : "The Empress of Light has awoken!");

        return Result.SUMMONED;
    }

    public static Result summonAstrumAureus(class_3218 world, class_243 pos) {
        if (BossSummons.anyAlive(world, ModEntities.ASTRUM_AUREUS)) {
            return Result.ALREADY_PRESENT;
        }

        AstrumAureusEntity aureus = ModEntities.ASTRUM_AUREUS.method_5883(world, class_3730.field_16471);

        if (aureus == null) {
            return Result.ALREADY_PRESENT;
        }

        aureus.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, 0, 0);
        world.method_8649(aureus);

        BossSummons.broadcast(world, "Astrum Aureus has awoken!");

        return Result.SUMMONED;
    }

    /**
     * SUMMONED here only means that no head, body or tail of either the whole or the split form is
     * alive, so a Deus may be summoned; nothing is spawned.
     */
    public static Result checkAstrumDeus(class_3218 world) {
        return BossSummons.anyAlive(world, ModEntities.ASTRUM_DEUS_HEAD, ModEntities.ASTRUM_DEUS_BODY,
                ModEntities.ASTRUM_DEUS_TAIL, ModEntities.ASTRUM_DEUS_SPLIT_HEAD, ModEntities.ASTRUM_DEUS_SPLIT_BODY,
                ModEntities.ASTRUM_DEUS_SPLIT_TAIL) ? Result.ALREADY_PRESENT : Result.SUMMONED;
    }

    /** How far above the given position Astrum Deus spawns. */
    public static final int DEUS_SUMMON_HEIGHT = 34;

    /**
     * The caller's position is the ground reference, and the head appears DEUS_SUMMON_HEIGHT
     * blocks higher: a beacon whose centre sits at y 64.5 gives a head at y 98.5.
     */
    public static Result summonAstrumDeus(class_3218 world, class_243 pos) {
        if (!BossSummons.checkAstrumDeus(world).summoned()) {
            return Result.ALREADY_PRESENT;
        }

        WormHeadEntity head = ModEntities.ASTRUM_DEUS_HEAD.method_5883(world, class_3730.field_16471);

        if (head == null) {
            return Result.ALREADY_PRESENT;
        }

        head.method_5808(pos.field_1352, pos.field_1351 + BossSummons.DEUS_SUMMON_HEIGHT, pos.field_1350, 0, 0);
        world.method_8649(head);

        // The head builds the rest of the worm with the ASTRUM_DEUS layout, the same way the Eater
        // of Worlds is built.
        head.buildBody(world, WormType.ASTRUM_DEUS);

        BossSummons.broadcast(world, "Astrum Deus has awoken!");

        return Result.SUMMONED;
    }

    /**
     * Only the hive itself blocks a second summon, and nothing is built or spawned besides it.
     */
    public static Result summonPerforators(class_3218 world, class_243 pos) {
        if (BossSummons.anyAlive(world, ModEntities.PERFORATOR_HIVE)) {
            return Result.ALREADY_PRESENT;
        }

        PerforatorHiveEntity hive = ModEntities.PERFORATOR_HIVE.method_5883(world, class_3730.field_16471);

        if (hive == null) {
            return Result.ALREADY_PRESENT;
        }

        hive.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, 0, 0);
        world.method_8649(hive);

        BossSummons.broadcast(world, "The Perforators have awoken!");

        return Result.SUMMONED;
    }

    /**
     * Only the Hive Mind itself blocks a second summon.
     */
    public static Result summonHiveMind(class_3218 world, class_243 pos) {
        if (BossSummons.anyAlive(world, ModEntities.HIVE_MIND)) {
            return Result.ALREADY_PRESENT;
        }

        HiveMindEntity mind = ModEntities.HIVE_MIND.method_5883(world, class_3730.field_16471);

        if (mind == null) {
            return Result.ALREADY_PRESENT;
        }

        mind.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, 0, 0);
        world.method_8649(mind);

        BossSummons.broadcast(world, "The Hive Mind has awoken!");

        return Result.SUMMONED;
    }

    /** Spawns the brain together with its creeper swarm. */
    public static Result summonBrainOfCthulhu(class_3218 world, class_243 pos) {
        if (BossSummons.anyAlive(world, ModEntities.BRAIN_OF_CTHULHU)) {
            return Result.ALREADY_PRESENT;
        }

        BrainOfCthulhuEntity brain = ModEntities.BRAIN_OF_CTHULHU.method_5883(world, class_3730.field_16471);

        if (brain == null) {
            return Result.ALREADY_PRESENT;
        }

        brain.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, 0, 0);
        world.method_8649(brain);

        // The creeper swarm is spawned only after the brain is in the world and only on a
        // successful summon.
        brain.summonCreeperSwarm(world);

        BossSummons.broadcast(world, "Brain of Cthulhu has awoken!");

        return Result.SUMMONED;
    }

    /** Summoning reports why it did NOT happen so callers can tell the player. */
    public enum Result {
        /**
         * The boss entity was created and spawned.
         */
        SUMMONED,
        /**
         * A living boss of that kind blocked the summon.
         */
        ALREADY_PRESENT,
        /**
         * Only summonQueenSlime returns this, which is why its message key is specific to the
         * Queen Slime.
         */
        WRONG_PLACE;

        public boolean summoned() {
            return this == Result.SUMMONED;
        }

        /** The chat key to surface when it did not happen, or null. */
        public String messageKey() {
            // The switch covers all three constants, so adding a constant without a case here
            // stops compilation.
            return switch (this) {
                case SUMMONED -> null;
                case ALREADY_PRESENT -> "brinebex.boss.already_present";
                case WRONG_PLACE -> "brinebex.boss.queen_slime.wrong_biome";
            };
        }
    }
}
