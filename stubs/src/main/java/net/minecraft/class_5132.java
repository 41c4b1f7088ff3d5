package net.minecraft;

/* Stand-in for Minecraft's DefaultAttributeContainer (intermediary class_5132): default base values per attribute. */

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class class_5132 {
    private final Map<class_6880<class_1320>, Double> baseValues;

    class_5132(Map<class_6880<class_1320>, Double> baseValues) {
        this.baseValues = Map.copyOf(baseValues);
    }

    public static class_5133 method_26861() {
        return new class_5133();
    }

    public boolean method_27310(class_6880<class_1320> type) {
        return baseValues.containsKey(type);
    }

    /** A new instance of the attribute at its default base value (null when this container lacks it). */
    public class_1324 method_26862(Consumer<class_1324> updateCallback, class_6880<class_1320> type) {
        Double base = baseValues.get(type);
        if (base == null) return null;
        class_1324 instance = new class_1324(type, updateCallback);
        instance.initBase(base);
        return instance;
    }

    /** Stand-in for DefaultAttributeContainer.Builder. */
    public static class class_5133 {
        private final Map<class_6880<class_1320>, Double> baseValues = new LinkedHashMap<>();

        public class_5133 method_26867(class_6880<class_1320> type) {
            baseValues.put(type, type.comp_349().method_6169());
            return this;
        }

        public class_5133 method_26868(class_6880<class_1320> type, double baseValue) {
            baseValues.put(type, baseValue);
            return this;
        }

        public class_5132 method_26866() {
            return new class_5132(baseValues);
        }
    }
}
