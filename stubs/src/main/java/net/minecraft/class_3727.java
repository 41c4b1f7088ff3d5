package net.minecraft;

/* Stand-in for Minecraft's EntityShapeContext (intermediary class_3727): the shape context of an entity, or of nobody. */
public class class_3727 implements class_3726 {
    static final class_3726 ABSENT = new class_3727(null);

    private final class_1297 entity;

    protected class_3727(class_1297 entity) {
        this.entity = entity;
    }
}
