package standin;

/*
 * Host helper (not a Minecraft class): natural mob spawning, as the game's spawn helper does it each tick in the
 * chunks near players: for each spawn group under its mob cap, one try per chunk.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import it.unimi.dsi.fastutil.longs.LongSet;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

public final class NaturalSpawner {
    /** The mob caps hold for this many chunks (17 x 17, the chunks near one player), and grow with more. */
    private static final int CAP_CHUNKS = 17 * 17;
    /** No mob spawns this close to a player. */
    private static final int MIN_PLAYER_DISTANCE = 24;

    private NaturalSpawner() {
    }

    /**
     * Spawns in the chunks near players: each group that spawns naturally, while below its cap there, tries each chunk
     * once. The cap counts the group's entities there but for persistent mobs, which never despawn.
     */
    public static void spawn(class_3218 world, LongSet chunks) {
        for (class_1311 group : class_1311.values()) {
            if (group.capacity() < 0 || chunks.isEmpty()) {
                continue;
            }
            int count = 0;
            for (class_1297 entity : world.method_27909()) {
                if (entity instanceof class_1308 mob && mob.method_5947()) {
                    continue;
                }
                if (entity.method_5864().method_5891() == group && chunks.contains(class_1923.method_8331(
                        entity.method_24515().method_10263() >> 4, entity.method_24515().method_10260() >> 4))) {
                    count++;
                }
            }
            int cap = group.capacity() * chunks.size() / CAP_CHUNKS;
            for (long chunk : chunks) {
                if (count >= cap) {
                    break;
                }
                if (tryChunk(world, group, chunk)) {
                    count++;
                }
            }
        }
    }

    /**
     * One try: a random spot of the chunk between the bottom and the surface that nothing solid fills and no player is
     * near; an entry of the spawners of the biome there for the group, by weight; its mob spawns there when the type's
     * spawn location and spawn rule, and then the mob's own spawn checks, allow it.
     */
    private static boolean tryChunk(class_3218 world, class_1311 group, long chunk) {
        class_5819 random = world.field_9229;
        int x = (class_1923.method_8325(chunk) << 4) + random.method_43048(16);
        int z = (class_1923.method_8332(chunk) << 4) + random.method_43048(16);
        int bottom = world.method_31607();
        class_2338 pos = new class_2338(x, bottom + random.method_43048(world.method_8624(class_2902.class_2903.field_13202, x, z) - bottom + 1), z);
        if (!world.method_8320(pos).method_26220(world, pos).method_1110()) {
            return false;
        }
        for (class_3222 player : world.method_18456()) {
            if (player.method_5649(x + 0.5, pos.method_10264(), z + 0.5) <= MIN_PLAYER_DISTANCE * MIN_PLAYER_DISTANCE) {
                return false;
            }
        }
        JsonArray entries = world.method_23753(pos).comp_349().spawners(group.groupName());
        int total = 0;
        for (JsonElement entry : entries) {
            total += entry.getAsJsonObject().get("weight").getAsInt();
        }
        if (total <= 0) {
            return false;
        }
        int pick = random.method_43048(total);
        JsonElement chosen = null;
        for (JsonElement entry : entries) {
            pick -= entry.getAsJsonObject().get("weight").getAsInt();
            if (pick < 0) {
                chosen = entry;
                break;
            }
        }
        class_1299<?> type = class_7923.field_41177.method_17966(class_2960.method_60654(chosen.getAsJsonObject().get("type").getAsString())).orElseThrow();
        if (!class_1317.locationAllows(type, world, pos) || !class_1317.method_20638(type, world, class_3730.field_16459, pos, random)) {
            return false;
        }
        if (!(type.method_5883(world, class_3730.field_16459) instanceof class_1308 mob)) {
            return false;
        }
        mob.method_5808(x + 0.5, pos.method_10264(), z + 0.5, random.method_43057() * 360.0F, 0.0F);
        if (!mob.method_5979(world, class_3730.field_16459) || !mob.method_5957(world)) {
            return false;
        }
        mob.method_5943(world, world.method_8404(pos), class_3730.field_16459, null);
        return world.method_8649(mob);
    }
}
