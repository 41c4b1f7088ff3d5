package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/* Stand-in for Minecraft's LootTable (intermediary class_52): pools rolled in order. */
public class class_52 {
    /** EMPTY */
    public static final class_52 field_948 = new class_52(List.of());

    private final List<class_55> pools;

    class_52(List<class_55> pools) {
        this.pools = List.copyOf(pools);
    }

    /** builder */
    public static class_53 method_324() {
        return new class_53();
    }

    /** generateUnprocessedLoot: every pool's stacks, in pool order. */
    public void method_320(class_47 context, Consumer<class_1799> consumer) {
        for (class_55 pool : pools) {
            pool.method_341(consumer, context);
        }
    }

    /** Stand-in for LootTable.Builder. */
    public static class class_53 {
        private final List<class_55> pools = new ArrayList<>();

        /** pool */
        public class_53 method_336(class_55.class_56 pool) {
            pools.add(pool.method_355());
            return this;
        }

        /** build */
        public class_52 method_338() {
            return new class_52(pools);
        }
    }
}
