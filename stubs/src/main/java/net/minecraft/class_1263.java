package net.minecraft;

/* Stand-in for Minecraft's Inventory (intermediary class_1263): numbered stack slots. */
public interface class_1263 {
    /** size */
    int method_5439();

    /** getStack */
    class_1799 method_5438(int slot);

    /** removeStack(slot) */
    class_1799 method_5441(int slot);

    /** setStack */
    void method_5447(int slot, class_1799 stack);

    /** markDirty */
    void method_5431();

    /** getMaxCountPerStack */
    default int method_5444() {
        return 99;
    }
}
