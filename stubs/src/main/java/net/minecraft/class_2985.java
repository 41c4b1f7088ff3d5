package net.minecraft;

/* Stand-in for Minecraft's PlayerAdvancementTracker (intermediary class_2985): the criteria a player was granted. */

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class class_2985 {
    private final class_3222 owner;
    private final Map<class_8779, Set<String>> granted = new HashMap<>();

    public class_2985(class_3222 owner) {
        this.owner = owner;
    }

    /** Grants the criterion; false when it was already granted. */
    public boolean method_12878(class_8779 advancement, String criterionName) {
        return granted.computeIfAbsent(advancement, a -> new HashSet<>()).add(criterionName);
    }
}
