package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/* Stand-in for Minecraft's ItemEnchantmentsComponent (intermediary class_9304): enchantment entries and their levels. */
public class class_9304 {
    /** DEFAULT (no enchantments) */
    public static final class_9304 field_49385 = new class_9304(new LinkedHashMap<>());

    private final Map<class_6880<class_1887>, Integer> enchantments;

    class_9304(Map<class_6880<class_1887>, Integer> enchantments) {
        // Entries stay in insertion order here, because each copy goes through a LinkedHashMap.
        // The game's component keeps them in a fastutil open hash map, so its order follows
        // hashing rather than insertion.
        this.enchantments = Collections.unmodifiableMap(enchantments);
    }

    /** getEnchantments */
    public Set<class_6880<class_1887>> method_57534() {
        return enchantments.keySet();
    }

    /** getLevel: 0 when absent. */
    public int method_57536(class_6880<class_1887> enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_9304 other && enchantments.equals(other.enchantments);
    }

    @Override
    public int hashCode() {
        return enchantments.hashCode();
    }

    @Override
    public String toString() {
        return "ItemEnchantments" + enchantments;
    }

    /** Stand-in for ItemEnchantmentsComponent.Builder. */
    public static class class_9305 {
        private final Map<class_6880<class_1887>, Integer> enchantments;

        public class_9305(class_9304 component) {
            this.enchantments = new LinkedHashMap<>(component.enchantments);
        }

        /** set: a level of 0 or less removes the enchantment. */
        public void method_57547(class_6880<class_1887> enchantment, int level) {
            if (level <= 0) {
                enchantments.remove(enchantment);
            } else {
                enchantments.put(enchantment, Math.min(level, 255));
            }
        }

        /** build */
        public class_9304 method_57549() {
            return new class_9304(new LinkedHashMap<>(enchantments));
        }
    }
}
