package com.brinebex.handler;

import com.brinebex.entity.ai.AstralInfection;
import com.brinebex.registry.ModItems;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

/**
 * Set bonuses:
 * <pre>
 *  Shadow set      15% crit chance (+50%) + 15% move speed
 *  Hallowed set    25% crit chance (+75%)
 *  Astral set      35% crit chance (+100%)
 *  Crimson set     +2 attack damage + 1 health every 50 ticks
 *  Titan Heart set Astral Infection on hit
 * </pre>
 *
 * <p>A crit adds a temporary attack damage modifier when the attack starts;
 * the modifier is removed on the next server tick.
 *
 * <p>Crimson's flat attack bonus is a stable attribute modifier applied every tick.
 */
public final class ArmorSetBonusHandler {

    /**
     * Presence checks key on these ids. An id can exist only once per attribute, so re-adding is
     * skipped rather than stacked.
     */
    private static final class_2960 SHADOW_SPEED_ID =
            class_2960.method_60655("brinebex", "shadow_set_speed");
    /**
     * All three crit tiers share this id, so a player holds at most one crit
     * modifier at a time.
     */
    private static final class_2960 CRIT_ID =
            class_2960.method_60655("brinebex", "shadow_crit");
    private static final class_2960 CRIMSON_ATTACK_ID =
            class_2960.method_60655("brinebex", "crimson_set_attack");

    public static final float SHADOW_CRIT_CHANCE  = 0.15f;
    public static final float SHADOW_SPEED_BONUS  = 0.15f;
    public static final float SHADOW_CRIT_BONUS   = 0.5f;   // +50% damage on crit

    public static final float HALLOWED_CRIT_CHANCE = 0.25f;
    public static final float HALLOWED_CRIT_BONUS  = 0.75f; // +75%

    public static final float ASTRAL_CRIT_CHANCE   = 0.35f;
    public static final float ASTRAL_CRIT_BONUS    = 1.0f;  // +100%

    public static final double CRIMSON_EXTRA_DAMAGE = 2.0;

    public static final int CRIMSON_REGEN_INTERVAL  = 50; // ticks

    public static final int TITAN_HEART_INFECTION_TICKS = 120; // 6 s Astral Infection

    /**
     * Holds the UUIDs of players who received a crit modifier since the last tick handler run.
     */
    private static final Set<UUID> PENDING_CRIT_CLEANUP = new HashSet<>();

