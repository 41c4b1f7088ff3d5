/*
 * Unlike Minecraft's PlayerInventory, markDirty here counts no change, and offerOrDrop merges into
 * main slots only, without first trying the selected slot and the off hand.
 */
package net.minecraft;

/* Stand-in for Minecraft's PlayerInventory (intermediary class_1661): 36 main slots, armor and off hand (41 stacks). */

import java.util.Arrays;

public class class_1661 implements class_1263 {
    public final class_1657 field_7546;
    private final class_1799[] stacks = new class_1799[41];

    public class_1661(class_1657 player) {
        this.field_7546 = player;
        Arrays.fill(stacks, class_1799.field_8037);
    }

    public int method_5439() {
        return stacks.length;
    }

    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < stacks.length ? stacks[slot] : class_1799.field_8037;
    }

    public class_1799 method_5441(int slot) {
        class_1799 stack = method_5438(slot);
        if (slot >= 0 && slot < stacks.length) stacks[slot] = class_1799.field_8037;
        return stack;
    }

    public void method_5447(int slot, class_1799 stack) {
        if (slot >= 0 && slot < stacks.length) stacks[slot] = stack;
    }

    public void method_5431() {
    }

    /** offerOrDrop: the stack fills equal stacks of the 36 main slots, then empty ones; the rest is thrown. */
    public void method_7398(class_1799 stack) {
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int slot = 0; slot < 36 && !stack.method_7960(); slot++) {
                class_1799 present = stacks[slot];
                if (pass == 0 && !present.method_7960() && class_1799.method_31577(present, stack)) {
                    int moved = Math.min(stack.method_7947(), present.method_7914() - present.method_7947());
                    present.method_7939(present.method_7947() + moved);
                    stack.method_7934(moved);
                } else if (pass == 1 && present.method_7960()) {
                    stacks[slot] = stack.method_7971(stack.method_7947());
                }
            }
        }
        field_7546.method_7328(stack, false);
    }
}
