package com.brinebex.registry;

import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1847;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

/**
 * Custom potions and their brewing recipes.
 */
public final class ModPotions {

    /**
     * Ichor potion: applies {@link ModEffects#ICHOR} for 3 minutes at amplifier 1 (II).
     */
    public static final class_6880<class_1842> ICHOR = register("ichor",
        new class_1842("ichor", new class_1293(ModEffects.ICHOR, 3600, 1)));

    /** Long (8-minute) ichor potion at amplifier 1 (II). */
    public static final class_6880<class_1842> LONG_ICHOR = register("long_ichor",
        new class_1842("ichor", new class_1293(ModEffects.ICHOR, 9600, 1)));

    /**
     * Teleportation potion: carries a one-tick {@link ModEffects#TELEPORTATION} effect.
     */
    public static final class_6880<class_1842> TELEPORTATION = register("teleportation",
        new class_1842("teleportation", new class_1293(ModEffects.TELEPORTATION, 1, 0)));

    /** Health-boost potion: Health Boost I for 5 minutes. */
    public static final int HEALTH_BOOST_TICKS = 6000;
    /** Long health-boost potion: Health Boost I for 10 minutes. */
    public static final int LONG_HEALTH_BOOST_TICKS = 12000;
    /**
     * HEALTH_BOOST_TICKS and LONG_HEALTH_BOOST_TICKS are compile-time constants, so these fields
     * can read them whatever the declaration order. 6000 ticks is 5 minutes at 20 ticks per
     * second.
     */
    public static final class_6880<class_1842> HEALTH_BOOST = register("health_boost",
        new class_1842("health_boost", new class_1293(class_1294.field_5914, HEALTH_BOOST_TICKS, 0)));
    /**
     * All three health-boost variants share the base name "health_boost", and only the registry id
     * tells them apart.
     */
    public static final class_6880<class_1842> LONG_HEALTH_BOOST = register("long_health_boost",
        new class_1842("health_boost", new class_1293(class_1294.field_5914, LONG_HEALTH_BOOST_TICKS, 0)));
    /** Strong health-boost potion: Health Boost II for 5 minutes. */
    public static final class_6880<class_1842> STRONG_HEALTH_BOOST = register("strong_health_boost",
        new class_1842("health_boost", new class_1293(class_1294.field_5914, HEALTH_BOOST_TICKS, 1)));

    /** Infection potion: causes Astral Infection for 1800 ticks (90 seconds). */
    public static final int INFECTION_TICKS = 1800;
    /** Long infection potion variant for 4:00 duration. */
    public static final int LONG_INFECTION_TICKS = 4800;
    public static final class_6880<class_1842> INFECTION = register("infection",
        new class_1842("infection", new class_1293(ModEffects.ASTRAL_INFECTION, INFECTION_TICKS, 0)));
    /**
     * Shares the base name "infection" with INFECTION, and 4800 ticks is 4 minutes.
     * STRONG_INFECTION reuses INFECTION_TICKS, so its 90-second length follows that constant.
     */
    public static final class_6880<class_1842> LONG_INFECTION = register("long_infection",
        new class_1842("infection", new class_1293(ModEffects.ASTRAL_INFECTION, LONG_INFECTION_TICKS, 0)));
    /** Strong infection potion: Astral Infection II. */
    public static final class_6880<class_1842> STRONG_INFECTION = register("strong_infection",
        new class_1842("infection", new class_1293(ModEffects.ASTRAL_INFECTION, INFECTION_TICKS, 1)));

    private ModPotions() {}

    /**
     * Registers under the "brinebex" namespace and returns the registry holder, which is the
     * form the brewing builder takes for potion inputs and outputs.
     */
    private static class_6880<class_1842> register(String name, class_1842 potion) {
        return class_2378.method_47985(class_7923.field_41179, class_2960.method_60655("brinebex", name), potion);
    }

    public static void init() {
        // Recipes are added only when the builder event fires. Calling init loads this class
        // first, so every potion field above is already set when the listener runs.
        FabricBrewingRecipeRegistryBuilder.BUILD.register(builder -> {
            // Potion recipes take (input potion, ingredient item, output potion). The long and
            // strong variants below each start from the base potion, not from one another.
            builder.method_59705(class_1847.field_8999, ModItems.ICHOR,                ICHOR);
            builder.method_59705(ICHOR,                 class_1802.field_8725,         LONG_ICHOR);
            // Item recipes convert one item into another. These four share the same input item and
            // differ only in the powder used.
            builder.method_59703(class_1802.field_8574, ModItems.HOLY_POWDER,       ModItems.HOLY_WATER);
            builder.method_59703(class_1802.field_8574, ModItems.UNHOLY_POWDER,     ModItems.UNHOLY_WATER);
            builder.method_59703(class_1802.field_8574, ModItems.BLOOD_POWDER,      ModItems.BLOOD_WATER);
            builder.method_59703(class_1802.field_8574, ModItems.STAR_STRUCK_POWDER, ModItems.STAR_STRUCK_WATER);
            builder.method_59705(class_1847.field_8999, ModItems.STARBLIGHT_SOOT, INFECTION);
            builder.method_59705(INFECTION,             class_1802.field_8725,    LONG_INFECTION);
            builder.method_59705(INFECTION,             class_1802.field_8601,    STRONG_INFECTION);
            // Both fish brew the same output potion, so either ingredient works.
            builder.method_59705(class_1847.field_8999, ModItems.HEMOPIRANHA,
                class_1847.field_8978);
            builder.method_59705(class_1847.field_8999, ModItems.EBONKOI,
                class_1847.field_8978);
            builder.method_59705(class_1847.field_8999, ModItems.CHAOS_FISH, TELEPORTATION);
            builder.method_59705(class_1847.field_8999, ModItems.PRISMITE,   HEALTH_BOOST);
            builder.method_59705(HEALTH_BOOST,          class_1802.field_8725, LONG_HEALTH_BOOST);
            builder.method_59705(HEALTH_BOOST,          class_1802.field_8601, STRONG_HEALTH_BOOST);
        });
    }
}
