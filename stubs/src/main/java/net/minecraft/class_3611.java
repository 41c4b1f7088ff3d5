package net.minecraft;

/* Stand-in for Minecraft's Fluid (intermediary class_3611): a fluid type with its single default state. */

import java.util.Map;

public abstract class class_3611 {
    private final class_3610 defaultState = new class_3610(this, Map.of());

    /** getDefaultState */
    public final class_3610 method_15785() {
        return defaultState;
    }

    /** isIn: tag membership from the tag files */
    public boolean method_15791(class_6862<class_3611> tag) {
        return standin.Tags.contains(tag, class_7923.field_41173.method_10221(this));
    }

    /** isEmpty */
    protected boolean method_15794() {
        return false;
    }

    @Override
    public String toString() {
        return "Fluid{" + class_7923.field_41173.method_10221(this) + "}";
    }
}
