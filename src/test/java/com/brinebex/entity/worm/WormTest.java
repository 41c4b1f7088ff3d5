/*
 * Exercises worm entities in the overworld along z 280. A worm is a head plus a chain of segments,
 * each recording its parent's UUID. chainOf rebuilds that chain: starting from the head's UUID, it
 * searches for the live segment whose parent matches, then repeats from that segment until none is
 * found. Tests spawn heads through spawnNaturally so the head builds its body, act on segments
 * found through chainOf, and count survivors by type with alive. cleanUp removes the head, body
 * and tail types of every WormType, all vile spit and astral projectiles, and every player
 * created.
 */
package com.brinebex.entity.worm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.boss.BossSummons;
import com.brinebex.registry.ModEntities;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_8779;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Worms: a head builds its body chain, the chain follows it, and each death mode acts on the chain as WormType states. */
class WormTest {
    private static final int X = -9000;
    private static final int Z = 280;
    private final List<class_3222> players = new ArrayList<>();

    private class_3218 world() {
        return TestGame.overworld();
    }

    private class_3222 player(String name, int x) {
        class_3222 player = class_3222.create(TestGame.server(), world(), name, x + 0.5, 64, Z + 0.5);
        player.method_5684(true);
        world().method_8649(player);
        players.add(player);
        return player;
    }

    /** A head spawned the way natural spawning does: initialize, then into the world. */
    private WormHeadEntity spawnNaturally(WormType type, int x, double y) {
        WormHeadEntity head = WormVariants.headType(type).method_5883(world(), class_3730.field_16459);
        head.method_5808(x + 0.5, y, Z + 0.5, 0, 0);
        head.method_5943(world(), world().method_8404(head.method_24515()), class_3730.field_16459, null);
        world().method_8649(head);
        return head;
    }

    /** The segments behind the head, walked parent to child. */
    private List<WormSegmentEntity> chainOf(WormHeadEntity head) {
        List<WormSegmentEntity> chain = new ArrayList<>();
        // The walk starts from the head's UUID, because the first segment's parent is the head
        // itself.
        UUID parent = head.method_5667();
        while (true) {
            // Copied into a fresh local because the lambda below needs a variable that does not
            // change.
            UUID p = parent;
            // Only segments within the search area built around the head are found; one outside it
            // ends the walk there.
            List<WormSegmentEntity> next = world().method_8390(WormSegmentEntity.class, head.method_5829().method_1014(300),
                    s -> s.method_5805() && p.equals(s.getParentUuid()));
            if (next.isEmpty()) {
                return chain;
            }
            // If more than one live segment claims the same parent, only the first one returned is
            // followed.
            chain.add(next.get(0));
            parent = next.get(0).method_5667();
        }
    }

    private int alive(class_1299<?> type) {
        return world().method_18198(type, class_1297::method_5805).size();
    }

    private void kill(class_1297 entity, class_3222 by) {
        entity.method_64397(world(), world().method_48963().method_48802(by), 100_000f);
    }

    @AfterEach
    void cleanUp() {
        for (WormType type : WormType.values()) {
            for (class_1299<?> t : List.of(WormVariants.headType(type), WormVariants.bodyType(type), WormVariants.tailType(type))) {
                world().method_18198(t, e -> true).forEach(class_1297::method_31472);
            }
        }
        world().method_18198(ModEntities.VILE_SPIT, e -> true).forEach(class_1297::method_31472);
        world().method_18198(ModEntities.ASTRAL_PROJECTILE, e -> true).forEach(class_1297::method_31472);
        players.forEach(class_1297::method_31472);
        TestGame.tick(1);
    }

