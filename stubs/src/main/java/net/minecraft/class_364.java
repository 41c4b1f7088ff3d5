package net.minecraft;

/* Stand-in for Minecraft's Element (intermediary class_364): a GUI element that takes mouse input. */
public interface class_364 {
    /** mouseClicked */
    default boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }
}
