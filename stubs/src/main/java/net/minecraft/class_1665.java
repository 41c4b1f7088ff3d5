package net.minecraft;

/* Stand-in for Minecraft's PersistentProjectileEntity (intermediary class_1665): arrow-like projectiles (the mod only tests for it). */
public abstract class class_1665 extends class_1676 {
    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }
}
