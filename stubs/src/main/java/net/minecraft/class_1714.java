package net.minecraft;

/*
 * Stand-in for Minecraft's CraftingScreenHandler (intermediary class_1714): the crafting table's 3x3 grid and result
 * above the player's inventory. On the server each change of the grid asks the recipe manager for the first matching
 * crafting recipe; taking the result spends one of each ingredient; closing gives the grid back to the player.
 * Slots: 0 result, 1-9 grid, 10-36 main inventory, 37-45 hotbar.
 */
public class class_1714 extends class_1703 {
    private final class_1715 input = new class_1715(this, 3, 3);
    private final class_1731 result = new class_1731();
    private final class_3914 context;

    /** The client's handler: no world, so it crafts nothing. */
    public class_1714(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, class_3914.field_17304);
    }

    public class_1714(int syncId, class_1661 playerInventory, class_3914 context) {
        super(class_3917.field_17333, syncId);
        this.context = context;
        method_7621(new class_1735(result, 0, 124, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }

            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                for (int i = 0; i < input.method_5439(); i++) {
                    input.method_5434(i, 1);
                }
                super.method_7667(player, stack);
            }
        });
        for (int i = 0; i < 9; i++) {
            method_7621(new class_1735(input, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
        }
        for (int i = 0; i < 27; i++) {
            method_7621(new class_1735(playerInventory, i + 9, 8 + i % 9 * 18, 84 + i / 9 * 18));
        }
        for (int i = 0; i < 9; i++) {
            method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
        }
    }

    /** onContentChanged: the result is the first matching crafting recipe's, or empty. */
    @Override
    public void method_7609(class_1263 inventory) {
        context.method_17393((world, pos) -> {
            if (world instanceof class_3218 serverWorld) {
                class_9694 recipeInput = input.method_59961();
                result.method_5447(0, serverWorld.method_64577().method_8132(class_3956.field_17545, recipeInput, serverWorld)
                        .map(entry -> entry.comp_1933().method_8116(recipeInput, serverWorld.method_30349()))
                        .orElse(class_1799.field_8037));
            }
        });
    }

    /** quickMove: the result (hotbar first) and the grid go to the inventory, the inventory to the grid. */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = field_7761.get(index);
        if (!slot.method_7681()) {
            return class_1799.field_8037;
        }
        class_1799 stack = slot.method_7677();
        class_1799 original = stack.method_7972();
        boolean moved = index < 10 ? method_7616(stack, 10, 46, index == 0) : method_7616(stack, 1, 10, false);
        if (!moved) {
            return class_1799.field_8037;
        }
        if (index == 0) {
            // Taking the result spends the grid (which crafts anew); what did not fit is thrown.
            slot.method_7667(player, original);
            player.method_7328(stack, false);
        } else {
            slot.method_7673(stack.method_7960() ? class_1799.field_8037 : stack);
        }
        return original;
    }

    /** canUse: the crafting table still stands within eight blocks. */
    @Override
    public boolean method_7597(class_1657 player) {
        return context.method_17396((world, pos) -> world.method_8320(pos).method_26204() == class_2246.field_9980
                && player.method_5707(class_243.method_24953(pos)) <= 64.0, true);
    }

    /** onClosed: the grid goes back to the player. */
    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        context.method_17393((world, pos) -> method_7607(player, input));
    }
}
