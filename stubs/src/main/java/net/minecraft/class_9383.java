package net.minecraft;

/* Stand-in for Minecraft's ReloadableRegistries (intermediary class_9383): the server's data-pack registries, here its loot tables. */
public class class_9383 {
    private class_9383() {
    }

    /** Stand-in for ReloadableRegistries.Lookup: the loot tables the server built when it started. */
    public static class class_9385 {
        private final standin.LootTableStore lootTables;

        public class_9385(standin.LootTableStore lootTables) {
            this.lootTables = lootTables;
        }

        /** getLootTable: the table for the key, or the empty table. */
        public class_52 method_58295(class_5321<class_52> key) {
            return lootTables.get(key);
        }
    }
}
