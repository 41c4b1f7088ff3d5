/*
 * Registers a block-use callback that strips the mod's logs and wood. When a player holding an axe
 * uses a block found in the strip table, the stripping sound plays, and the server swaps in the
 * stripped block and wears the axe by one point. Anything else passes through untouched.
 */
package com.brinebex.handler;

import com.brinebex.convert.EvilConverter;
import com.brinebex.registry.ModBlocks;

import java.util.Map;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Right-clicking one of the mod's log/wood blocks with any axe
 * swaps it to its stripped counterpart, like vanilla stripping.
 *
 * The new state keeps the matching {@code BlockState} properties of the
 * original block through {@link EvilConverter#copyProperties}.
 */
public final class AxeStripHandler {

    /**
     * Builds a new immutable map on every call. Keys are blocks, not states, so any state of a
     * listed block matches.
     */
    private static Map<class_2248, class_2248> stripMap() {
        return Map.of(
                ModBlocks.EBONLOG,            ModBlocks.STRIPPED_EBONLOG,
                ModBlocks.EBONWOOD,           ModBlocks.STRIPPED_EBONWOOD,
                ModBlocks.SHADELOG,           ModBlocks.STRIPPED_SHADELOG,
                ModBlocks.SHADEWOOD,          ModBlocks.STRIPPED_SHADEWOOD,
                ModBlocks.PEARLLOG,           ModBlocks.STRIPPED_PEARLLOG,
                ModBlocks.PEARLWOOD,          ModBlocks.STRIPPED_PEARLWOOD,
                ModBlocks.MONOLITH,           ModBlocks.STRIPPED_MONOLITH,
                ModBlocks.MONOLITH_WOOD,      ModBlocks.STRIPPED_MONOLITH_WOOD
        );
    }

    public static void init() {
        UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
            class_1799 stack = player.method_5998(hand);
            // Any item that is an axe or a subclass of one qualifies. Other items pass, so other
            // handlers and normal block use still run.
            if (!(stack.method_7909() instanceof class_1743)) return class_1269.field_5811;

            class_2338 pos = hit.method_17777();
            class_2680 state = world.method_8320(pos);
            class_2248 stripped = stripMap().get(state.method_26204());
            if (stripped == null) return class_1269.field_5811;

            world.method_8396(player, pos, class_3417.field_14675,
                    class_3419.field_15245, 1f, 1f);
            // The client only plays the sound and returns the same result, so the world change and
            // the durability loss happen once, on the server.
            if (!world.field_9236) {
                // Properties that both blocks share are copied onto the stripped default state;
                // without this, the result would reset to the stripped block's defaults.
                class_2680 newState = EvilConverter.copyProperties(state, stripped.method_9564());
                // Flag 3 both notifies neighbours and sends the change to clients.
                world.method_8652(pos, newState, 3);
                damageAxe(player, stack, hand);
            }
            return class_1269.field_5812;
        });
    }

    private static void damageAxe(class_1657 player, class_1799 stack, class_1268 hand) {
        // Maps the hand to its equipment slot so that a breaking axe is reported for the hand that
        // actually holds it.
        class_1304 slot = hand == class_1268.field_5808
                ? class_1304.field_6173
                : class_1304.field_6171;
        stack.method_7970(1, player, slot);
    }

    private AxeStripHandler() {}
}
