package net.minecraft;

/* Stand-in for Minecraft's EntityRenderer (intermediary class_897): fills a render state from an entity, then renders the state. */
public abstract class class_897<T extends class_1297, S extends class_10017> {
    /** renderManager: the dispatcher that made this renderer (camera, rotation). */
    protected final class_898 field_4676;

    protected class_897(class_5617.class_5618 context) {
        this.field_4676 = context.method_32166();
    }

    /** createRenderState */
    public abstract S method_55269();

    /** getAndUpdateRenderState: a fresh state filled from the entity. */
    public final S method_62425(T entity, float tickDelta) {
        S state = method_55269();
        method_62354(entity, state, tickDelta);
        return state;
    }

    /** updateRenderState: position interpolated by tickDelta, age, box size. */
    public void method_62354(T entity, S state, float tickDelta) {
        state.field_53325 = lerp(tickDelta, entity.field_6014, entity.method_23317());
        state.field_53326 = lerp(tickDelta, entity.field_6036, entity.method_23318());
        state.field_53327 = lerp(tickDelta, entity.field_5969, entity.method_23321());
        state.field_53328 = entity.field_6012 + tickDelta;
        state.field_53329 = entity.method_17681();
        state.field_53330 = entity.method_17682();
    }

    private static double lerp(float delta, double start, double end) {
        return start + delta * (end - start);
    }

    /** render: the base renderer draws nothing of its own (name labels are not drawn here). */
    public void method_3936(S state, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }
}
