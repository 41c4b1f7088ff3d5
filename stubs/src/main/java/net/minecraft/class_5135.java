/*
 * Defaults cover just two entity types, plus any added through put. Minecraft fills in every
 * living entity type.
 */
package net.minecraft;

/* Stand-in for Minecraft's DefaultAttributeRegistry (intermediary class_5135): default attributes per living entity type. */

import java.util.HashMap;
import java.util.Map;

public class class_5135 {
    private static final Map<class_1299<? extends class_1309>, class_5132> DEFAULTS = new HashMap<>();

    static {
        DEFAULTS.put(class_1299.field_6097, class_1657.method_26956().method_26866());
        DEFAULTS.put(class_1299.field_6051, class_1642.method_26940().method_26866());
    }

    public static class_5132 method_26873(class_1299<? extends class_1309> type) {
        class_5132 container = DEFAULTS.get(type);
        if (container == null) throw new IllegalStateException("No default attributes for " + type);
        return container;
    }

    /** Host entry used by Fabric's FabricDefaultAttributeRegistry.register. */
    public static void put(class_1299<? extends class_1309> type, class_5132 container) {
        DEFAULTS.put(type, container);
    }
}
