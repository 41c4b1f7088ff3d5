package net.minecraft;

/* Stand-in for Minecraft's ItemCooldownManager (intermediary class_1796): per-item cooldowns counted in ticks. */

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> cooldowns = new HashMap<>();

    public boolean method_7904(class_1799 stack) {
        return cooldowns.getOrDefault(stack.method_7909(), 0) > 0;
    }

    /**
     * Keys by item, ignoring the stack's cooldown group that Minecraft uses.
     */
    public void method_62835(class_1799 stack, int duration) {
        cooldowns.put(stack.method_7909(), duration);
    }

    public void method_7903() {
        cooldowns.replaceAll((item, ticks) -> ticks - 1);
        cooldowns.values().removeIf(ticks -> ticks <= 0);
    }
}
