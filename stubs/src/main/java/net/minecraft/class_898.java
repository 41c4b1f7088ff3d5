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

    /** getRotation */
    public Quaternionf method_24197() {
        return field_21794;
    }

    /** getRenderer: the renderer of the entity's type; a type with no registered factory is an error, as in the game. */
    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<? super T, ?> method_3953(T entity) {
        class_1299<?> type = entity.method_5864();
        class_897<?, ?> renderer = field_4696.get(type);
        if (renderer == null) {
            class_5617<?> factory = EntityRendererRegistry.get(type);
            if (factory == null) {
                throw new IllegalStateException("No renderer registered for " + class_7923.field_41177.method_10221(type));
            }
            renderer = factory.create(new class_5617.class_5618(this));
            field_4696.put(type, renderer);
        }
        return (class_897<? super T, ?>) renderer;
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
