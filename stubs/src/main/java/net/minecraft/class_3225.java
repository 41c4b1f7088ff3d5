package net.minecraft;

/* Stand-in for Minecraft's ServerPlayerInteractionManager (intermediary class_3225): a server player's item use, block use and block breaking. */

import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public class class_3225 {
    private final class_3222 player;

    public class_3225(class_3222 player) {
        this.player = player;
    }

    /** interactItem: the item's use, unless the stack is cooling down. */
    public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) {
        if (player.method_7357().method_7904(stack)) {
            return class_1269.field_5811;
        }
        return stack.method_7909().method_7836(world, player, hand);
    }

    /**
     * interactBlock: UseBlockCallback first; then (main hand) the block state's onUse; then the held item's
     * useOnBlock unless the stack is empty or cooling down.
     */
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hitResult) {
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world, hand, hitResult);
        if (result != class_1269.field_5811) {
            return result;
        }
        if (hand == class_1268.field_5808) {
            class_1269 used = world.method_8320(hitResult.method_17777()).method_55781(world, player, hitResult);
            if (used.method_23665()) {
                return used;
            }
        }
        if (!stack.method_7960() && !player.method_7357().method_7904(stack)) {
            return stack.method_7909().method_7884(new class_1838(player, hand, hitResult));
        }
        return class_1269.field_5811;
    }

    /**
     * tryBreakBlock: the block's onBreak, then the position becomes air; outside creative the held item's postMine
     * runs. The stand-in host spawns no drops. Whether a block was removed.
     */
    public boolean method_14266(class_2338 pos) {
        class_3218 world = player.method_51469();
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) {
            return false;
        }
        class_2680 broken = state.method_26204().method_9576(world, pos, state, player);
        boolean removed = world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        if (player.method_7337()) {
            return removed;
        }
        class_1799 held = player.method_6047();
        if (!held.method_7960()) {
            held.method_7909().method_7879(held, world, broken, pos, player);
        }
        return removed;
    }
}
