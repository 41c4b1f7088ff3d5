package com.brinebex.client.render;

import net.minecraft.class_10017;
import net.minecraft.class_243;

/** The client's mirror of one projectile — filled by the renderer, never by the entity. */
public class EmpressProjectileRenderState extends class_10017 {
    /**
     * Copied from the entity in the renderer's method_62354 each frame. 1 is the lance, 2 the
     * rainbow, and anything else a bolt.
     */
    public byte kind;
    public boolean enraged;
    public boolean telegraphing;
    public class_243 velocity = class_243.field_1353;
    /** entity id: rainbow hues spread by id */
    public int id;
}