    @Test
    void aNaturallySpawnedDevourerGrowsItsBodyAndDragsItAlong() {
        player("Worm", X + 20);
        WormHeadEntity head = spawnNaturally(WormType.DEVOURER, X, 58);
        List<WormSegmentEntity> chain = chainOf(head);
        assertTrue(chain.size() >= WormType.DEVOURER.minSegments() && chain.size() <= WormType.DEVOURER.maxSegments(),
                "segments: " + chain.size());
        assertTrue(chain.get(chain.size() - 1).isTail());
        assertTrue(chain.subList(0, chain.size() - 1).stream().allMatch(WormSegmentEntity::isBodySegment));

        class_243 start = head.method_19538();
        TestGame.tick(60);
        assertTrue(head.method_19538().method_1022(start) > 5, "the head moved");
        class_1297 leader = head;
        for (WormSegmentEntity segment : chainOf(head)) {
            // Each segment is measured against the one walked just before it, the head for the
            // first.
            assertTrue(segment.method_5739(leader) < 3.0, "each segment keeps up with the one ahead");
            leader = segment;
        }
        // No segment was lost or added while the body was dragged along.
        assertEquals(chain.size(), chainOf(head).size());
    }

    @Test
    void eachDeathModeActsOnTheChain() {
        class_3222 player = player("WormDeaths", X + 200);
        // WHOLE_CHAIN: one body segment slain takes the whole devourer.
        WormHeadEntity devourer = spawnNaturally(WormType.DEVOURER, X + 200, 40);
        // Index 4 is the fifth segment behind the head.
        kill(chainOf(devourer).get(4), player);
        assertTrue(devourer.method_31481());
        assertEquals(0, alive(ModEntities.DEVOURER_BODY) + alive(ModEntities.DEVOURER_TAIL));

        // SPLIT: the segment behind a slain one becomes a new head leading the rest.
        WormHeadEntity eater = spawnNaturally(WormType.EATER_OF_WORLDS, X + 220, 40);
        int length = chainOf(eater).size();
        // The chain splits around index 30: 30 segments stay behind the first head, index 30 is
        // slain, and the remaining length - 31 follow the second head.
        kill(chainOf(eater).get(30), player);
        assertEquals(2, alive(ModEntities.EATER_OF_WORLDS_HEAD));
        // Any eater head other than the original is taken as the new one.
        WormHeadEntity second = world().method_18198(ModEntities.EATER_OF_WORLDS_HEAD, h -> h != eater).get(0);
        assertEquals(30, chainOf(eater).size());
        assertEquals(length - 31, chainOf(second).size());

        // SHARED: a body hit lands on the head; the head's death bursts the whole worm.
        WormHeadEntity small = spawnNaturally(WormType.SMALL_PERFORATOR, X + 240, 40);
        float health = small.method_6032();
        chainOf(small).get(3).method_64397(world(), world().method_48963().method_48802(player), 50f);
        assertEquals(health - 50f, small.method_6032());
        assertTrue(chainOf(small).get(3).method_5805());
        kill(small, player);
        // The burst takes BURST_DEATH_TICKS to finish; only after that must the head and all of
        // its body and tail be gone.
        TestGame.tick(WormHeadEntity.BURST_DEATH_TICKS);
        assertTrue(small.method_31481());
        assertEquals(0, alive(ModEntities.SMALL_PERFORATOR_BODY) + alive(ModEntities.SMALL_PERFORATOR_TAIL));
    }

    @Test
    void aBurrowingWormKeepsStrikingUpAtItsTarget() {
        class_3222 player = player("WormHunt", X + 840);
        WormHeadEntity head = spawnNaturally(WormType.DEVOURER, X + 840, 50);
        // A fixed draw makes the hunt repeatable; it circles below the player for a while.
        head.method_59922().method_43052(1);
        TestGame.tick(300);
        // Each strike brings the head up past the player; circling below, it keeps further off.
        for (int round = 0; round < 5; round++) {
            // The closest distance from head to player over one round of 100 ticks; each of the
            // five rounds must come within 2 blocks at some tick.
            double nearest = Double.MAX_VALUE;
            for (int t = 0; t < 100; t++) {
                TestGame.tick(1);
                nearest = Math.min(nearest, head.method_5739(player));
            }
            assertTrue(nearest < 2.0, "nearest: " + nearest);
        }
    }

