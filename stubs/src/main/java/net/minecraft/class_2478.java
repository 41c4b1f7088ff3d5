package net.minecraft;

/* Stand-in for Minecraft's AbstractSignBlock (intermediary class_2478): a sign of some wood type, standing, on a wall or hanging. */

public abstract class class_2478 extends class_2248 {
    private final class_4719 type;

    public class_2478(class_4719 type, class_4970.class_2251 settings) {
        super(settings);
        this.type = type;
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        return state.method_11654(class_2741.field_12508) ? class_3612.field_15910.method_15785() : super.method_9545(state);
    }
}
