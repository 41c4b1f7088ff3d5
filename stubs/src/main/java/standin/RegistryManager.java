package standin;

/* Host helper (not a Minecraft class): the DynamicRegistryManager the server and worlds share. */

import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_7924;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public final class RegistryManager implements class_5455 {
    /** The one manager of this host (world.method_30349() and server.method_30611() return it). */
    public static final RegistryManager INSTANCE = new RegistryManager();

    private final Map<class_5321<?>, SimpleRegistry<?>> dynamic = new ConcurrentHashMap<>();

    private RegistryManager() {
    }

    /**
     * The registry for {@code key}: a static one of class_7923, else the dynamic one (biomes, enchantments,
     * damage types, configured features, ...), created empty on first use for the host to fill.
     */
    @SuppressWarnings("unchecked")
    public <E> SimpleRegistry<E> getOrCreate(class_5321<? extends class_2378<? extends E>> key) {
        // loading class_7923 creates the static registries
        try {
            Class.forName("net.minecraft.class_7923");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        SimpleRegistry<?> registry = SimpleRegistry.STATIC.get(key);
        if (registry == null) {
            registry = dynamic.computeIfAbsent(key, k -> {
                SimpleRegistry<Object> created = new SimpleRegistry<>((class_5321<class_2378<Object>>) k, null);
                // the enchantment registry holds the enchantment data files, as the game loads them
                if (k.equals(class_7924.field_41265)) {
                    Enchantments.fill((SimpleRegistry<class_1887>) (SimpleRegistry<?>) created);
                }
                return created;
            });
        }
        return (SimpleRegistry<E>) registry;
    }

    @Override
    public <E> Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<? extends E>> registryKey) {
        return Optional.of(getOrCreate(registryKey));
    }
}
