package net.minecraft;

/* Stand-in for Minecraft's ShapeContext (intermediary class_3726): who asks for a shape; the host answers the same for everyone. */
public interface class_3726 {
    /** absent */
    static class_3726 method_16194() {
        return class_3727.ABSENT;
    }
}
