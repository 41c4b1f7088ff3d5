package net.fabricmc.fabric.api.client.rendering.v1;

/* Stand-in for Fabric API's EntityRendererRegistry: the renderer factory of each entity type. */

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;
import org.jetbrains.annotations.Nullable;

public final class EntityRendererRegistry {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new HashMap<>();

    private EntityRendererRegistry() {
    }

    public static <E extends class_1297> void register(class_1299<? extends E> entityType, class_5617<E> factory) {
        FACTORIES.put(entityType, factory);
    }

    /** Host lookup (the game reads this map when it builds its renderers): the factory of a type, or null. */
    @Nullable
    public static class_5617<?> get(class_1299<?> entityType) {
        return FACTORIES.get(entityType);
    }
}
