package net.minecraft;

/* Stand-in for Minecraft's EntityRenderDispatcher (intermediary class_898): the camera, and one renderer per entity type made from the registered factories. */

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import org.joml.Quaternionf;

public class class_898 {
    /** camera */
    public class_4184 field_4686 = new class_4184();
    /** rotation: the camera's rotation, which billboards face. */
    private Quaternionf field_21794 = new Quaternionf();
    /** renderers, made on first use from EntityRendererRegistry. */
    private final Map<class_1299<?>, class_897<?, ?>> field_4696 = new HashMap<>();

    /** Host entry (the game's configure, once a frame): the frame's camera and its rotation. */
    public void configure(class_4184 camera) {
        this.field_4686 = camera;
        this.field_21794 = camera.method_23767();
    }

    /** getRotation */
    public Quaternionf method_24197() {
        return field_21794;
    }

    /**
     * getRenderer: the renderer of the entity's type. A game's own (minecraft) type has the game's renderer, which
     * the host draws nothing with; any other type with no registered factory is an error, as in the game.
     */
    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<? super T, ?> method_3953(T entity) {
        class_1299<?> type = entity.method_5864();
        class_897<?, ?> renderer = field_4696.get(type);
        if (renderer == null) {
            class_5617<?> factory = EntityRendererRegistry.get(type);
            class_2960 id = class_7923.field_41177.method_10221(type);
            if (factory == null && !id.method_12836().equals("minecraft")) {
                throw new IllegalStateException("No renderer registered for " + id);
            }
            renderer = factory != null ? factory.create(new class_5617.class_5618(this)) : new class_897<>(new class_5617.class_5618(this)) {
                @Override
                public class_10017 method_55269() {
                    return new class_10017();
                }
            };
            field_4696.put(type, renderer);
        }
        return (class_897<? super T, ?>) renderer;
    }

    /** render: the entity's renderer fills a render state from it and renders that at x, y, z (relative to the camera). */
    public <E extends class_1297> void method_3954(E entity, double x, double y, double z, float tickDelta, class_4587 matrices,
            class_4597 vertexConsumers, int light) {
        render(method_3953(entity), entity, x, y, z, tickDelta, matrices, vertexConsumers, light);
    }

    @SuppressWarnings("unchecked")
    private static <E extends class_1297, S extends class_10017> void render(class_897<? super E, S> renderer, E entity,
            double x, double y, double z, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        S state = ((class_897<E, S>) renderer).method_62425(entity, tickDelta);
        matrices.method_22903();
        matrices.method_22904(x, y, z);
        renderer.method_3936(state, matrices, vertexConsumers, light);
        matrices.method_22909();
    }
}
