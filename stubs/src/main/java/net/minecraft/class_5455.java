package net.minecraft;

/* Stand-in for Minecraft's DynamicRegistryManager (intermediary class_5455): registries by key; see standin.RegistryManager. */
public interface class_5455 extends class_7225.class_7874 {
    /** getOptional(registryKey) */
    <E> java.util.Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<? extends E>> registryKey);

    /** getOrThrow(registryKey) */
    default <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> registryKey) {
        return this.<E>method_33310(registryKey)
                .orElseThrow(() -> new IllegalStateException("Missing registry: " + registryKey));
    }

    @Override
    default <T> java.util.Optional<? extends class_7225.class_7226<T>> method_46759(class_5321<? extends class_2378<? extends T>> registryKey) {
        return this.<T>method_33310(registryKey);
    }
}
