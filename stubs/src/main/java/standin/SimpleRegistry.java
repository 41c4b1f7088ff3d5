/*
 * Keeps one registry's entries in two maps that hold the same reference holders: one
 * insertion-ordered by id and one an identity map by value. Under a lock, add fills both maps and
 * rejects a repeated id or the same object given twice. A lookup of an unknown value or id falls
 * back to the default id when one was given.
 */
package standin;

/* Host helper (not a Minecraft class): the one registry implementation, insertion-ordered maps by id and by value. */

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6880;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SimpleRegistry<T> implements class_2378<T> {
    /** Every static registry (those of class_7923) by its key. */
    static final Map<class_5321<?>, SimpleRegistry<?>> STATIC = new ConcurrentHashMap<>();

    private final class_5321<? extends class_2378<T>> key;
    private final class_2960 defaultId;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();

    /** @param defaultId the id returned for unknown values and whose value is returned for unknown ids, or null */
    public SimpleRegistry(class_5321<? extends class_2378<T>> key, String defaultId) {
        this.key = key;
        this.defaultId = defaultId == null ? null : class_2960.method_60656(defaultId);
    }

    /** Creates a static registry (one of class_7923's), also reachable through every RegistryManager. */
    public static <T> SimpleRegistry<T> createStatic(class_5321<? extends class_2378<T>> key, String defaultId) {
        SimpleRegistry<T> registry = new SimpleRegistry<>(key, defaultId);
        STATIC.put(key, registry);
        return registry;
    }

    /** Registers {@code value} under {@code key}; a key may be registered once. */
    public synchronized class_6880.class_6883<T> add(class_5321<T> key, T value) {
        class_2960 id = key.method_29177();
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration in " + this.key.method_29177() + ": " + id);
        if (byValue.containsKey(value)) throw new IllegalStateException("Value registered twice in " + this.key.method_29177() + ": " + id);
        class_6880.class_6883<T> ref = new class_6880.class_6883<>(key, value);
        byId.put(id, ref);
        byValue.put(value, ref);
        return ref;
    }

    @Override
    public class_5321<? extends class_2378<T>> method_30517() {
        return key;
    }

    @Override
    public class_2960 method_10221(T value) {
        class_6880.class_6883<T> ref = byValue.get(value);
        return ref != null ? ref.method_40237().method_29177() : defaultId;
    }

    @Override
    public Optional<class_5321<T>> method_29113(T value) {
        return Optional.ofNullable(byValue.get(value)).map(class_6880.class_6883::method_40237);
    }

    @Override
    public T method_63535(class_2960 id) {
        class_6880.class_6883<T> ref = id == null ? null : byId.get(id);
        if (ref == null && defaultId != null) ref = byId.get(defaultId);
        return ref != null ? ref.comp_349() : null;
    }

    @Override
    public Optional<T> method_17966(class_2960 id) {
        return method_10223(id).map(class_6880.class_6883::comp_349);
    }

    public Optional<T> method_31189(class_5321<T> key) {
        return method_46746(key).map(class_6880.class_6883::comp_349);
    }

    @Override
    public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) {
        return Optional.ofNullable(byId.get(id));
    }

    @Override
    public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key) {
        if (!key.method_41185().equals(this.key.method_29177())) return Optional.empty();
        return method_10223(key.method_29177());
    }

    @Override
    public class_6880<T> method_47983(T value) {
        class_6880.class_6883<T> ref = byValue.get(value);
        return ref != null ? ref : class_6880.method_40223(value);
    }

    public boolean method_35842(class_5321<T> key) {
        return method_46746(key).isPresent();
    }

    @Override
    public Set<class_2960> method_10235() {
        return Collections.unmodifiableSet(byId.keySet());
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().stream().map(class_6880.class_6883::comp_349).iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + key.method_29177() + "]";
    }
}
