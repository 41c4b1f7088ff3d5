package net.minecraft;

/* Stand-in for Minecraft's NamedScreenHandlerFactory (intermediary class_3908): a screen handler factory with the screen's title. */
public interface class_3908 extends class_1270 {
    /** getDisplayName */
    class_2561 method_5476();
}
