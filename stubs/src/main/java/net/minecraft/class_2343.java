package net.minecraft;

/* Stand-in for Minecraft's BlockEntityProvider (intermediary class_2343): a block that has a block entity. */
public interface class_2343 {
    /** createBlockEntity */
    class_2586 method_10123(class_2338 pos, class_2680 state);
}
