package net.minecraft;

/* Stand-in for Minecraft's ScreenHandlerType (intermediary class_3917): makes the screen handler of a menu. */
public class class_3917<T extends class_1703> {
    /** CRAFTING: the crafting table's 3x3 grid. */
    public static final class_3917<class_1714> field_17333 = class_2378.method_10230(class_7923.field_41187,
            class_2960.method_60656("crafting"), new class_3917<>(class_1714::new));

    private final class_3918<T> factory;

    /** The feature set argument of the real constructor is not modelled. */
    public class_3917(class_3918<T> factory) {
        this.factory = factory;
    }

    /** create: the client's handler of this type (no opening data). */
    public T create(int syncId, class_1661 playerInventory) {
        return factory.create(syncId, playerInventory);
    }

    /** Stand-in for ScreenHandlerType.Factory. */
    @FunctionalInterface
    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
