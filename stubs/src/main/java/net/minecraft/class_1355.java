package net.minecraft;

/* Stand-in for Minecraft's GoalSelector (intermediary class_1355): goals by priority; starts, ticks and stops them. */

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1355 {
    private final List<Entry> goals = new ArrayList<>();
    private final Map<class_1352.class_4134, Entry> goalsByControl = new EnumMap<>(class_1352.class_4134.class);

    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(e -> e.priority));
    }

    private void stop(Entry e) {
        e.running = false;
        e.goal.method_6270();
        goalsByControl.values().removeIf(x -> x == e);
    }

    /**
     * Stops running goals that should not continue, starts goals that can start when their
     * controls are free or held by a goal of a larger priority number (which is stopped), then
     * ticks the running goals.
     */
    public void method_6275() {
        for (Entry e : new ArrayList<>(goals)) {
            if (e.running && !e.goal.method_6266()) {
                stop(e);
            }
        }
        for (Entry e : new ArrayList<>(goals)) {
            if (e.running || !canReplaceAll(e) || !e.goal.method_6264()) {
                continue;
            }
            for (class_1352.class_4134 control : e.goal.method_6271()) {
                Entry holder = goalsByControl.get(control);
                if (holder != null && holder.running) {
                    stop(holder);
                }
                goalsByControl.put(control, e);
            }
            e.running = true;
            e.goal.method_6269();
        }
        for (Entry e : new ArrayList<>(goals)) {
            if (e.running) {
                e.goal.method_6268();
            }
        }
    }

    private boolean canReplaceAll(Entry e) {
        for (class_1352.class_4134 control : e.goal.method_6271()) {
            Entry holder = goalsByControl.get(control);
            if (holder != null && holder.running && (holder.priority <= e.priority || !holder.goal.method_6267())) {
                return false;
            }
        }
        return true;
    }
}
