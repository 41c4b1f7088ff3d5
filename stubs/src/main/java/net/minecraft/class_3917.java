package net.minecraft;

/* Stand-in for Minecraft's ScreenHandlerType (intermediary class_3917): makes the screen handler of a menu. */
public class class_3917<T extends class_1703> {
    private final class_3918<T> factory;

    /** The feature set argument of the real constructor is not modelled. */
    public class_3917(class_3918<T> factory) {
        this.factory = factory;
    }

    /** Stand-in for ScreenHandlerType.Factory. */
    @FunctionalInterface
    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
