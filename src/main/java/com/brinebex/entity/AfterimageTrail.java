/*
 * Keeps the last LENGTH positions given to record. Only every SAMPLE_INTERVAL-th call is stored,
 * so the six entries span about twelve calls, and the oldest entry is dropped first.
 */
package com.brinebex.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_243;

/** Movement trail of the most recent sampled positions. */
public final class AfterimageTrail {
    public static final int LENGTH = 6;
    private static final int SAMPLE_INTERVAL = 2;

    private final List<class_243> positions = new ArrayList<>(LENGTH);
    private int tick;

    public void record(class_243 pos) {
        if (tick++ % SAMPLE_INTERVAL != 0) {
            return;
        }
        positions.add(pos);
        while (positions.size() > LENGTH) {
            positions.remove(0);
        }
    }

    /**
     * Returns the live list, not a copy, so changes made by a caller alter the trail.
     */
    public List<class_243> positions() {
        return positions;
    }

    public boolean isEmpty() {
        return positions.isEmpty();
    }
}
