package net.minecraft;

/* Stand-in for Minecraft's SpawnGroup (intermediary class_1311): the spawn groups the mod names. */
public enum class_1311 {
    field_6302("monster", 70, false),
    field_6303("ambient", 15, true),
    field_17715("misc", -1, true);

    private final String name;
    private final int capacity;
    private final boolean peaceful;

    class_1311(String name, int capacity, boolean peaceful) {
        this.name = name;
        this.capacity = capacity;
        this.peaceful = peaceful;
    }

    /** Host: the group's name in biome data. */
    public String groupName() {
        return name;
    }

    /** Host: the group's mob cap for 17 x 17 spawning chunks; -1 for a group that never spawns naturally. */
    public int capacity() {
        return capacity;
    }

}
