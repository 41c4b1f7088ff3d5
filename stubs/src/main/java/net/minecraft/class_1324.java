/*
 * Holds one attribute's base value and modifiers keyed by id, calling the owner's callback after
 * each change, and works out the value from them.
 */
package net.minecraft;

/* Stand-in for Minecraft's EntityAttributeInstance (intermediary class_1324): base value plus modifiers, clamped. */

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class class_1324 {
    private final class_6880<class_1320> type;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();
    private final Map<class_2960, class_1322> persistentModifiers = new LinkedHashMap<>();
    private final Consumer<class_1324> updateCallback;
    private double baseValue;

    public class_1324(class_6880<class_1320> type, Consumer<class_1324> updateCallback) {
        this.type = type;
        this.updateCallback = updateCallback;
        this.baseValue = type.comp_349().method_6169();
    }

    /** Sets the starting base value without notifying (used when the instance is created). */
    void initBase(double baseValue) {
        this.baseValue = baseValue;
    }

    public class_6880<class_1320> method_6198() {
        return type;
    }

    public double method_6201() {
        return baseValue;
    }

    public void method_6192(double baseValue) {
        if (baseValue != this.baseValue) {
            this.baseValue = baseValue;
            updateCallback.accept(this);
        }
    }

    public boolean method_6196(class_2960 id) {
        return modifiers.containsKey(id);
    }

    public void method_26837(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.comp_2447(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        updateCallback.accept(this);
    }

    public void method_26835(class_1322 modifier) {
        method_26837(modifier);
        persistentModifiers.put(modifier.comp_2447(), modifier);
    }

    public boolean method_6200(class_2960 id) {
        persistentModifiers.remove(id);
        if (modifiers.remove(id) != null) {
            updateCallback.accept(this);
            return true;
        }
        return false;
    }

    /** Base, plus ADD_VALUE amounts, plus base-multiplied amounts, times each total multiplier; then clamped. */
    public double method_6194() {
        double value = baseValue;
        for (class_1322 m : modifiers.values()) {
            if (m.comp_2450() == class_1322.class_1323.field_6328) value += m.comp_2449();
        }
        double result = value;
        for (class_1322 m : modifiers.values()) {
            if (m.comp_2450() == class_1322.class_1323.field_6330) result += value * m.comp_2449();
        }
        for (class_1322 m : modifiers.values()) {
            if (m.comp_2450() == class_1322.class_1323.field_6331) result *= 1.0 + m.comp_2449();
        }
        return type.comp_349().method_6165(result);
    }
}
