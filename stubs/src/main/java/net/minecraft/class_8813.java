package net.minecraft;

/* Stand-in for Minecraft's SaplingGenerator (intermediary class_8813): the tree features a sapling grows into. */

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public final class class_8813 {
    private static final Map<String, class_8813> GENERATORS = new LinkedHashMap<>();

    private final String id;
    private final Optional<class_5321<class_2975<?, ?>>> megaVariant;
    private final Optional<class_5321<class_2975<?, ?>>> regularVariant;
    private final Optional<class_5321<class_2975<?, ?>>> beesVariant;

    public class_8813(String id, Optional<class_5321<class_2975<?, ?>>> megaVariant,
            Optional<class_5321<class_2975<?, ?>>> regularVariant, Optional<class_5321<class_2975<?, ?>>> beesVariant) {
        this.id = id;
        this.megaVariant = megaVariant;
        this.regularVariant = regularVariant;
        this.beesVariant = beesVariant;
        GENERATORS.put(id, this);
    }

    /**
     * Host: grows the tree at {@code pos}, the regular variant's configured feature placed where it fits. Where it
     * does not, or no data defines it, nothing changes and the sapling stays.
     */
    public boolean generate(class_3218 world, class_2338 pos, class_2680 state, class_5819 random) {
        return regularVariant.flatMap(key -> standin.ConfiguredFeatures.registry().method_31189(key))
                .map(feature -> standin.ConfiguredFeatures.place(feature, world, random, pos)).orElse(false);
    }

    @Override
    public String toString() {
        return "SaplingGenerator{" + id + ", regular=" + regularVariant.map(key -> key.method_29177().toString()).orElse("none") + "}";
    }
}
