package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/* Stand-in for Minecraft's LootPool (intermediary class_55): rolls weighted entries a number of times when its conditions pass. */
public class class_55 {
    private final List<class_79> entries;
    private final List<class_5341> conditions;
    private final class_5658 rolls;

    class_55(List<class_79> entries, List<class_5341> conditions, class_5658 rolls) {
        this.entries = List.copyOf(entries);
        this.conditions = List.copyOf(conditions);
        this.rolls = rolls;
    }

    /** builder */
    public static class_56 method_347() {
        return new class_56();
    }

    /** addGeneratedLoot */
    public void method_341(Consumer<class_1799> consumer, class_47 context) {
        // Unlike Minecraft's pool, no luck-scaled bonus rolls are added to this count, and the
        // pool has no loot functions of its own to apply to what it gives.
        for (class_5341 condition : conditions) {
            if (!condition.test(context)) {
                return;
            }
        }
        int count = rolls.method_366(context);
        for (int i = 0; i < count; i++) {
            supplyOnce(consumer, context);
        }
    }

    /** One roll: a weighted pick among the entries whose conditions pass. */
    private void supplyOnce(Consumer<class_1799> consumer, class_47 context) {
        List<class_85> choices = new ArrayList<>();
        int totalWeight = 0;
        for (class_79 entry : entries) {
            // Only class_85 entries are offered here, whereas Minecraft expands each entry, so
            // composite entries add their children as choices.
            if (entry instanceof class_85 leaf && leaf.isChoice(context) && leaf.weight() > 0) {
                choices.add(leaf);
                totalWeight += leaf.weight();
            }
        }
        if (choices.isEmpty()) {
            return;
        }
        if (choices.size() == 1) {
            choices.get(0).generate(consumer, context);
            return;
        }
        int pick = context.method_294().method_43048(totalWeight);
        for (class_85 choice : choices) {
            pick -= choice.weight();
            if (pick < 0) {
                choice.generate(consumer, context);
                return;
            }
        }
    }

    /** Stand-in for LootPool.Builder. */
    public static class class_56 {
        private final List<class_79> entries = new ArrayList<>();
        private final List<class_5341> conditions = new ArrayList<>();
        private class_5658 rolls = class_44.method_32448(1.0f);

        /** rolls */
        public class_56 method_352(class_5658 rolls) {
            this.rolls = rolls;
            return this;
        }

        /** conditionally */
        public class_56 method_356(class_5341.class_210 condition) {
            conditions.add(condition.method_840());
            return this;
        }

        /** with(entry) */
        public class_56 method_351(class_79.class_80<?> entry) {
            entries.add(entry.method_419());
            return this;
        }

        /** build */
        public class_55 method_355() {
            return new class_55(entries, conditions, rolls);
        }
    }
}
