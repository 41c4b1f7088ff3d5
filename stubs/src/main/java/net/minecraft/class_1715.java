package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/* Stand-in for Minecraft's CraftingInventory (intermediary class_1715): a crafting grid that tells its screen handler of each change. */
public class class_1715 implements class_1263 {
    private final List<class_1799> stacks;
    private final int width;
    private final int height;
    private final class_1703 handler;

    public class_1715(class_1703 handler, int width, int height) {
        this.stacks = new ArrayList<>(Collections.nCopies(width * height, class_1799.field_8037));
        this.handler = handler;
        this.width = width;
        this.height = height;
    }

    /** createRecipeInput: the grid as a crafting input. */
    public class_9694 method_59961() {
        return class_9694.method_59986(width, height, List.copyOf(stacks));
    }

    @Override
    public int method_5439() {
        return stacks.size();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.get(slot) : class_1799.field_8037;
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 stack = method_5438(slot);
        if (stack.method_7960() || amount <= 0) {
            return class_1799.field_8037;
        }
        class_1799 taken = stack.method_7971(amount);
        handler.method_7609(this);
        return taken;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 stack = method_5438(slot);
        // A slot outside the grid throws IndexOutOfBoundsException here, while Minecraft's
        // Inventories.removeStack returns an empty stack for it.
        stacks.set(slot, class_1799.field_8037);
        return stack;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        stacks.set(slot, stack);
        handler.method_7609(this);
    }

    @Override
    public void method_5431() {
    }
}
