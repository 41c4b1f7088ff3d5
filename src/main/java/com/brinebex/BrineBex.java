/*
 * Mod entry point: onInitialize runs the registry and handler init calls in a fixed order, lifts
 * the max-health ceiling and registers one loot-table listener. That listener checks each loot
 * table's key as the table is built and adds extra pools only to the matching tables: seed pools
 * for chest and vault tables and evil-biome fish pools for another vanilla table. Each added pool
 * makes one roll and is gated by a random-chance condition from the constants here, and some pools
 * add evil, biome or boss conditions.
 */
package com.brinebex;

import com.brinebex.loot.SecretEvilBossLootCondition;
import com.brinebex.loot.WorldEvilLootCondition;
import com.brinebex.mixin.ClampedEntityAttributeAccessor;
import com.brinebex.registry.ModBlockEntities;
import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModEffects;
import com.brinebex.registry.ModEntities;
import com.brinebex.registry.ModEntityAttributes;
import com.brinebex.registry.ModItems;
import com.brinebex.registry.ModLootConditions;
import com.brinebex.registry.ModPotions;
import com.brinebex.registry.ModRecipes;
import com.brinebex.registry.ModScreenHandlers;
import com.brinebex.registry.ModSounds;
import com.brinebex.registry.ModSpawnRestrictions;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_1320;
import net.minecraft.class_141;
import net.minecraft.class_1792;
import net.minecraft.class_207;
import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_39;
import net.minecraft.class_44;
import net.minecraft.class_5134;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_77;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BrineBex implements ModInitializer {
    public static final String MOD_ID = "brinebex";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /** Chance that the seed pool rolls in its chest. */
    public static final float SEED_CHEST_CHANCE = 0.20f;

    /** Loot table of the ominous trial chamber vault rewards. */
    private static final class_5321<class_52> OMINOUS_VAULT_REWARD =
            class_5321.method_29179(class_7924.field_50079, class_2960.method_60656("chests/trial_chambers/reward_ominous"));
    /**
     * Chance for the hallowed-seed pool added to the ominous vault reward table; 0.35 means about
     * 35 of every 100 rolls pass.
     */
    public static final float HALLOWED_SEED_VAULT_CHANCE = 0.35f;
    /** Chance of astral seeds in bastion chests. */
    public static final float ASTRAL_SEED_BASTION_CHANCE = 0.03f;
    /**
     * Built once at class load and only read afterwards, by isBastionChest.
     */
    private static final class_5321<class_52>[] BASTION_CHESTS = bastionChests();

    /**
     * Java cannot create a generic array directly, so the helper builds a raw class_5321 array and
     * returns it as the generic type, which needs this unchecked suppression.
     */
    @SuppressWarnings("unchecked")
    private static class_5321<class_52>[] bastionChests() {
        return new class_5321[] {
                class_39.field_24046,
                class_39.field_24047,
                class_39.field_24048,
                class_39.field_24049,
        };
    }

    /** Chance of each evil fish pool. */
    public static final float EVIL_FISH_CHANCE = 0.12f;

    /** Chance of seeds of the evil this world doesn't have. */
    public static final float OPPOSITE_SEED_CHANCE = 0.33f;

    /**
     * Raises the upper clamp of the max-health attribute so mobs can be given
     * more health than the vanilla limit.
     */
    private static void raiseHealthCeiling() {
        // Reads the attribute object behind the max-health registry entry and changes its upper
        // limit through the mixin accessor, so the change affects every entity that uses the
        // attribute.
        class_1320 health = class_5134.field_23716.comp_349();
        ((ClampedEntityAttributeAccessor) health).brinebex$setMaxValue(1_000_000.0);
    }

    @Override
    public void onInitialize() {
        // The registries run first so the items, blocks and entity types that later calls and the
        // loot lambdas use already exist; raiseHealthCeiling runs after ModEntities and before
        // ModEntityAttributes.
        ModBlocks.init();
        ModItems.init();
        ModBlockEntities.init();
        ModEffects.init();
        ModSounds.init();
        com.brinebex.BossBarWatcher.init();
        ModEntities.init();
        raiseHealthCeiling();
        ModEntityAttributes.init();
        ModSpawnRestrictions.init();
        ModPotions.init();
        ModLootConditions.init();
        ModRecipes.init();
        ModScreenHandlers.init();

        // Only registers the listener; the pools are added later, when loot tables are loaded.
        registerLootInjection();
        com.brinebex.config.ConfigManager.init();
        com.brinebex.world.EvilFeatures.init();
        com.brinebex.command.BrineBexDebugCommand.init();
        com.brinebex.handler.ArmorSetBonusHandler.init();
        com.brinebex.boss.DeusRitual.init();
        com.brinebex.handler.AstralacheeseHandler.init();

        com.brinebex.handler.MobFleeHandler.init();
        com.brinebex.handler.AxeStripHandler.init();
        com.brinebex.handler.ProjectileCursedFlameHandler.init();
        com.brinebex.handler.CursedAspectHandler.init();
        com.brinebex.handler.EvilConversionHandler.init();

        LOGGER.info("[World Evils] One of them sleeps beneath your world's nether fortresses...");
    }

    private static void registerLootInjection() {
        // The else-if chain means a key gets at most one injection, and any key not matched leaves
        // the table unchanged.
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            // One roll behind a 20% gate; each seed entry has a WorldEvilLootCondition for its own
            // evil and drops a uniform 1 to 64 items, so an eligible roll can give anywhere from 1
            // to 64 seeds.
            if (class_39.field_615.equals(key)) {
                tableBuilder.method_336(
                        class_55.method_347()
                                .method_352(class_44.method_32448(1))
                                .method_356(class_219.method_932(SEED_CHEST_CHANCE))
                                .method_351(class_77.method_411(ModItems.CORRUPT_SEEDS)
                                        .method_421(() -> new WorldEvilLootCondition(WorldEvil.CORRUPTION))
                                        .method_438(class_141.method_621(class_5662.method_32462(1, 64)))
                                )
                                .method_351(class_77.method_411(ModItems.CRIMSON_SEEDS)
                                        .method_421(() -> new WorldEvilLootCondition(WorldEvil.CRIMSON))
                                        .method_438(class_141.method_621(class_5662.method_32462(1, 64)))
                                )
                );
            } else if (OMINOUS_VAULT_REWARD.equals(key)) {
                // Hallowed seeds have no evil condition, so any world can get them: 35% of rolls
                // give a uniform 1 to 16.
                tableBuilder.method_336(
                        class_55.method_347()
                                .method_352(class_44.method_32448(1))
                                .method_356(class_219.method_932(HALLOWED_SEED_VAULT_CHANCE))
                                .method_351(class_77.method_411(ModItems.HALLOWED_SEEDS)
                                        .method_438(class_141.method_621(class_5662.method_32462(1, 16)))
                                )
                );
            } else if (isBastionChest(key)) {
                // Rarest injection: a 3% gate, and a passing roll gives a uniform 1 to 4 astral
                // seeds.
                tableBuilder.method_336(
                        class_55.method_347()
                                .method_352(class_44.method_32448(1))
                                .method_356(class_219.method_932(ASTRAL_SEED_BASTION_CHANCE))
                                .method_351(class_77.method_411(ModItems.ASTRAL_SEEDS)
                                        .method_438(class_141.method_621(class_5662.method_32462(1, 4)))
                                )
                );
            } else if (class_39.field_356.equals(key)) {
                addOppositeEvilSeeds(tableBuilder);
            } else if (class_39.field_795.equals(key)) {
                addEvilFish(tableBuilder);
            }
        });
    }

    /**
     * Linear scan over the four keys, compared with equals.
     */
    private static boolean isBastionChest(class_5321<class_52> key) {
        for (var chest : BASTION_CHESTS) if (chest.equals(key)) return true;
        return false;
    }

    /**
     * Adds 2–8 seeds of the evil this world doesn't have, gated on the secret
     * evil boss condition.
     */
    private static void addOppositeEvilSeeds(class_52.class_53 tableBuilder) {
        // Every pool condition must pass: first the SecretEvilBossLootCondition, then the 33%
        // chance. Each entry's evil condition is inverted, so crimson seeds can drop only where
        // the crimson check fails and corrupt seeds only where the corruption check fails.
        tableBuilder.method_336(
                class_55.method_347()
                        .method_352(class_44.method_32448(1))
                        .method_356(() -> new SecretEvilBossLootCondition(true))
                        .method_356(class_219.method_932(OPPOSITE_SEED_CHANCE))
                        .method_351(class_77.method_411(ModItems.CRIMSON_SEEDS)
                                .method_421(class_207.method_889(
                                        () -> new WorldEvilLootCondition(WorldEvil.CRIMSON)))
                                .method_438(class_141.method_621(class_5662.method_32462(2, 8)))
                        )
                        .method_351(class_77.method_411(ModItems.CORRUPT_SEEDS)
                                .method_421(class_207.method_889(
                                        () -> new WorldEvilLootCondition(WorldEvil.CORRUPTION)))
                                .method_438(class_141.method_621(class_5662.method_32462(2, 8)))
                        )
        );
    }

    /**
     * Four pools are added, each with its own biome condition and its own 12% chance, so each is
     * rolled on its own and no pool depends on another.
     */
    private static void addEvilFish(class_52.class_53 tableBuilder) {
        evilFishPool(tableBuilder, WorldEvil.CORRUPTION, ModItems.EBONKOI, ModItems.PURPLE_CLUBBERFISH, false);
        evilFishPool(tableBuilder, WorldEvil.CRIMSON, ModItems.HEMOPIRANHA, ModItems.BLADETONGUE, false);
        // The hallow has no rare fish, so null leaves prismite as the only entry in this pool.
        evilFishPool(tableBuilder, WorldEvil.HALLOW, ModItems.PRISMITE, null, false);
        // Chaos fish: only in the underground hallow.
        tableBuilder.method_336(
                class_55.method_347()
                        .method_352(class_44.method_32448(1))
                        .method_356(() -> new com.brinebex.loot.EvilBiomeLootCondition(
                                WorldEvil.HALLOW, true))
                        .method_356(class_219.method_932(EVIL_FISH_CHANCE))
                        .method_351(class_77.method_411(ModItems.CHAOS_FISH))
        );
    }

    private static void evilFishPool(class_52.class_53 tableBuilder, WorldEvil evil,
                                     class_1792 common, class_1792 rare,
                                     boolean underground) {
        // Weights 4 and 1 mean that once both conditions pass, the common fish is picked 4 times
        // in 5 (80%) and the rare fish 1 time in 5 (20%); without a rare fish the common one is
        // always picked.
        class_55.class_56 pool = class_55.method_347()
                .method_352(class_44.method_32448(1))
                .method_356(() -> new com.brinebex.loot.EvilBiomeLootCondition(evil, underground))
                .method_356(class_219.method_932(EVIL_FISH_CHANCE))
                .method_351(class_77.method_411(common).method_437(4));
        // A null rare fish adds no entry, which keeps a null item out of the entry builder.
        if (rare != null) {
            pool.method_351(class_77.method_411(rare).method_437(1));
        }
        tableBuilder.method_336(pool);
    }
}
