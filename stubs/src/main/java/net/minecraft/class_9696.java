package net.minecraft;

/* Stand-in for Minecraft's SingleStackRecipeInput (intermediary class_9696): one stack, as cooking recipes are matched against. */
public final class class_9696 implements class_9695 {
    private final class_1799 stack;

    public class_9696(class_1799 stack) {
        this.stack = stack;
    }

    public class_1799 method_59984(int slot) {
        return slot == 0 ? stack : class_1799.field_8037;
    }
}
