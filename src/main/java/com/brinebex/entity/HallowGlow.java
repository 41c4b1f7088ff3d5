package com.brinebex.entity;

/** Entities with a cycling hue glow. */
public interface HallowGlow {
    int HUE_PERIOD = 80;

    /** Hue for this frame. */
    float hue(float tickDelta);

    /** Trail of recent positions, or null when the entity keeps none. */
    default AfterimageTrail afterimages() {
        return null;
    }

    /** Returns a value in [0,1) that cycles every HUE_PERIOD ticks, offset by the seed. */
    static float cycle(int age, int seed, float tickDelta) {
        // Each seed step shifts the phase by 1/32. The floor wraps even a negative seed remainder
        // into [0,1). For example, age 40, delta 0 and seed 8 give 0.5 + 0.25 = 0.75.
        float t = (age + tickDelta) / HUE_PERIOD + (seed % 32) / 32.0f;
        return t - (float) Math.floor(t);
    }
}
