/*
 * Barrel inventory of 27 array slots, all empty at first; markDirty is empty here, unlike the
 * game, where it flags the chunk for saving.
 */
package net.minecraft;

/* Stand-in for Minecraft's BarrelBlockEntity (intermediary class_3719): the 27 item slots of a barrel. */

import java.util.Arrays;

public class class_3719 extends class_2586 implements class_1263 {
    private final class_1799[] stacks = new class_1799[27];

    public class_3719(class_2338 pos, class_2680 state) {
        super(class_2591.field_16411, pos, state);
        Arrays.fill(stacks, class_1799.field_8037);
    }

    @Override
    public int method_5439() {
        return stacks.length;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 stack = stacks[slot];
        stacks[slot] = class_1799.field_8037;
        return stack;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }

    @Override
    public void method_5431() {
    }
}
