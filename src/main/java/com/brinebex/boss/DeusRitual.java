/*
 * Runs the Astrum Deus summoning ritual: begin records the beacon and the start tick, and a
 * server-tick handler then draws a rising two-colour helix above each running ritual for LENGTH
 * ticks. When a ritual's age reaches LENGTH, it summons Astrum Deus through BossSummons and sends
 * every living Deus head diving at the beacon. init must be called once to register the tick
 * handler and the clearing on server stop. Running rituals are kept in a static list that the tick
 * handler alone prunes.
 */
package com.brinebex.boss;

import com.brinebex.entity.worm.WormHeadEntity;
import com.brinebex.registry.ModEntities;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

/**
 * The Astrum Deus summoning ritual: for LENGTH ticks a two-coloured helix of
 * particles rises above the beacon, then Astrum Deus is summoned and dives at it.
 * Rituals are driven from the server tick.
 */
public final class DeusRitual {
    private DeusRitual() {}

    /**
     * LENGTH is measured in server ticks, and drawHelix also uses it to scale the helix height,
     * spin, radius and sound pitch.
     */
    public static final int LENGTH = 80;

    /** How high the helix rises above the beacon. */
    public static final double HEIGHT = 26;

    public static final double RADIUS = 2.2;
    public static final double TURNS = 3;
    /**
     * SPIN_UP makes the rotation speed up over the ritual: at t = 1 the angle reaches 2π·3·(1+4),
     * which is fifteen turns instead of three.
     */
    public static final double SPIN_UP = 4;

    /**
     * Each tick draws three sample points a third of a tick apart, which fills the gaps between
     * ticks in the fast-spinning later part of the helix.
     */
    private static final int STRANDS = 3;

    private static final class_2390 CYAN = new class_2390(0x00E3FF, 1.4f);
    private static final class_2390 ORANGE = new class_2390(0xFF811C, 1.4f);

    /** Rituals currently in progress. */
    private static final List<Ritual> RUNNING = new ArrayList<>();

    public static void begin(class_3218 world, class_2338 beacon) {
        // The beacon position is stored as an immutable copy, and the start tick uses the
        // server-wide tick counter that tick() later compares against.
        RUNNING.add(new Ritual(world.method_27983(), beacon.method_10062(), world.method_8503().method_3780()));

        world.method_8396(null, beacon, class_3417.field_14703, class_3419.field_15251, 3, 0.5f);
    }

    /**
     * begin itself does not check for an existing ritual at the same beacon, so a check like this
     * one is needed to avoid running two at once.
     */
    public static boolean isRunning(class_3218 world, class_2338 beacon) {
        for (Ritual ritual : RUNNING) {
            if (ritual.world() == world.method_27983() && ritual.beacon().equals(beacon)) {
                return true;
            }
        }

        return false;
    }

    public static void init() {
        ServerTickEvents.END_SERVER_TICK.register(DeusRitual::tick);
        // Clearing on stop keeps rituals from carrying over into the next server that the same
        // process starts.
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> RUNNING.clear());
    }

    private static void tick(MinecraftServer server) {
        if (RUNNING.isEmpty()) {
            return;
        }

        int now = server.method_3780();

        // A ritual ends in one of two ways: its world is no longer loaded, in which case it is
        // dropped without a summon, or it has reached LENGTH, in which case it summons.
        RUNNING.removeIf(ritual -> {
            class_3218 world = server.method_3847(ritual.world());

            if (world == null) {
                return true;
            }

            int age = now - ritual.startTick();

            if (age >= LENGTH) {
                DeusRitual.arrive(world, ritual.beacon());

                return true;
            }

            DeusRitual.drawHelix(world, ritual.beacon(), age);

            return false;
        });
    }

    private static void drawHelix(class_3218 world, class_2338 beacon, int age) {
        double baseX = beacon.method_10263() + 0.5;
        double baseZ = beacon.method_10260() + 0.5;

        for (int strand = 0; strand < STRANDS; strand++) {
            // t runs from 0 towards 1: for example, age 40 on strand 2 gives (40 + 0.667)/80 ≈
            // 0.508.
            double t = (age + strand / (double) STRANDS) / LENGTH;
            double angle = 2 * Math.PI * TURNS * t * (1 + SPIN_UP * t);
            double y = beacon.method_10264() + 1 + HEIGHT * t;
            // The radius shrinks from 2.2 at the base to 0.77 at the top, so the helix narrows as
            // it rises from 1 to 27 blocks above the beacon.
            double radius = RADIUS * (1 - 0.65 * t);

            world.method_65096(CYAN, baseX + Math.cos(angle) * radius, y, baseZ + Math.sin(angle) * radius, 1, 0, 0, 0, 0);

            // The second colour is drawn half a turn further around the same circle, so the two
            // strands always face each other.
            world.method_65096(ORANGE, baseX + Math.cos(angle + Math.PI) * radius, y, baseZ + Math.sin(angle + Math.PI) * radius,
                    1, 0, 0, 0, 0);
        }

        // A sound plays at ages 0, 12, … 72, seven in all, and its pitch climbs from 0.6 towards
        // 2.0.
        if (age % 12 == 0) {
            world.method_8396(null, beacon, class_3417.field_26980, class_3419.field_15251, 2,
                    0.6f + 1.4f * age / (float) LENGTH);
        }
    }

    private static void arrive(class_3218 world, class_2338 beacon) {
        class_243 at = class_243.method_24953(beacon);

        // If a Deus is already alive, the ritual simply ends with no sound and no dive.
        BossSummons.Result result = BossSummons.summonAstrumDeus(world, at);

        if (!result.summoned()) {
            return;
        }

        world.method_8396(null, beacon, class_3417.field_14671, class_3419.field_15251, 4, 0.5f);

        // The summon has just confirmed that no Deus was alive before, so the heads found here
        // belong to the new worm.
        for (WormHeadEntity head : world.method_18198(ModEntities.ASTRUM_DEUS_HEAD, h -> h.method_5805())) {
            head.diveAt(at);
        }
    }

    private record Ritual(class_5321<class_1937> world, class_2338 beacon, int startTick) {}
}
