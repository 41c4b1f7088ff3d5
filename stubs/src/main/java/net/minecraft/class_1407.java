package net.minecraft;

/* Stand-in for Minecraft's BirdNavigation (intermediary class_1407): straight-line navigation that follows height. */
public class class_1407 extends class_1408 {
    public class_1407(class_1308 entity, class_1937 world) {
        super(entity, world);
    }

    @Override
    protected boolean followsHeight() {
        return true;
    }
}
