package net.minecraft;

/* Stand-in for Minecraft's TrackedDataHandlerRegistry (intermediary class_2943): the handlers the mod names. */
public class class_2943 {
    /**
     * These are empty markers, whereas the game's handlers encode values for clients.
     */
    public static final class_2941<Byte> field_13319 = new class_2941<>() { };
    public static final class_2941<Integer> field_13327 = new class_2941<>() { };
    public static final class_2941<Float> field_13320 = new class_2941<>() { };
    public static final class_2941<Boolean> field_13323 = new class_2941<>() { };
    public static final class_2941<class_2338> field_13324 = new class_2941<>() { };
    public static final class_2941<class_1799> field_13322 = new class_2941<>() { };
}
