package net.minecraft;

/* Stand-in for Minecraft's Inventory (intermediary class_1263): numbered stack slots. */
public interface class_1263 {
    /** size */
    int method_5439();

    /** getStack */
    class_1799 method_5438(int slot);

    /** removeStack(slot) */
    class_1799 method_5441(int slot);

    /** removeStack(slot, amount): splits up to the amount off the slot's stack; an emptied slot is cleared. */
    default class_1799 method_5434(int slot, int amount) {
        class_1799 taken = method_5438(slot).method_7971(amount);
        if (method_5438(slot).method_7960()) {
            method_5447(slot, class_1799.field_8037);
        }
        method_5431();
        return taken;
    }

    /** setStack */
    void method_5447(int slot, class_1799 stack);

    /** markDirty */
    void method_5431();

    /** getMaxCountPerStack */
    default int method_5444() {
        return 99;
    }
}
