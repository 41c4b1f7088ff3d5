/*
 * Thrown item projectile whose shown stack is a copy kept in tracked data, defaulting to one of
 * its default item.
 */
package net.minecraft;

/* Stand-in for Minecraft's ThrownItemEntity (intermediary class_3857): a thrown projectile showing an item; flies with gravity 0.03. */
public abstract class class_3857 extends class_1676 implements class_3856 {
    private static final class_2940<class_1799> ITEM = class_2945.method_12791(class_3857.class, class_2943.field_13322);

    public class_3857(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    public class_3857(class_1299<? extends class_3857> type, double x, double y, double z, class_1937 world, class_1799 stack) {
        this(type, world);
        this.method_5814(x, y, z);
        this.method_16940(stack);
    }

    public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world, class_1799 stack) {
        this(type, owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321(), world, stack);
        this.method_7432(owner);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(ITEM, new class_1799(this.method_16942()));
    }

    public void method_16940(class_1799 stack) {
        this.field_6011.method_12778(ITEM, stack.method_7972());
    }

    protected abstract class_1792 method_16942();

    @Override
    public class_1799 method_7495() {
        return this.field_6011.method_12789(ITEM);
    }

    protected double method_7490() {
        return 0.03;
    }

    /** Checks for a hit along this tick's motion, moves, then applies drag (0.99) and gravity. */
    @Override
    public void method_5773() {
        super.method_5773();
        class_239 hit = class_1675.method_49997(this, this::method_26958);
        class_243 v = this.method_18798();
        class_243 next = hit.method_17783() != class_239.class_240.field_1333 ? hit.method_17784() : this.method_19538().method_1019(v);
        this.method_33574(next);
        if (hit.method_17783() != class_239.class_240.field_1333 && this.method_5805()) {
            this.method_7488(hit);
        }
        // Drag is 0.99 even in water here; the game's thrown entities slow by 0.8 while touching
        // water.
        class_243 slowed = v.method_1021(0.99);
        if (!this.method_5740()) {
            slowed = slowed.method_1031(0, -this.method_7490(), 0);
        }
        this.method_18799(slowed);
    }

    /**
     * Saving and loading keep no item here, unlike the game, which writes the stack under "Item"
     * and reads it back.
     */
    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
    }
}
