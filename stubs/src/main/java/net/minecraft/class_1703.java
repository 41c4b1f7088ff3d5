package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for Minecraft's ScreenHandler (intermediary class_1703): a menu's slots, the cursor stack, slot clicks, shift-click moves and closing. */
public abstract class class_1703 {
    /** slots */
    public final List<class_1735> field_7761 = new ArrayList<>();
    /** syncId */
    public final int field_7763;
    private final class_3917<?> type;
    private class_1799 cursorStack = class_1799.field_8037;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    /** getType */
    public class_3917<?> method_17358() {
        return type;
    }

    /** addSlot */
    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    /** getCursorStack: the stack the player holds on the mouse. */
    public class_1799 method_34255() {
        return cursorStack;
    }

    /** setCursorStack */
    public void method_34254(class_1799 stack) {
        cursorStack = stack;
    }

    /**
     * onSlotClick: a player's click on the slot of this number. QUICK_MOVE (a shift-click) runs quickMove for as long as
     * the slot still holds the item it moved (a result crafted again). PICKUP with the left button (0) takes the slot's
     * whole stack onto an empty cursor, puts the cursor's whole stack into an empty slot, merges it into an equal stack
     * or swaps the two; the right button (1) takes half of the slot's stack, or puts one item down. A slot that takes
     * nothing in (a crafting result) gives its stack to an equal cursor stack that can hold all of it. Taking from a
     * slot runs its onTakeItem. Clicks outside the slots are not handled.
     */
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        if (slotIndex < 0 || slotIndex >= field_7761.size()) {
            return;
        }
        class_1735 slot = field_7761.get(slotIndex);
        if (actionType == class_1713.field_7794) {
            class_1799 moved = method_7601(player, slotIndex);
            while (!moved.method_7960() && slot.method_7677().method_31574(moved.method_7909())) {
                moved = method_7601(player, slotIndex);
            }
            return;
        }
        class_1799 present = slot.method_7677();
        if (present.method_7960()) {
            if (!cursorStack.method_7960() && slot.method_7680(cursorStack)) {
                int count = Math.min(button == 0 ? cursorStack.method_7947() : 1, slot.method_7676(cursorStack));
                slot.method_7673(cursorStack.method_7971(count));
            }
        } else if (cursorStack.method_7960()) {
            class_1799 taken = slot.method_7671(button == 0 ? present.method_7947() : (present.method_7947() + 1) / 2);
            cursorStack = taken;
            slot.method_7667(player, taken);
        } else if (slot.method_7680(cursorStack)) {
            if (class_1799.method_31577(present, cursorStack)) {
                int count = Math.min(button == 0 ? cursorStack.method_7947() : 1, slot.method_7676(present) - present.method_7947());
                if (count > 0) {
                    present.method_7939(present.method_7947() + count);
                    cursorStack.method_7934(count);
                    slot.method_7673(present);
                }
            } else if (cursorStack.method_7947() <= slot.method_7676(cursorStack)) {
                slot.method_7673(cursorStack);
                cursorStack = present;
            }
        } else if (class_1799.method_31577(present, cursorStack)
                && present.method_7947() + cursorStack.method_7947() <= cursorStack.method_7914()) {
            class_1799 taken = slot.method_7671(present.method_7947());
            cursorStack.method_7939(cursorStack.method_7947() + taken.method_7947());
            slot.method_7667(player, taken);
        }
        if (cursorStack.method_7960()) {
            cursorStack = class_1799.field_8037;
        }
        slot.method_7668();
    }

    /** quickMove */
    public abstract class_1799 method_7601(class_1657 player, int slot);

    /** canUse */
    public abstract boolean method_7597(class_1657 player);

    /** onContentChanged */
    public void method_7609(class_1263 inventory) {
    }

    /** onClosed: on the server, a stack left on the cursor goes back to the player. */
    public void method_7595(class_1657 player) {
        if (player instanceof class_3222 && !cursorStack.method_7960()) {
            player.method_31548().method_7398(cursorStack);
            cursorStack = class_1799.field_8037;
        }
    }

    /** dropInventory: each stack of the inventory goes back to the player (thrown where it does not fit). */
    protected void method_7607(class_1657 player, class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            player.method_31548().method_7398(inventory.method_5441(i));
        }
    }

    /** insertItem: merges into equal stacks of the slot range first, then into the first empty slot. */
    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
        boolean inserted = false;
        if (stack.method_7914() > 1) {
            for (int i = fromLast ? endIndex - 1 : startIndex; !stack.method_7960() && (fromLast ? i >= startIndex : i < endIndex); i += fromLast ? -1 : 1) {
                class_1735 slot = field_7761.get(i);
                class_1799 present = slot.method_7677();
                if (!present.method_7960() && class_1799.method_31577(stack, present)) {
                    int max = slot.method_7676(present);
                    int total = present.method_7947() + stack.method_7947();
                    if (total <= max) {
                        stack.method_7939(0);
                        present.method_7939(total);
                        slot.method_7668();
                        inserted = true;
                    } else if (present.method_7947() < max) {
                        stack.method_7934(max - present.method_7947());
                        present.method_7939(max);
                        slot.method_7668();
                        inserted = true;
                    }
                }
            }
        }
        if (!stack.method_7960()) {
            for (int i = fromLast ? endIndex - 1 : startIndex; fromLast ? i >= startIndex : i < endIndex; i += fromLast ? -1 : 1) {
                class_1735 slot = field_7761.get(i);
                if (slot.method_7677().method_7960() && slot.method_7680(stack)) {
                    slot.method_7673(stack.method_7971(Math.min(stack.method_7947(), slot.method_7676(stack))));
                    inserted = true;
                    break;
                }
            }
        }
        return inserted;
    }
}
