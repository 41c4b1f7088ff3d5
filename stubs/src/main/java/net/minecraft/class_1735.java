package net.minecraft;

/* Stand-in for Minecraft's Slot (intermediary class_1735): one inventory slot shown by a screen handler. */
public class class_1735 {
    private final class_1263 inventory;
    private final int index;
    /** x, y: where the slot is drawn on its screen's background. */
    public final int field_7873;
    public final int field_7872;
    /** id: the slot's number in its screen handler. */
    public int field_7874;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    /** getStack */
    public class_1799 method_7677() {
        return inventory.method_5438(index);
    }

    /** hasStack */
    public boolean method_7681() {
        return !method_7677().method_7960();
    }

    /** setStack */
    public void method_7673(class_1799 stack) {
        inventory.method_5447(index, stack);
        method_7668();
    }

    /** takeStack: removes up to the amount from the slot's inventory. */
    public class_1799 method_7671(int amount) {
        return inventory.method_5434(index, amount);
    }

    /** markDirty */
    public void method_7668() {
        inventory.method_5431();
    }

    /** onTakeItem */
    public void method_7667(class_1657 player, class_1799 stack) {
        method_7668();
    }

    /** canInsert */
    public boolean method_7680(class_1799 stack) {
        return true;
    }

    /** getMaxItemCount(stack) */
    public int method_7676(class_1799 stack) {
        return Math.min(inventory.method_5444(), stack.method_7914());
    }
}
