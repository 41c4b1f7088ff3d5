package net.minecraft;

import java.util.function.Consumer;

/* Stand-in for Minecraft's EnchantmentHelper (intermediary class_1890): reads and edits a stack's enchantments. */
public class class_1890 {
    /** getEnchantments: the stack's enchantments component, or none. */
    public static class_9304 method_57532(class_1799 stack) {
        return stack.method_58695(class_9334.field_49633, class_9304.field_49385);
    }

    /** updateEnchantments: edits the stored enchantments of a book, else the enchantments. */
    public static class_9304 method_57531(class_1799 stack, Consumer<class_9304.class_9305> applier) {
        class_9331<class_9304> type = stack.method_57826(class_9334.field_49643) ? class_9334.field_49643 : class_9334.field_49633;
        class_9304 current = stack.method_58695(type, class_9304.field_49385);
        class_9304.class_9305 builder = new class_9304.class_9305(current);
        applier.accept(builder);
        class_9304 result = builder.method_57549();
        stack.method_57379(type, result);
        return result;
    }

    /**
     * onProjectileSpawned: each enchantment of the weapon runs the functions of its projectile_spawned effects as the
     * projectile, at its position, with the function permission level (2) and no feedback.
     */
    static void onProjectileSpawned(class_3218 world, class_1799 weapon, class_1297 projectile) {
        class_2168 source = new class_2168(text -> { }, projectile.method_19538(), world, 2, world.method_8503()).method_9232(projectile);
        for (class_6880<class_1887> enchantment : method_57532(weapon).method_57534()) {
            for (class_2960 function : enchantment.comp_349().projectileSpawnedFunctions()) {
                standin.Functions.run(function, source);
            }
        }
    }

    /** getSmashDamagePerFallenBlock: enchantment effects are not modelled, so the base value comes back. */
    public static float method_60160(class_3218 world, class_1799 stack, class_1297 target, class_1282 damageSource, float baseSmashDamagePerFallenBlock) {
        return baseSmashDamagePerFallenBlock;
    }
}
