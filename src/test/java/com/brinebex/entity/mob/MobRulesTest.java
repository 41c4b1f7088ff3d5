/*
 * Checks rules the mod's mobs keep outside plain AI, in a strip at z 360 with one player per test.
 * spawnNaturally and near both record the entity types they touch in spawned, and cleanUp removes
 * every entity of those types. As a result, anything a test only looks up through near, such as
 * split children or shades, is still cleared; a type recorded more than once is simply swept
 * again.
 */
package com.brinebex.entity.mob;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.registry.ModEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_5134;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Mob rules beyond plain AI: slime variants' fixed stats (SlimeStats) and what some mobs leave behind when they die. */
class MobRulesTest {
    private static final int Z = 360;
    /**
     * Types rather than entities, so children and summons of a recorded type are removed too.
     */
    private final List<class_1299<?>> spawned = new ArrayList<>();
    private class_3222 player;

    private class_3218 world() {
        return TestGame.overworld();
    }

    /** Spawned as natural spawning does: initialize, then into the world. */
    private <T extends class_1308> T spawnNaturally(class_1299<T> type, double x) {
        T mob = type.method_5883(world(), class_3730.field_16459);
        mob.method_5808(x, 64, Z + 0.5, 0, 0);
        mob.method_5943(world(), world().method_8404(mob.method_24515()), class_3730.field_16459, null);
        world().method_8649(mob);
        spawned.add(type);
        return mob;
    }

    private <T extends class_1297> List<? extends T> near(class_1299<T> type, class_1297 at) {
        spawned.add(type);
        class_238 area = at.method_5829().method_1014(8);
        return world().method_18198(type, e -> e.method_5805() && e.method_5829().method_994(area));
    }

    private void kill(class_1297 mob) {
        mob.method_64397(world(), world().method_48963().method_48802(player), 100_000f);
    }

    private void playerAt(String name, double x) {
        player = class_3222.create(TestGame.server(), world(), name, x, 64, Z + 12.5);
        player.method_5684(true);
        world().method_8649(player);
    }

    @AfterEach
    void cleanUp() {
        spawned.forEach(type -> world().method_18198(type, e -> true).forEach(class_1297::method_31472));
        player.method_31472();
        TestGame.tick(1);
    }

    @Test
    void slimeVariantsKeepTheirFixedStatsAtEverySize() {
        playerAt("Slimes", -9000.5);
        CorruptSlimeEntity slime = spawnNaturally(ModEntities.CORRUPT_SLIME, -9000.5);
        int size = slime.method_7152();
        // A natural spawn may pick size 2 or 3; the stats checked next must not depend on which.
        assertTrue(size == 2 || size == 3, "size " + size);
        assertEquals(16.0, slime.method_45325(class_5134.field_23716));
        assertEquals(16.0f, slime.method_6032());
        assertEquals(0.3, slime.method_45325(class_5134.field_23719), 1.0e-9);
        assertEquals(3.0, slime.method_45325(class_5134.field_23721));

        // Its split children are re-statted too.
        kill(slime);
        TestGame.tick(21);
        List<? extends CorruptSlimeEntity> children = near(ModEntities.CORRUPT_SLIME, slime);
        assertTrue(children.size() >= 2, "children " + children.size());
        for (CorruptSlimeEntity child : children) {
            // Integer halving: a size 3 parent expects children of size 1, and a size 2 parent
            // children of size 1 as well.
            assertEquals(size / 2, child.method_7152());
            assertEquals(16.0f, child.method_6032());
        }

        // The astral slime does not split at all.
        AstralSlimeEntity astral = spawnNaturally(ModEntities.ASTRAL_SLIME, -8980.5);
        assertTrue(astral.method_7152() >= 3);
        assertEquals(AstralSlimeEntity.MAX_HEALTH, astral.method_6032(), 1.0e-4);
        kill(astral);
        TestGame.tick(21);
        assertTrue(astral.method_31481());
        // Nothing of the astral type that passes the filter in near is left where it died, the
        // slain one included.
        assertTrue(near(ModEntities.ASTRAL_SLIME, astral).isEmpty());
    }

    @Test
    void somethingIsLeftBehindWhenTheseMobsDie() {
        playerAt("Leftovers", -8900.5);
        SlimerEntity slimer = spawnNaturally(ModEntities.SLIMER, -8900.5);
        kill(slimer);
        List<? extends CorruptSlimeEntity> left = near(ModEntities.CORRUPT_SLIME, slimer);
        // Checked at once after the kill, with no tick between, so the slime left behind must be
        // there in the same tick.
        assertEquals(1, left.size());
        assertEquals(2, left.get(0).method_7152());

        // A Dank Creeper leaves a Shade Nimbus, which rains a shade every 15 ticks for its lifetime.
        DankCreeperEntity creeper = spawnNaturally(ModEntities.DANK_CREEPER, -8880.5);
        kill(creeper);
        ShadeNimbusEntity nimbus = near(ModEntities.SHADE_NIMBUS, creeper).get(0);
        int shades = 0;
        // Ticks one at a time until the cloud is gone, with 200 ticks as a stop so a cloud that
        // never leaves cannot hang the test.
        while (!nimbus.method_31481() && nimbus.field_6012 < 200) {
            TestGame.tick(1);
            // Counts shades near the cloud whose counter is still 0, so each shade is counted only
            // in the tick it appeared.
            shades += near(ModEntities.SHADE, nimbus).stream().filter(s -> s.field_6012 == 0).count();
        }
        assertEquals(ShadeNimbusEntity.LIFETIME, nimbus.field_6012);
        // LIFETIME divided by RAIN_INTERVAL in integer division, less one, is the number of shades
        // expected over the cloud's whole life.
        assertEquals(ShadeNimbusEntity.LIFETIME / ShadeNimbusEntity.RAIN_INTERVAL - 1, shades);
        // Saved partway through its life and loaded again (its chunk unloaded and reloaded), a cloud drifts on.
        ShadeNimbusEntity saved = ModEntities.SHADE_NIMBUS.method_5883(world(), class_3730.field_16461);
        saved.method_5808(-8870.5, 70, Z + 0.5, 0, 0);
        // The age of 40 goes into the saved data, so the loaded copy resumes partway through its
        // life; the saved one is never added to the world and keeps its spot as a fixed reference.
        saved.field_6012 = 40;
        ShadeNimbusEntity loaded = ModEntities.SHADE_NIMBUS.method_5883(world(), class_3730.field_16461);
        loaded.method_5651(saved.method_5647(new class_2487()));
        world().method_8649(loaded);
        TestGame.tick(10);
        assertTrue(loaded.method_19538().method_1022(saved.method_19538()) > 0.1);

        // A Hive Tumor summons the Hive Mind, three blocks above it, when it dies; a second one finds it there.
        HiveTumorEntity tumor = spawnNaturally(ModEntities.HIVE_TUMOR, -8860.5);
        kill(tumor);
        List<? extends class_1297> minds = near(ModEntities.HIVE_MIND, tumor);
        assertEquals(1, minds.size());
        assertEquals(tumor.method_23318() + 3, minds.get(0).method_23318(), 1.0e-6);
        // HIVE_BLOB is recorded for cleanUp by hand, as no call in this test looks it up.
        spawned.add(ModEntities.HIVE_BLOB);
        kill(spawnNaturally(ModEntities.HIVE_TUMOR, -8855.5));
        // Counted across the whole world, not just near the second tumor: its death adds no second
        // mind while the first one lives.
        assertEquals(1, world().method_18198(ModEntities.HIVE_MIND, class_1297::method_5805).size());
    }
}
