package com.brinebex.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;

/**
 * Set each frame from the rift's age by RiftEntityRenderer; at 0 nothing is drawn.
 */
@Environment(EnvType.CLIENT)
public class RiftRenderState extends class_10017 {
    /** 0..1; ramps up in the first ticks and winds down in the last, so the tear "pops". */
    public float openAmount;
}
