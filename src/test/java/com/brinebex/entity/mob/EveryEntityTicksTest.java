/*
 * Runs a smoke test over the whole entity registry. Every type in the brinebex namespace is
 * spawned into the overworld in a row along x, 4 blocks apart starting at -9040, with one player
 * nearby, and the world is then ticked 100 times. Afterwards every spawned entity must have been
 * ticked or removed, more than 60 types must have been spawned, and at least one mob must have
 * taken the player as its target.
 */
package com.brinebex.entity.mob;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_238;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** Every entity type the mod registers (ModEntities) spawns into the world and is ticked by it, AI included. */
class EveryEntityTicksTest {

    @Test
    void everyRegisteredTypeSpawnsAndTicks() {
        class_3218 world = TestGame.overworld();
        class_3222 player = class_3222.create(TestGame.server(), world, "Smoke", -9000.5, 64, 20.5);
        player.method_5684(true);
        world.method_8649(player);
        List<class_1297> spawned = new ArrayList<>();
        int x = -9040;
        for (class_2960 id : class_7923.field_41177.method_10235()) {
            if (!id.method_12836().equals("brinebex")) {
                continue;
            }
            class_1299<?> type = class_7923.field_41177.method_63535(id);
            class_1297 entity = type.method_5883(world, class_3730.field_16461);
            entity.method_5808(x, 70, 0.5, 0, 0);
            x += 4;
            assertTrue(world.method_8649(entity), id.toString());
            spawned.add(entity);
        }
        TestGame.tick(100);
        long targeting = spawned.stream().filter(e -> e instanceof class_1308 mob && mob.method_5968() == player).count();
        assertTrue(spawned.size() > 60, "types: " + spawned.size());
        assertTrue(targeting > 0, "no mob took the player as its target");
        for (class_1297 entity : spawned) {
            // The counter must equal exactly 100, one step for each tick run, unless the entity
            // was removed meanwhile.
            assertTrue(entity.method_31481() || entity.field_6012 == 100, entity + " was not ticked");
        }
        // Clear the area: the bosses called in minions and shots of their own.
        world.method_8333(null, new class_238(-9140, -64, -120, -8660, 320, 120), e -> true)
                .forEach(class_1297::method_31472);
        TestGame.tick(1);
    }
}
