package net.minecraft;

/* Stand-in for Minecraft's FluidState (intermediary class_3610): the fluid in one block space. */

import java.util.Map;

public final class class_3610 extends class_2688<class_3611, class_3610> {
    public class_3610(class_3611 fluid, Map<class_2769<?>, Comparable<?>> entries) {
        super(fluid, entries);
    }

    /** getFluid */
    public class_3611 method_15772() {
        return field_24739;
    }

    /** isEmpty */
    public boolean method_15769() {
        return field_24739.method_15794();
    }

    /** isIn */
    public boolean method_15767(class_6862<class_3611> tag) {
        return field_24739.method_15791(tag);
    }
}
