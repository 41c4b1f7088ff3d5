package net.minecraft;

/* Stand-in for Minecraft's AdvancementProgress (intermediary class_167): the criteria of one advancement a player obtained. */

import java.util.HashSet;
import java.util.Set;

public class class_167 {
    private final Set<String> criteria;
    private final Set<String> obtained = new HashSet<>();

    class_167(Set<String> criteria) {
        this.criteria = criteria;
    }

    /** isDone: every criterion is obtained. */
    public boolean method_740() {
        return obtained.containsAll(criteria);
    }

    /** obtain: false when the advancement has no such criterion or it was already obtained. */
    public boolean method_743(String name) {
        return criteria.contains(name) && obtained.add(name);
    }
}
