package net.minecraft;

/* Stand-in for Minecraft's BlockEntityTicker (intermediary class_5558): what runs a block entity each tick. */
@FunctionalInterface
public interface class_5558<T extends class_2586> {
    void tick(class_1937 world, class_2338 pos, class_2680 state, T blockEntity);
}
