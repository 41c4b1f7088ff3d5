package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for Minecraft's CraftingRecipeInput (intermediary class_9694): a crafting grid trimmed to its filled area. */
public class class_9694 implements class_9695 {
    private static final class_9694 EMPTY = new class_9694(0, 0, List.of());

    private final int width;
    private final int height;
    private final List<class_1799> stacks;
    private final int stackCount;

    private class_9694(int width, int height, List<class_1799> stacks) {
        this.width = width;
        this.height = height;
        this.stacks = stacks;
        // This loop only counts the filled slots. The game's constructor also feeds each non-empty
        // stack into a matcher that shapeless recipes use, and this stub builds no matcher.
        int count = 0;
        for (class_1799 stack : stacks) {
            if (!stack.method_7960()) {
                count++;
            }
        }
        this.stackCount = count;
    }

    /** create(width, height, stacks): a row-major grid, cut down to the rows and columns that hold a stack. */
    public static class_9694 method_59986(int width, int height, List<class_1799> stacks) {
        int minX = width;
        int minY = height;
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (!stacks.get(x + y * width).method_7960()) {
                    minX = Math.min(minX, x);
                    minY = Math.min(minY, y);
                    maxX = Math.max(maxX, x);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        if (maxX < 0) {
            return EMPTY;
        }
        int trimmedWidth = maxX - minX + 1;
        int trimmedHeight = maxY - minY + 1;
        List<class_1799> trimmed = new ArrayList<>(trimmedWidth * trimmedHeight);
        for (int y = minY; y <= maxY; y++) {
            for (int x = minX; x <= maxX; x++) {
                trimmed.add(stacks.get(x + y * width));
            }
        }
        return new class_9694(trimmedWidth, trimmedHeight, List.copyOf(trimmed));
    }

    public class_1799 method_59984(int slot) {
        return stacks.get(slot);
    }

    /** getStackInSlot(x, y) */
    public class_1799 method_59985(int x, int y) {
        return stacks.get(x + y * width);
    }

    public int method_59983() {
        return stacks.size();
    }

    /** getWidth */
    public int method_59991() {
        return width;
    }

    /** getHeight */
    public int method_59992() {
        return height;
    }

    /** getStackCount: the filled slots. */
    public int method_59990() {
        return stackCount;
    }
}
