package com.brinebex.world;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.WorldEvil;
import com.brinebex.registry.ModEntities;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;

import org.junit.jupiter.api.Test;

/**
 * Despawning: with a player standing still in the Hallow, monsters spawn there until the mob cap fills, then despawn
 * in time, so natural spawning goes on; a mob farther than 128 blocks from every player despawns at once, but not a
 * hive tumor, which the mod makes persistent. In the nether, where no other player shares the cap.
 */
class DespawningTest {
    /** The player's chunk; the Hallow covers the 17 x 17 chunks around it, where mobs spawn for it. */
    private static final int CX = -750;

    private static Set<class_1297> monsters(class_3218 world) {
        Set<class_1297> found = new HashSet<>();
        for (class_1297 entity : world.method_27909()) {
            if (entity.method_5864().method_5891() == class_1311.field_6302) {
                found.add(entity);
            }
        }
        return found;
    }

    private static class_1308 at(class_3218 world, class_1299<? extends class_1308> type, double x, double z) {
        class_1308 mob = type.method_5883(world, class_3730.field_16461);
        mob.method_5808(x, 64, z, 0, 0);
        world.method_8649(mob);
        return mob;
    }

    @Test
    void farMobsDespawnAndSpawningGoesOnAfterTheCapFillsWhileAPersistentMobStays() {
        class_3218 world = TestGame.server().method_3847(class_1937.field_25180);
        for (int dx = -8; dx <= 8; dx++) {
            for (int dz = -8; dz <= 8; dz++) {
                EvilBiomeManager.paintChunkBiome(world, new class_1923(CX + dx, CX + dz), WorldEvil.HALLOW);
            }
        }
        double centre = (CX << 4) + 8.5;
        class_3222 player = class_3222.create(TestGame.server(), world, "Still", centre, 64, centre);
        TestGame.server().method_3760().connect(player);
        // The Hallow's mobs may not kill it.
        player.method_5684(true);
        class_1308 tumor = at(world, ModEntities.HIVE_TUMOR, centre + 200, centre);
        class_1308 zombie = at(world, class_1299.field_6051, centre + 200, centre + 3);
        try {
            TestGame.tick(300);
            assertTrue(zombie.method_31481());
            Set<class_1297> atCap = monsters(world);
            assertTrue(atCap.size() >= 70, "the cap is full: " + atCap.size());
            TestGame.tick(900);
            long despawned = atCap.stream().filter(mob -> mob.method_31481() && !((class_1309) mob).method_29504()).count();
            long spawned = monsters(world).stream().filter(mob -> !atCap.contains(mob)).count();
            assertTrue(despawned >= 10 && spawned >= 10, despawned + " despawned, " + spawned + " spawned");
            assertFalse(tumor.method_31481());
        } finally {
            TestGame.server().method_3760().method_14611(player);
            monsters(world).forEach(class_1297::method_31472);
        }
    }
}
