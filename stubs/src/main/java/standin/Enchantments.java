package standin;

/* Host helper (not a Minecraft class): fills the enchantment registry from the enchantment data files on the class path. */

import net.minecraft.class_1887;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public final class Enchantments {
    private Enchantments() {
    }

    /**
     * Adds every {@code data/<ns>/enchantment/<path>.json} on the class path (directories and jars) as
     * {@code <ns>:<path>}, with the file's "max_level"; the first file of an id wins.
     */
    static void fill(SimpleRegistry<class_1887> registry) {
        DataFiles.read("enchantment").forEach((id, json) -> registry.add(
                class_5321.method_29179(class_7924.field_41265, id),
                new class_1887(json.getAsJsonObject().get("max_level").getAsInt())));
    }
}
