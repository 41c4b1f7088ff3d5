package net.minecraft;

/* Stand-in for Minecraft's Potions (intermediary class_1847): the vanilla potions the mod names, registered under their real ids. */
public class class_1847 {
    /** AWKWARD */
    public static final class_6880<class_1842> field_8999 = register("awkward", new class_1842("awkward"));
    /** STRENGTH */
    public static final class_6880<class_1842> field_8978 = register("strength",
            new class_1842("strength", new class_1293(class_1294.field_5910, 3600, 0)));

    private static class_6880<class_1842> register(String id, class_1842 potion) {
        return class_2378.method_47985(class_7923.field_41179, class_2960.method_60656(id), potion);
    }
}
