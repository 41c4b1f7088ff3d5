package standin;

import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.class_39;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7225;

/**
 * Host helper (not a Minecraft class): builds the vanilla loot tables named in class_39, each starting empty and
 * filled by Fabric's LootTableEvents.MODIFY listeners, and hands them out by key.
 */
public final class LootTableStore {
    private final Map<class_5321<class_52>, class_52> tables = new LinkedHashMap<>();

    public LootTableStore(class_7225.class_7874 registries) {
        for (class_5321<class_52> key : class_39.method_270()) {
            class_52.class_53 builder = class_52.method_324();
            LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, LootTableSource.VANILLA, registries);
            tables.put(key, builder.method_338());
        }
    }

    /** The table for the key, or the empty table. */
    public class_52 get(class_5321<class_52> key) {
        return tables.getOrDefault(key, class_52.field_948);
    }
}
