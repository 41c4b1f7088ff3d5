package net.minecraft;

/* Stand-in for Minecraft's RegistryWrapper (intermediary class_7225): read access to registered entries. */
public interface class_7225<T> {
    /** getOptional(key) (from RegistryEntryLookup) */
    java.util.Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key);

    /** getOrThrow(key) (from RegistryEntryLookup) */
    default class_6880.class_6883<T> method_46747(class_5321<T> key) {
        return method_46746(key).orElseThrow(() -> new IllegalStateException("Missing element " + key));
    }

    /** Stand-in for RegistryWrapper.Impl: the wrapper of one registry. */
    public interface class_7226<T> extends class_7225<T> {
    }

    /** Stand-in for RegistryWrapper.WrapperLookup: finds a registry's wrapper by the registry key. */
    public interface class_7874 {
        /** getOptional(registryKey) */
        <T> java.util.Optional<? extends class_7226<T>> method_46759(class_5321<? extends class_2378<? extends T>> registryKey);

        /** getOrThrow(registryKey) */
        default <T> class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> registryKey) {
            return this.<T>method_46759(registryKey)
                    .orElseThrow(() -> new IllegalStateException("Missing registry: " + registryKey));
        }
    }
}
