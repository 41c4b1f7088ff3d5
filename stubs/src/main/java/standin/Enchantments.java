package standin;

/* Host helper (not a Minecraft class): fills the enchantment registry from the enchantment data files on the class path. */

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public final class Enchantments {
    private Enchantments() {
    }

    /**
     * Adds every {@code data/<ns>/enchantment/<path>.json} on the class path (directories and jars) as
     * {@code <ns>:<path>}, with the file's "max_level" and the functions of its "minecraft:projectile_spawned"
     * effects (each a "minecraft:run_function"); the first file of an id wins.
     */
    static void fill(SimpleRegistry<class_1887> registry) {
        DataFiles.read("enchantment").forEach((id, json) -> {
            JsonObject enchantment = json.getAsJsonObject();
            List<class_2960> functions = new ArrayList<>();
            if (enchantment.has("effects") && enchantment.getAsJsonObject("effects").has("minecraft:projectile_spawned")) {
                for (JsonElement entry : enchantment.getAsJsonObject("effects").getAsJsonArray("minecraft:projectile_spawned")) {
                    JsonObject effect = entry.getAsJsonObject().getAsJsonObject("effect");
                    if (!effect.get("type").getAsString().equals("minecraft:run_function")) {
                        throw new IllegalArgumentException("Unsupported projectile_spawned effect in " + id + ": " + effect.get("type"));
                    }
                    functions.add(class_2960.method_60654(effect.get("function").getAsString()));
                }
            }
            registry.add(class_5321.method_29179(class_7924.field_41265, id),
                    new class_1887(enchantment.get("max_level").getAsInt(), List.copyOf(functions)));
        });
    }
}
