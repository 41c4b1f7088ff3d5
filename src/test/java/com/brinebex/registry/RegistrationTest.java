package com.brinebex.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.screen.AltarScreenHandler;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1317;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1845;
import net.minecraft.class_1847;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

/**
 * Job (a): what BrineBex.onInitialize registers, seen the way the game reaches it: registries, creative
 * tabs, block entity support, default attributes, spawn restrictions and the server's brewing recipes.
 */
class RegistrationTest {

    private static class_2960 id(String path) {
        return class_2960.method_60655("brinebex", path);
    }

    private static class_1799 potion(class_6880<class_1842> potion) {
        class_1799 stack = new class_1799(class_1802.field_8574);
        stack.method_57379(class_9334.field_49651, new class_1844(potion));
        return stack;
    }

    private static boolean holds(class_1799 stack, class_6880<class_1842> potion) {
        class_1844 contents = stack.method_57824(class_9334.field_49651);
        return contents != null && contents.method_57401(potion);
    }

    @Test
    void startRegistersTheModsContent() {
        class_3218 world = TestGame.overworld();
        // Blocks, items and their creative tab (listed the way the creative inventory asks for it).
        assertSame(ModBlocks.CORRUPTION_ALTAR, class_7923.field_41175.method_63535(id("corruption_altar")));
        class_1761 corruption = class_7923.field_44687.method_63535(id("corruption"));
        assertSame(ModItems.CORRUPTION_GROUP, corruption);
        corruption.method_47306(new class_1761.class_8128());
        List<class_1792> listed = corruption.method_47313().stream().map(class_1799::method_7909).toList();
        assertTrue(listed.contains(ModItems.CORRUPT_SEEDS) && listed.contains(ModBlocks.EBONSTONE.method_8389()), listed.toString());
        // Block entity types accept the mod's blocks (through the accessor mixin).
        assertTrue(class_2591.field_11911.method_20526(ModBlocks.EBON_SIGN.method_9564()));
        assertTrue(class_2591.field_40330.method_20526(ModBlocks.EBON_HANGING_SIGN.method_9564()));
        assertTrue(class_2591.field_17380.method_20526(ModBlocks.CURSED_CAMPFIRE.method_9564()));
        // Effects, sounds, loot conditions, recipe types and serializers, the altar's screen handler type.
        assertSame(ModEffects.ICHOR.comp_349(), class_7923.field_41174.method_63535(id("ichor")));
        assertSame(ModSounds.MUSIC_BRAMBLE, class_7923.field_41172.method_63535(id("music.bramble")));
        assertSame(ModLootConditions.WORLD_EVIL, class_7923.field_41135.method_63535(id("world_evil")));
        assertSame(ModRecipes.ALTAR, class_7923.field_41188.method_63535(id("altar")));
        assertSame(ModRecipes.ALTAR_TIPPED_ARROW_SERIALIZER, class_7923.field_41189.method_63535(id("altar_tipped_arrow")));
        assertSame(ModScreenHandlers.ALTAR, class_7923.field_41187.method_63535(id("altar")));
        // An entity made by its type gets its registered default attributes.
        assertEquals(24.0f, ModEntities.FACE_MONSTER.method_5883(world, class_3730.field_16459).method_6063());
        // raiseHealthCeiling went through the accessor mixin: 1,000,000 health is no longer clamped.
        assertEquals(1_000_000.0, class_5134.field_23716.comp_349().method_6165(2_000_000.0));
        // Spawn restriction: the ichor sticker spawns naturally only underground.
        assertTrue(canSpawn(ModEntities.ICHOR_STICKER, world, new class_2338(1000, 40, 0), class_3730.field_16459));
        assertFalse(canSpawn(ModEntities.ICHOR_STICKER, world, new class_2338(1000, 64, 0), class_3730.field_16459));
        // Potions and brewing: the server built its brewing registry with the mod's recipes.
        class_1799 brewed = TestGame.server().method_59777().method_8078(new class_1799(ModItems.ICHOR), potion(class_1847.field_8999));
        assertTrue(holds(brewed, ModPotions.ICHOR), "awkward + ichor");
    }

    private static boolean canSpawn(class_1299<? extends class_1308> type, class_3218 world, class_2338 pos, class_3730 reason) {
        return class_1317.method_20638(type, world, reason, pos, world.method_8409());
    }

    @Test
    void addedBlocksKeepTheVanillaOnes() {
        TestGame.server();
        assertTrue(class_2591.field_11911.method_20526(class_2246.field_10121.method_9564()), "oak sign");
        assertTrue(class_2591.field_40330.method_20526(class_2246.field_40262.method_9564()), "oak hanging sign");
        assertTrue(class_2591.field_17380.method_20526(class_2246.field_17350.method_9564()), "campfire");
        assertFalse(class_2591.field_11911.method_20526(ModBlocks.CURSED_CAMPFIRE.method_9564()));
    }

    @Test
    void brewingVariantsStartFromTheBasePotion() {
        class_1845 brewing = TestGame.server().method_59777();
        assertTrue(holds(brewing.method_8078(new class_1799(class_1802.field_8601), potion(ModPotions.INFECTION)), ModPotions.STRONG_INFECTION));
        assertTrue(holds(brewing.method_8078(new class_1799(class_1802.field_8725), potion(ModPotions.HEALTH_BOOST)), ModPotions.LONG_HEALTH_BOOST));
        // A long potion is not brewed further into a strong one: the input comes back unchanged.
        class_1799 longInfection = potion(ModPotions.LONG_INFECTION);
        assertTrue(holds(brewing.method_8078(new class_1799(class_1802.field_8601), longInfection), ModPotions.LONG_INFECTION));
        // Either evil fish brews strength; a powder turns a water bottle into its water item.
        assertTrue(holds(brewing.method_8078(new class_1799(ModItems.EBONKOI), potion(class_1847.field_8999)), class_1847.field_8978));
        assertTrue(holds(brewing.method_8078(new class_1799(ModItems.HEMOPIRANHA), potion(class_1847.field_8999)), class_1847.field_8978));
        assertSame(ModItems.HOLY_WATER, brewing.method_8078(new class_1799(ModItems.HOLY_POWDER), new class_1799(class_1802.field_8574)).method_7909());
    }

    @Test
    void undergroundMeansMoreThanTheMarginBelowTheSurface() {
        class_3218 world = TestGame.overworld();
        // Flat overworld: the surface heightmap is 64 here, the margin 6.
        assertTrue(canSpawn(ModEntities.ICHOR_STICKER, world, new class_2338(1000, 57, 2), class_3730.field_16459));
        assertFalse(canSpawn(ModEntities.ICHOR_STICKER, world, new class_2338(1000, 58, 2), class_3730.field_16459));
    }
}
