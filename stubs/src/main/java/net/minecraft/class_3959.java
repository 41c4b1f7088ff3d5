package net.minecraft;

/* Stand-in for Minecraft's RaycastContext (intermediary class_3959): a ray from start to end and what it stops at. */
public class class_3959 {
    final class_243 start;
    final class_243 end;
    final class_3960 shapeType;
    final class_242 fluidHandling;
    final class_1297 entity;

    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start;
        this.end = end;
        this.shapeType = shapeType;
        this.fluidHandling = fluidHandling;
        this.entity = entity;
    }

    /** Stand-in for RaycastContext.FluidHandling. */
    public enum class_242 {
        /** NONE */
        field_1348
    }

    /** Stand-in for RaycastContext.ShapeType. */
    public enum class_3960 {
        /** COLLIDER */
        field_17558
    }
}
