package net.minecraft;

/* Stand-in for Minecraft's AdvancementEntry (intermediary class_8779): a loaded advancement's criteria, each one required. */

import java.util.Set;

public final class class_8779 {
    final Set<String> criteria;

    class_8779(Set<String> criteria) {
        this.criteria = criteria;
    }
}
