package net.minecraft;

/* Stand-in for Minecraft's BlockView (intermediary class_1922): read access to block states, fluids and block entities. */
public interface class_1922 {
    /** getBlockEntity */
    class_2586 method_8321(class_2338 pos);

    /** getBlockState */
    class_2680 method_8320(class_2338 pos);

    /** getFluidState */
    class_3610 method_8316(class_2338 pos);
}
