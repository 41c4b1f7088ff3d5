package net.minecraft;

/* Stand-in for Minecraft's TargetPredicate (intermediary class_4051): only its entity predicate interface. */
public class class_4051 {
    /** Stand-in for TargetPredicate.EntityPredicate. */
    @FunctionalInterface
    public interface class_10254 {
        boolean method_18303(class_1309 target, class_3218 world);
    }
}
