package org.ladysnake.satin.api.managed;

/* Stand-in for Satin's ShaderEffectManager: hands out managed post-processing shaders by id. */

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2960;

public interface ShaderEffectManager {
    static ShaderEffectManager getInstance() {
        return Holder.INSTANCE;
    }

    ManagedShaderEffect manage(class_2960 location);

    /** The one manager; a location managed twice gives the same effect. */
    final class Holder implements ShaderEffectManager {
        private static final Holder INSTANCE = new Holder();
        private final Map<class_2960, ManagedShaderEffect> effects = new HashMap<>();

        private Holder() {
        }

        @Override
        public ManagedShaderEffect manage(class_2960 location) {
            return effects.computeIfAbsent(location, ManagedShaderEffect::new);
        }
    }
}
