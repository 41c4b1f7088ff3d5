package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/* Stand-in for Minecraft's LootTables (intermediary class_39): keys of the vanilla loot tables the host builds. */
public class class_39 {
    private static final Set<class_5321<class_52>> LOOT_TABLES = new LinkedHashSet<>();

    /** SIMPLE_DUNGEON_CHEST */
    public static final class_5321<class_52> field_356 = method_269("chests/simple_dungeon");
    /** NETHER_BRIDGE_CHEST */
    public static final class_5321<class_52> field_615 = method_269("chests/nether_bridge");
    /** BASTION_TREASURE_CHEST */
    public static final class_5321<class_52> field_24046 = method_269("chests/bastion_treasure");
    /** BASTION_OTHER_CHEST */
    public static final class_5321<class_52> field_24047 = method_269("chests/bastion_other");
    /** BASTION_BRIDGE_CHEST */
    public static final class_5321<class_52> field_24048 = method_269("chests/bastion_bridge");
    /** BASTION_HOGLIN_STABLE_CHEST */
    public static final class_5321<class_52> field_24049 = method_269("chests/bastion_hoglin_stable");
    /** FISHING_FISH_GAMEPLAY */
    public static final class_5321<class_52> field_795 = method_269("gameplay/fishing/fish");
    /** TRIAL_CHAMBERS_REWARD_OMINOUS_CHEST (built by the host; the mod makes its own key for it). */
    private static final class_5321<class_52> TRIAL_CHAMBERS_REWARD_OMINOUS = method_269("chests/trial_chambers/reward_ominous");

    /** register */
    private static class_5321<class_52> method_269(String id) {
        class_5321<class_52> key = class_5321.method_29179(class_7924.field_50079, class_2960.method_60656(id));
        LOOT_TABLES.add(key);
        return key;
    }

    /** getAll */
    public static Set<class_5321<class_52>> method_270() {
        return Collections.unmodifiableSet(LOOT_TABLES);
    }
}
