package net.minecraft;

/* Stand-in for Minecraft's LootContextParameters (intermediary class_181): the loot context parameters the mod reads. */
public class class_181 {
    /** ORIGIN */
    public static final class_169<class_243> field_24424 = new class_169<>(class_2960.method_60656("origin"));
}
