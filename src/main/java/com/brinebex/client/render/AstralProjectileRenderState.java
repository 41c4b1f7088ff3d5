package com.brinebex.client.render;

import net.minecraft.class_10017;
import net.minecraft.class_243;

/**
 * Per-frame snapshot of an astral projectile: its kind, its velocity (so the spit and laser can point along
 * their travel) and its age (for the spin of the scythe and crystal).
 */
public class AstralProjectileRenderState extends class_10017 {
    /**
     * The renderer picks texture, size and orientation from this byte; unknown values get the
     * seeker spit defaults.
     */
    public byte kind;
    public class_243 velocity = class_243.field_1353;
    /** Fractional entity age of this frame, for the spin of the scythe and crystal. */
    public float ticks;
}
