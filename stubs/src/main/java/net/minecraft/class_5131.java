package net.minecraft;

/* Stand-in for Minecraft's AttributeContainer (intermediary class_5131): a living entity's attribute instances. */

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class class_5131 {
    private final class_5132 defaults;
    private final Map<class_6880<class_1320>, class_1324> custom = new HashMap<>();
    private final Consumer<class_1324> updateListener;

    /** Host constructor: the listener hears every change of an instance's value. */
    public class_5131(class_5132 defaults, Consumer<class_1324> updateListener) {
        this.defaults = defaults;
        this.updateListener = updateListener;
    }

    /** The entity's instance of the attribute (created from the defaults on first use), or null. */
    public class_1324 method_45329(class_6880<class_1320> attribute) {
        return custom.computeIfAbsent(attribute, a -> defaults.method_26862(updateListener, a));
    }

    public boolean method_45331(class_6880<class_1320> attribute) {
        return custom.get(attribute) != null || defaults.method_27310(attribute);
    }

    public double method_26852(class_6880<class_1320> attribute) {
        class_1324 instance = method_45329(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return instance.method_6194();
    }
}