    @Test
    void aSlainPerforatorSegmentHurtsNothingWhileItsBodyLingers() {
        class_3222 player = player("WormCorpse", X + 300);
        WormHeadEntity worm = spawnNaturally(WormType.MEDIUM_PERFORATOR, X + 300, 100);
        TestGame.tick(40);
        List<WormSegmentEntity> chain = chainOf(worm);
        WormSegmentEntity tail = chain.get(chain.size() - 1);
        kill(tail, player);
        // Just behind the slain tail: within its reach, beyond that of the living segment ahead of it.
        class_243 behind = tail.method_19538().method_1019(tail.method_19538()
                .method_1020(chain.get(chain.size() - 2).method_19538()).method_1029().method_1021(0.4));
        class_1642 zombie = class_1299.field_6051.method_5883(world(), class_3730.field_16461);
        zombie.method_5808(behind.field_1352, behind.field_1351, behind.field_1350, 0, 0);
        world().method_8649(zombie);
        TestGame.tick(1);
        // Full health after a tick beside the slain tail means the tail dealt no damage.
        assertEquals(zombie.method_6063(), zombie.method_6032());
        // The zombie is in no cleanup list, so it is removed here.
        zombie.method_31472();
    }

    @Test
    void aPlayerNearADyingEaterOfWorldsHasItsAdvancement() {
        class_3222 player = player("WormEater", X + 600);
        spawnNaturally(WormType.EATER_OF_WORLDS, X + 600, 40);
        // Every segment slain, then each head its split raised, each time until the slain are taken out of the world.
        for (int pass = 0; pass < 10 && alive(ModEntities.EATER_OF_WORLDS_HEAD) + alive(ModEntities.EATER_OF_WORLDS_BODY)
                + alive(ModEntities.EATER_OF_WORLDS_TAIL) > 0; pass++) {
            world().method_8390(WormSegmentEntity.class, player.method_5829().method_1014(300), class_1297::method_5805)
                    .forEach(segment -> kill(segment, player));
            TestGame.tick(20);
        }
        // Looks up the advancement by its id in the brinebex namespace and checks that the player
        // has completed it.
        class_8779 advancement = TestGame.server().method_3851().method_12896(class_2960.method_60655("brinebex", "eater_of_worlds"));
        assertTrue(player.method_14236().method_12882(advancement).method_740());
    }

    @Test
    void astrumDeusSplitsInTwoAtHalfHealth() {
        class_3222 player = player("Deus", X + 400);
        // The boss is summoned through BossSummons rather than spawned here, and the call must
        // report SUMMONED.
        assertEquals(BossSummons.Result.SUMMONED, BossSummons.summonAstrumDeus(world(), new class_243(X + 400.5, 64, Z + 0.5)));
        WormHeadEntity deus = (WormHeadEntity) world().method_18198(ModEntities.ASTRUM_DEUS_HEAD, class_1297::method_5805).get(0);
        // Exactly half of its maximum health, dealt in one hit.
        deus.method_64397(world(), world().method_48963().method_48802(player), deus.method_6063() / 2);
        TestGame.tick(10);
        // Ten ticks later, no entity of the original head, body or tail types is alive: the split
        // replaced them all.
        assertEquals(0, alive(ModEntities.ASTRUM_DEUS_HEAD) + alive(ModEntities.ASTRUM_DEUS_BODY) + alive(ModEntities.ASTRUM_DEUS_TAIL));
        List<? extends WormHeadEntity> halves = world().method_18198(ModEntities.ASTRUM_DEUS_SPLIT_HEAD, class_1297::method_5805);
        assertEquals(2, halves.size());
        for (WormHeadEntity half : halves) {
            // Each half carries the full maxSegments of ASTRUM_DEUS_SPLIT, not a share of the
            // original's length.
            assertEquals(WormType.ASTRUM_DEUS_SPLIT.maxSegments(), chainOf(half).size());
        }
        // The message text must match exactly, not merely contain the boss's name.
        assertTrue(player.getReceivedMessages().stream().map(class_2561::getString).anyMatch("Astrum Deus has split!"::equals));
    }
}
