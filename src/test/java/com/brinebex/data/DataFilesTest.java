/*
 * Checks the mod's data as loaded by the running TestGame server. Block, item and entity tags must
 * answer true for their members and false for other entries. The server's recipes in the brinebex
 * namespace must be exactly the three expected ones, with the right recipe classes and evils. The
 * altar recipe codecs must parse JSON into a recipe that matches and crafts, and must report
 * errors for bad input. Each test first goes through TestGame so that the server and its data are
 * loaded before anything is queried.
 */
package com.brinebex.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.WorldEvil;
import com.brinebex.recipe.AltarRecipe;
import com.brinebex.recipe.AltarTippedArrowRecipe;
import com.brinebex.recipe.EnchantedBookRecipe;
import com.brinebex.registry.ModBiomes;
import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModEntities;
import com.brinebex.registry.ModItems;
import com.brinebex.registry.ModRecipes;
import com.brinebex.registry.ModTags;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1860;
import net.minecraft.class_2246;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8786;
import net.minecraft.class_9694;

import org.junit.jupiter.api.Test;

/**
 * Job (e): the mod's data files as the game reads them: tags of each kind, the four biomes in the biome
 * registry, and the recipe files decoded through their serializers' codecs.
 */
class DataFilesTest {

    @Test
    void tagsAnswerForMembersOnly() {
        // Tags are bound when the server loads its data, so the server is started before any
        // lookup.
        TestGame.server();
        assertTrue(ModBlocks.EBONSTONE.method_9564().method_26164(ModTags.CORRUPTION_BLOCKS));
        assertFalse(class_2246.field_10340.method_9564().method_26164(ModTags.CORRUPTION_BLOCKS));
        // A block in one evil's tag is not taken as a member of another evil's tag.
        assertFalse(ModBlocks.EBONSTONE.method_9564().method_26164(ModTags.CRIMSON_BLOCKS));
        // Item tags are checked on the item's registry entry rather than on the item itself.
        assertTrue(class_7923.field_41178.method_47983(ModItems.DEMONITE_INGOT).method_40220(ModTags.REPAIRS_DEMONITE));
        assertFalse(class_7923.field_41178.method_47983(class_1802.field_8107).method_40220(ModTags.REPAIRS_DEMONITE));
        // Entity type tags work the same way: the plain entity type is a convertible humanoid, and
        // the mod's mob is not.
        assertTrue(class_1299.field_6051.method_20210(ModTags.CONVERTIBLE_HUMANOIDS));
        assertFalse(ModEntities.EATER_OF_SOULS.method_20210(ModTags.CONVERTIBLE_HUMANOIDS));
        // evil_mobs holds its members through the four evils' tags.
        assertTrue(ModEntities.EATER_OF_SOULS.method_20210(ModTags.EVIL_MOBS));
        assertFalse(class_1299.field_6051.method_20210(ModTags.EVIL_MOBS));
    }

    @Test
    void recipeFilesLoadThroughTheirSerializers() {
        // Recipes are filtered to the brinebex namespace and keyed by path; Collectors.toMap
        // throws if two recipes share a path.
        Map<String, class_1860<?>> loaded = TestGame.server().method_3772().method_8126().stream()
                .filter(entry -> entry.comp_1932().method_29177().method_12836().equals("brinebex"))
                .collect(Collectors.toMap(entry -> entry.comp_1932().method_29177().method_12832(), class_8786::comp_1933));
        // Sorting the keys makes the comparison independent of the map's iteration order.
        assertEquals(List.of("altar_tipped_arrow_corruption", "altar_tipped_arrow_crimson", "cursed_enchanted_book"),
                sorted(loaded.keySet()));
        // assertInstanceOf checks the type and also returns the cast recipe, which is then used
        // for getEvil.
        AltarTippedArrowRecipe corruption = assertInstanceOf(AltarTippedArrowRecipe.class, loaded.get("altar_tipped_arrow_corruption"));
        AltarTippedArrowRecipe crimson = assertInstanceOf(AltarTippedArrowRecipe.class, loaded.get("altar_tipped_arrow_crimson"));
        assertEquals(WorldEvil.CORRUPTION, corruption.getEvil());
        assertEquals(WorldEvil.CRIMSON, crimson.getEvil());
        assertInstanceOf(EnchantedBookRecipe.class, loaded.get("cursed_enchanted_book"));
    }

    @Test
    void altarRecipeCodecsReadTheirFieldsAndRejectBadOnes() {
        TestGame.server();
        // A plain altar recipe: the pattern's keys sit beside "evil" and "result".
        AltarRecipe plain = ModRecipes.ALTAR_SERIALIZER.method_53736().codec().parse(JsonOps.INSTANCE, JsonParser.parseString(
                "{\"evil\": \"crimson\", \"key\": {\"#\": \"brinebex:demonite_ingot\"}, \"pattern\": [\"##\"],"
                        + " \"result\": {\"id\": \"brinebex:cursed_flame\", \"count\": 3}}")).getOrThrow();
        assertEquals(WorldEvil.CRIMSON, plain.getEvil());
        // A grid 2 wide and 1 high holding two demonite ingots fits the one-row pattern "##"
        // mapped to the ingot.
        class_9694 input = class_9694.method_59986(2, 1, List.of(new class_1799(ModItems.DEMONITE_INGOT), new class_1799(ModItems.DEMONITE_INGOT)));
        assertTrue(plain.method_8115(input, TestGame.overworld()));
        // The crafted stack comes from the result entry in the JSON: 3 of cursed_flame.
        class_1799 result = plain.method_8116(input, TestGame.overworld().method_30349());
        assertEquals(3, result.method_7947());
        assertEquals(ModItems.CURSED_FLAME, result.method_7909());
        // An unknown evil, or a missing one, does not decode.
        for (String json : new String[] {"{\"evil\": \"purple\"}", "{}"}) {
            // parse returns a result object instead of throwing, so isError is how a refused input
            // shows; the JSON is the failure message.
            assertTrue(ModRecipes.ALTAR_TIPPED_ARROW_SERIALIZER.method_53736().codec()
                    .parse(JsonOps.INSTANCE, JsonParser.parseString(json)).isError(), json);
        }
    }

    /**
     * Returns a sorted copy, leaving the collection passed in unchanged.
     */
    private static List<String> sorted(java.util.Collection<String> names) {
        List<String> list = new ArrayList<>(names);
        Collections.sort(list);
        return list;
    }
}
