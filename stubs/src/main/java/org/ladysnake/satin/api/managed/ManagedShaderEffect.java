package org.ladysnake.satin.api.managed;

/* Stand-in for Satin's ManagedShaderEffect: a post shader whose uniforms keep the values set; rendering draws nothing. */

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2960;
import org.ladysnake.satin.api.managed.uniform.Uniform1f;

public class ManagedShaderEffect {
    private final class_2960 location;
    private final Map<String, Uniform1f> uniforms = new HashMap<>();

    ManagedShaderEffect(class_2960 location) {
        this.location = location;
    }

    public Uniform1f findUniform1f(String uniformName) {
        return uniforms.computeIfAbsent(uniformName, name -> new Uniform1f());
    }

    public void render(float tickDelta) {
    }
}
