package net.minecraft;

/* Stand-in for Minecraft's CraftingResultInventory (intermediary class_1731): the one-slot result of a crafting grid. */
public class class_1731 implements class_1263 {
    private class_1799 stack = class_1799.field_8037;

    @Override
    public int method_5439() {
        return 1;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return slot == 0 ? stack : class_1799.field_8037;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 removed = stack;
        stack = class_1799.field_8037;
        return removed;
    }

    /** removeStack(slot, amount): the result is taken whole. */
    @Override
    public class_1799 method_5434(int slot, int amount) {
        return method_5441(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        this.stack = stack;
    }

    @Override
    public void method_5431() {
    }
}
