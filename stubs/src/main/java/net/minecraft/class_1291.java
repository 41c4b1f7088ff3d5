package net.minecraft;

/* Stand-in for Minecraft's StatusEffect (intermediary class_1291): category, colour, attribute modifiers and the tick hooks. */

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1291 {
    private final class_4081 category;
    private final int color;
    private final Map<class_6880<class_1320>, Modifier> attributeModifiers = new LinkedHashMap<>();

    private record Modifier(class_2960 id, double baseValue, class_1322.class_1323 operation) {
        class_1322 create(int amplifier) {
            return new class_1322(id, baseValue * (amplifier + 1), operation);
        }
    }

    protected class_1291(class_4081 category, int color) {
        this.category = category;
        this.color = color;
    }

    public boolean method_5561() {
        return false;
    }

    /** Returns false to end the effect early. */
    public boolean method_5572(class_3218 world, class_1309 entity, int amplifier) {
        return true;
    }

    public void method_5564(class_3218 world, class_1297 effectEntity, class_1297 attacker, class_1309 target,
            int amplifier, double proximity) {
        this.method_5572(world, target, amplifier);
    }

    public boolean method_5552(int duration, int amplifier) {
        return false;
    }

    public void method_58614(class_1309 entity, int amplifier) {
    }

    public class_1291 method_5566(class_6880<class_1320> attribute, class_2960 id, double amount,
            class_1322.class_1323 operation) {
        attributeModifiers.put(attribute, new Modifier(id, amount, operation));
        return this;
    }

    /** Adds this effect's attribute modifiers (amount times amplifier + 1) to the container. */
    public void method_52520(class_5131 attributes, int amplifier) {
        for (Map.Entry<class_6880<class_1320>, Modifier> e : attributeModifiers.entrySet()) {
            class_1324 instance = attributes.method_45329(e.getKey());
            if (instance != null) {
                instance.method_6200(e.getValue().id());
                instance.method_26835(e.getValue().create(amplifier));
            }
        }
    }

    public void method_5562(class_5131 attributes) {
        for (Map.Entry<class_6880<class_1320>, Modifier> e : attributeModifiers.entrySet()) {
            class_1324 instance = attributes.method_45329(e.getKey());
            if (instance != null) {
                instance.method_6200(e.getValue().id());
            }
        }
    }

}
