package net.minecraft;

/* Stand-in for Minecraft's DamageSources (intermediary class_8109): the world's factory of damage sources. */

import java.util.HashMap;
import java.util.Map;

public class class_8109 {
    private final class_2378<class_8110> registry;
    private final Map<class_5321<class_8110>, class_1282> shared = new HashMap<>();

    public class_8109(class_5455 registryManager) {
        this.registry = registryManager.method_30530(class_7924.field_42534);
    }

    /** The registered entry of the damage type; a missing vanilla type is added (msgId from its path). */
    private class_6880<class_8110> entry(class_5321<class_8110> key) {
        // Minecraft's lookup throws for an unregistered key instead of adding it.
        return registry.method_46746(key).<class_6880<class_8110>>map(e -> e).orElseGet(() -> {
            String path = key.method_29177().method_12832();
            return ((standin.SimpleRegistry<class_8110>) registry).add(key, new class_8110(path, 0.1f));
        });
    }

    /**
     * Each key's source is built once and kept, so repeat calls return one instance; Minecraft's
     * create makes a new one each call.
     */
    public class_1282 method_48795(class_5321<class_8110> key) {
        return shared.computeIfAbsent(key, k -> new class_1282(entry(k)));
    }

    public class_1282 method_48796(class_5321<class_8110> key, class_1297 attacker) {
        return new class_1282(entry(key), attacker);
    }

    public class_1282 method_48797(class_5321<class_8110> key, class_1297 source, class_1297 attacker) {
        return new class_1282(entry(key), source, attacker);
    }

    /** inFire */
    public class_1282 method_48794() {
        return method_48795(class_5321.method_29179(class_7924.field_42534, class_2960.method_60656("in_fire")));
    }

    public class_1282 method_48826() {
        return method_48795(class_8111.field_42344);
    }

    public class_1282 method_48827() {
        return method_48795(class_8111.field_42345);
    }

    public class_1282 method_48830() {
        return method_48795(class_8111.field_42348);
    }

    public class_1282 method_48831() {
        return method_48795(class_8111.field_42349);
    }

    public class_1282 method_48837() {
        return method_48795(class_8111.field_42355);
    }

    public class_1282 method_48812(class_1309 attacker) {
        return method_48796(class_8111.field_42360, attacker);
    }

    public class_1282 method_48802(class_1657 attacker) {
        return method_48796(class_8111.field_42320, attacker);
    }

    public class_1282 method_48800(class_1297 source, class_1309 attacker) {
        return method_48797(class_8111.field_42323, source, attacker);
    }
}
