package net.minecraft;

/* Stand-in for Minecraft's FluidDrainable (intermediary class_2263): a block a bucket can take up. */
public interface class_2263 {
    /** tryDrainFluid: empties the block space and gives the filled bucket */
    class_1799 method_9700(class_1309 drainer, class_1936 world, class_2338 pos, class_2680 state);
}
