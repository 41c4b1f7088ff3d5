package com.brinebex.screen;

import com.brinebex.WorldEvil;
import com.brinebex.block.AltarBlock;
import com.brinebex.recipe.AltarRecipe;
import com.brinebex.registry.ModRecipes;
import com.brinebex.registry.ModScreenHandlers;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1715;
import net.minecraft.class_1731;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3914;
import net.minecraft.class_8786;
import net.minecraft.class_9694;

/**
 * The altar's crafting screen: a 3x3 grid and one result slot above the player's inventory, laid
 * out like the crafting table. It makes the altar recipes of its own evil, the altar's tipped
 * arrows among them.
 *
 * <p>Slots: 0 is the result, 1-9 the grid, 10-36 the main inventory and 37-45 the hotbar.
 */
public class AltarScreenHandler extends class_1703 {
    private static final int RESULT_SLOT = 0;
    private static final int GRID_START = 1;
    private static final int GRID_END = 10;
    private static final int INVENTORY_START = 10;
    private static final int INVENTORY_END = 46;

    /** Decoded like {@link WorldEvil#PACKET_CODEC}: any int maps to an evil. */
    private final WorldEvil evil;
    /**
     * Empty on the client, so only the server looks up recipes, drops the grid on close and
     * checks the altar is still there.
     */
    private final class_3914 context;
    private final class_1715 input = new class_1715(this, 3, 3);
    private final class_1731 result = new class_1731();

    /** The client's handler, rebuilt from the opening data the altar sends: its evil's ordinal. */
    public AltarScreenHandler(int syncId, class_1661 playerInventory, int data) {
        this(syncId, playerInventory, data, class_3914.field_17304);
    }

    /** The server's handler, opened by an {@link AltarBlock} at the context's position. */
    public AltarScreenHandler(int syncId, class_1661 playerInventory, int data, class_3914 context) {
        super(ModScreenHandlers.ALTAR, syncId);
        this.evil = WorldEvil.values()[Math.floorMod(data, WorldEvil.values().length)];
        this.context = context;

        this.method_7621(new ResultSlot(124, 35));
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                this.method_7621(new class_1735(input, col + row * 3, 30 + col * 18, 17 + row * 18));
            }
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Player inventory indices 9-35 are the main rows; 0-8 are the hotbar below.
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, 142));
        }
    }

    @Override
    public void method_7609(class_1263 inventory) {
        // Every change to the grid recomputes the result on the server.
        context.method_17393((world, pos) -> {
            if (world instanceof class_3218 serverWorld) {
                result.method_5447(0, craft(serverWorld));
            }
        });
    }

    /**
     * The first loaded altar recipe (of the recipe type {@link ModRecipes#ALTAR}) the grid matches.
     * An altar recipe counts only when its evil is this altar's, since its own matching looks at the
     * pattern alone. Nothing matching gives an empty result.
     */
    private class_1799 craft(class_3218 world) {
        class_9694 recipeInput = input.method_59961();
        for (class_8786<?> entry : world.method_64577().method_8126()) {
            if (entry.comp_1933().method_17716() != ModRecipes.ALTAR) {
                continue;
            }
            AltarRecipe altar = (AltarRecipe) entry.comp_1933();
            if (altar.getEvil() == evil && altar.method_8115(recipeInput, world)) {
                return altar.method_8116(recipeInput, world.method_30349());
            }
        }
        return class_1799.field_8037;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = this.field_7761.get(index);
        if (!slot.method_7681()) {
            return class_1799.field_8037;
        }
        class_1799 stack = slot.method_7677();
        class_1799 original = stack.method_7972();
        if (index == RESULT_SLOT) {
            // A crafted stack goes into the inventory, hotbar first.
            if (!this.method_7616(stack, INVENTORY_START, INVENTORY_END, true)) {
                return class_1799.field_8037;
            }
        } else if (index >= INVENTORY_START) {
            if (!this.method_7616(stack, GRID_START, GRID_END, false)) {
                return class_1799.field_8037;
            }
        } else if (!this.method_7616(stack, INVENTORY_START, INVENTORY_END, false)) {
            return class_1799.field_8037;
        }

        if (stack.method_7960()) {
            slot.method_7673(class_1799.field_8037);
        } else {
            slot.method_7668();
        }
        // Nothing moved.
        if (stack.method_7947() == original.method_7947()) {
            return class_1799.field_8037;
        }
        slot.method_7667(player, stack);
        if (index == RESULT_SLOT) {
            // Taking the result spent the grid and replaced the result, so whatever of the crafted
            // stack did not fit is dropped rather than lost.
            player.method_7328(stack, false);
        }
        return original;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // The altar must still stand at the context's position, within eight blocks of the player.
        return context.method_17396((world, pos) -> world.method_8320(pos).method_26204() instanceof AltarBlock
                && player.method_5707(class_243.method_24953(pos)) <= 64.0, true);
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // Whatever is left in the grid goes back to the player.
        context.method_17393((world, pos) -> this.method_7607(player, input));
    }

    /** The result slot: nothing can be put in, and taking the result spends one of each ingredient. */
    private class ResultSlot extends class_1735 {
        ResultSlot(int x, int y) {
            super(result, 0, x, y);
        }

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
    }
}
