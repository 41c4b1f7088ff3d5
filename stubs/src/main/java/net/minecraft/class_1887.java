package net.minecraft;

import java.util.List;

/* Stand-in for Minecraft's Enchantment (intermediary class_1887): an entry of the dynamic enchantment registry with its maximum level and the functions its projectile_spawned effects run. */
public final class class_1887 {
    private final int maxLevel;
    private final List<class_2960> projectileSpawnedFunctions;

    /** The host fills the enchantment registry with these (the description and other effects are not modelled). */
    public class_1887(int maxLevel, List<class_2960> projectileSpawnedFunctions) {
        this.maxLevel = maxLevel;
        this.projectileSpawnedFunctions = projectileSpawnedFunctions;
    }

    /** getMaxLevel */
    public int method_8183() {
        return maxLevel;
    }

    /** The functions of its projectile_spawned run_function effects (host use). */
    List<class_2960> projectileSpawnedFunctions() {
        return projectileSpawnedFunctions;
    }
}