    public static void init() {
        ServerTickEvents.END_SERVER_TICK.register(ArmorSetBonusHandler::tick);

        // ── Crit: chance of a percentage attack boost on each attack ────────
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hit) -> {
            if (world.field_9236) return class_1269.field_5811;

            // Titan Heart set: full chance to apply Astral Infection on hit
            if (wearingFullSet(player,
                    ModItems.TITAN_HEART_HELMET, ModItems.TITAN_HEART_CHESTPLATE,
                    ModItems.TITAN_HEART_LEGGINGS, ModItems.TITAN_HEART_BOOTS)) {
                // Titan Heart is applied before the crit roll and regardless of it, with chance
                // 1.0 for 120 ticks (6 s at 20 ticks per second).
                AstralInfection.tryApply(entity, player, player.method_59922(),
                        1.0f, TITAN_HEART_INFECTION_TICKS);
            }

            rollCrit(player, entity, world);
            return class_1269.field_5811; // PASS so vanilla damage still runs
        });
    }

    // ── Crit application ────────────────────────────────────────────────────

    private static void rollCrit(class_1657 player, class_1297 target, class_1937 world) {
        float chance;
        float bonus;

        // The four sets share the same armor slots, so at most one full set can match and the
        // order only picks the branch.
        if (wearingFullSet(player,
                ModItems.ASTRAL_HELMET, ModItems.ASTRAL_CHESTPLATE,
                ModItems.ASTRAL_LEGGINGS, ModItems.ASTRAL_BOOTS)) {
            chance = ASTRAL_CRIT_CHANCE;
            bonus  = ASTRAL_CRIT_BONUS;
        } else if (wearingFullSet(player,
                ModItems.HALLOWED_HELMET, ModItems.HALLOWED_CHESTPLATE,
                ModItems.HALLOWED_LEGGINGS, ModItems.HALLOWED_BOOTS)) {
            chance = HALLOWED_CRIT_CHANCE;
            bonus  = HALLOWED_CRIT_BONUS;
        } else if (wearingFullSet(player,
                ModItems.SHADOW_HELMET, ModItems.SHADOW_CHESTPLATE,
                ModItems.SHADOW_LEGGINGS, ModItems.SHADOW_BOOTS)) {
            chance = SHADOW_CRIT_CHANCE;
            bonus  = SHADOW_CRIT_BONUS;
        } else return; // no crit set

        // A crit happens when the roll is below chance. At 0.35 that gives the 35% in the summary.
        if (player.method_59922().method_43057() >= chance) return;

        // Temporarily add the crit bonus to this attack.
        // The modifier is applied once and cleaned up next tick.
        class_1324 attack = player.method_5996(class_5134.field_23721);
        // If the modifier is already present from an earlier attack this tick, this attack gets no
        // extra bonus and no second sound.
        if (attack != null && !attack.method_6196(CRIT_ID)) {
            // This uses the same operation as the Shadow speed bonus, so a bonus of 0.5 gives the
            // +50% from the summary.
            attack.method_26835(new class_1322(CRIT_ID, bonus,
                    class_1322.class_1323.field_6331));
            PENDING_CRIT_CLEANUP.add(player.method_5667());
            player.method_7277(target);
            world.method_8396(null, player.method_24515(),
                    class_3417.field_15016, class_3419.field_15248, 1f, 1f);
        }
    }

    // ── Passive set effects ─────────────────────────────────────────────────

    private static void tick(MinecraftServer server) {
        for (class_3222 player : server.method_3760().method_14571()) {
            // Remove any leftover crit modifier
            if (PENDING_CRIT_CLEANUP.remove(player.method_5667())) {
                class_1324 attack = player.method_5996(class_5134.field_23721);
                if (attack != null) attack.method_6200(CRIT_ID);
            }

            // Both sets are rechecked every tick, so removing one piece drops its bonus on the
            // next tick.
            boolean shadow  = wearingFullSet(player, ModItems.SHADOW_HELMET, ModItems.SHADOW_CHESTPLATE, ModItems.SHADOW_LEGGINGS, ModItems.SHADOW_BOOTS);
            boolean crimson = wearingFullSet(player, ModItems.CRIMSON_HELMET, ModItems.CRIMSON_CHESTPLATE, ModItems.CRIMSON_LEGGINGS, ModItems.CRIMSON_BOOTS);

            applyModifier(player.method_5996(class_5134.field_23719), shadow,  SHADOW_SPEED_ID,  SHADOW_SPEED_BONUS, class_1322.class_1323.field_6331);
            applyModifier(player.method_5996(class_5134.field_23721), crimson, CRIMSON_ATTACK_ID, CRIMSON_EXTRA_DAMAGE, class_1322.class_1323.field_6328);

            // Crimson set regen
            if (crimson && server.method_3780() % CRIMSON_REGEN_INTERVAL == 0
                    && player.method_6032() < player.method_6063()
                    && player.method_5805()) {
                player.method_6025(1.0f); // 0.5 heart per interval
            }

        }
        // Empties the set each tick, dropping entries for players not iterated above.
        PENDING_CRIT_CLEANUP.clear(); // ensure all cleaned
    }

    /**
     * Adds only when missing and removes only when present, so calling it every tick never stacks
     * modifiers. A null attribute is ignored.
     */
    private static void applyModifier(class_1324 instance, boolean shouldHave,
                                       class_2960 id, double value,
                                       class_1322.class_1323 operation) {
        if (instance == null) return;
        boolean has = instance.method_6196(id);
        if (shouldHave && !has) {
            instance.method_26835(new class_1322(id, value, operation));
        } else if (!shouldHave && has) {
            instance.method_6200(id);
        }
    }

    private static boolean wearingFullSet(class_1657 player,
                                           class_1792 head, class_1792 chest,
                                           class_1792 legs, class_1792 boots) {
        // The exact item must be in all four slots. A partial set counts as none.
        return player.method_6118(class_1304.field_6169).method_31574(head)
                && player.method_6118(class_1304.field_6174).method_31574(chest)
                && player.method_6118(class_1304.field_6172).method_31574(legs)
                && player.method_6118(class_1304.field_6166).method_31574(boots);
    }

    private ArmorSetBonusHandler() {}
}
