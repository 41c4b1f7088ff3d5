package org.ladysnake.satin.api.managed.uniform;

/* Stand-in for Satin's Uniform1f: a float shader uniform that keeps its value. */

public class Uniform1f {
    private float value;

    public void set(float value) {
        this.value = value;
    }

    /** Host entry: the value last set (what the shader would read). */
    public float get() {
        return value;
    }
}
