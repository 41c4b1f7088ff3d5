package com.brinebex.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

import org.junit.jupiter.api.Test;

/**
 * Fire immunity: ModEntities builds the Aureus Spawn's type with method_19947, so in fire and in cursed fire it keeps
 * its health and does not burn, while a zombie beside it burns.
 */
class FireImmunityTest {
    private static final int X = 9000;

    /** The mob shut in a pit in the ground, one block wide and as deep as it is tall, with the fire at its feet. */
    private static <T extends class_1308> T inFirePit(class_1299<T> type, class_2248 fire, int x, int depth) {
        class_3218 world = TestGame.overworld();
        class_2338 floor = new class_2338(x, 64 - depth, 0);
        world.method_8652(floor.method_10084(), class_2246.field_10124.method_9564(), 3);
        world.method_8652(floor, fire.method_9564(), 3);
        world.method_8652(new class_2338(x, 64, 0), class_2246.field_10340.method_9564(), 3);
        T mob = type.method_5883(world, class_3730.field_16461);
        // Persistent: it stays with no player near.
        mob.method_5971();
        mob.method_5808(x + 0.5, floor.method_10264(), 0.5, 0, 0);
        world.method_8649(mob);
        return mob;
    }

    @Test
    void anAureusSpawnInFireAndInCursedFireKeepsItsHealthWhileAZombieBesideItBurns() {
        List<class_1308> spawns = new ArrayList<>();
        List<class_1308> zombies = new ArrayList<>();
        class_2248[] fires = {class_2246.field_10036, ModBlocks.CURSED_FIRE};
        for (int i = 0; i < fires.length; i++) {
            spawns.add(inFirePit(ModEntities.AUREUS_SPAWN, fires[i], X + 6 * i, 1));
            zombies.add(inFirePit(class_1299.field_6051, fires[i], X + 6 * i + 3, 2));
        }
        try {
            TestGame.tick(40);
            for (class_1308 spawn : spawns) {
                assertEquals(spawn.method_6063(), spawn.method_6032());
                assertFalse(spawn.method_5809());
            }
            for (class_1308 zombie : zombies) {
                assertTrue(zombie.method_5809());
                assertTrue(zombie.method_6032() < zombie.method_6063());
            }
        } finally {
            spawns.forEach(class_1308::method_31472);
            zombies.forEach(class_1308::method_31472);
        }
    }
}
