package net.minecraft;

import java.util.Arrays;

/* Stand-in for Minecraft's CampfireBlockEntity (intermediary class_3924): the block entity of a campfire, cooking up to four items. */
public class class_3924 extends class_2586 {
    private final class_1799[] itemsBeingCooked = new class_1799[4];
    private final int[] cookingTimes = new int[4];
    private final int[] cookingTotalTimes = new int[4];

    public class_3924(class_2338 pos, class_2680 state) {
        super(class_2591.field_17380, pos, state);
        Arrays.fill(itemsBeingCooked, class_1799.field_8037);
    }

    /**
     * addItem: one item of the stack (taken from it unless the user is in creative) goes into a free slot when a
     * campfire_cooking recipe takes it, to cook for that recipe's cooking time. Whether it was added.
     */
    boolean addItem(class_3218 world, class_1657 user, class_1799 stack) {
        for (int slot = 0; slot < itemsBeingCooked.length; slot++) {
            if (!itemsBeingCooked[slot].method_7960()) {
                continue;
            }
            var recipe = world.method_64577().method_8132(class_3956.field_17549, new class_9696(stack), world);
            if (recipe.isEmpty()) {
                return false;
            }
            cookingTotalTimes[slot] = recipe.get().comp_1933().method_8167();
            cookingTimes[slot] = 0;
            itemsBeingCooked[slot] = user.method_7337() ? stack.method_7972().method_7971(1) : stack.method_7971(1);
            return true;
        }
        return false;
    }

    /** litServerTick: each item cooks a tick; one done is dropped on the campfire as what its recipe makes, and its slot is freed. */
    public static void method_31666(class_3218 world, class_2338 pos, class_2680 state, class_3924 campfire) {
        for (int slot = 0; slot < campfire.itemsBeingCooked.length; slot++) {
            class_1799 stack = campfire.itemsBeingCooked[slot];
            if (stack.method_7960() || ++campfire.cookingTimes[slot] < campfire.cookingTotalTimes[slot]) {
                continue;
            }
            class_9696 input = new class_9696(stack);
            class_1799 cooked = world.method_64577().method_8132(class_3956.field_17549, input, world)
                    .map(recipe -> recipe.comp_1933().method_8116(input, world.method_30349())).orElse(stack);
            class_1264.method_5449(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), cooked);
            campfire.itemsBeingCooked[slot] = class_1799.field_8037;
        }
    }
}
