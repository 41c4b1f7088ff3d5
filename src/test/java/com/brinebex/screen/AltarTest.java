/*
 * These tests drive the altar the way a player does: a helper places the block, uses it with an
 * empty hand and returns the handler the player then has open, and craft() fills grid slots 1-9
 * and reads result slot 0. Server-side tests make their own players; client-side tests use the
 * test connection's player, move it next to a fresh altar, and tick once so the opening reaches
 * the client screen before clicking through it at slot centres. Each test uses its own block
 * positions, so altars and tables placed by one test do not sit where another test places its own.
 */
package com.brinebex.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.WorldEvil;
import com.brinebex.client.AltarScreen;
import com.brinebex.recipe.EnchantedBookRecipe;
import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModItems;
import com.brinebex.registry.ModScreenHandlers;

import java.lang.reflect.Field;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1887;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2246;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3914;
import net.minecraft.class_3965;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

/**
 * Job (d): a player using an evil's altar opens its crafting screen (ModScreenHandlers.ALTAR), which crafts
 * the altar recipes of its own evil, and which the client's player sees; the cursed enchanted books are
 * crafting table recipes.
 */
class AltarTest {
    /**
     * Both altars are four blocks apart at height 64, a few blocks from where player() stands its
     * players, so one player can use either without moving.
     */
    private static final class_2338 CORRUPTION_ALTAR = new class_2338(1000, 64, 60);
    private static final class_2338 CRIMSON_ALTAR = new class_2338(1004, 64, 60);

    /**
     * Each test passes its own name, so the players made here are told apart.
     */
    private static class_3222 player(String name) {
        return class_3222.create(TestGame.server(), TestGame.overworld(), name, 1002.5, 64, 62.5);
    }

    /** Places the block and has the player use it with an empty hand, as the game does; returns the opened handler. */
    private static class_1703 open(class_3222 player, class_2338 pos, class_2248 block) {
        class_3218 world = TestGame.overworld();
        // The block is set before the use, so the interaction below hits the state just placed.
        world.method_8652(pos, block.method_9564(), 3);
        // The use goes through the player's interaction manager with an empty stack, like a right
        // click on the placed block, so the block's own use logic decides what opens.
        class_1269 result = player.field_13974.method_14262(player, world, class_1799.field_8037, class_1268.field_5808,
                new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));
        // Only this result value passes, so a use that the block ignores fails the test before any
        // handler is read.
        assertEquals(class_1269.field_5812, result);
        // Whatever the player has open after the use is returned, and callers check its type
        // themselves.
        return player.field_7512;
    }

    private static AltarScreenHandler use(class_3222 player, class_2338 pos, class_2248 altar) {
        // The test fails unless the use opened an AltarScreenHandler; the handler comes back
        // already cast.
        return assertInstanceOf(AltarScreenHandler.class, open(player, pos, altar));
    }

    /** Puts the stacks into grid slots 1-9 (null leaves a slot empty) and returns the result slot's stack. */
    private static class_1799 craft(class_1703 handler, class_1799... grid) {
        // All nine grid slots are written on every call, which clears what an earlier craft left
        // behind: craft(h, a, b) puts a in slot 1 and b in slot 2, and empties slots 3-9.
        for (int i = 0; i < 9; i++) {
            handler.field_7761.get(1 + i).method_7673(i < grid.length && grid[i] != null ? grid[i] : class_1799.field_8037);
        }
        // No tick runs between filling the grid and reading slot 0, so the handler must update its
        // result as soon as its grid slots change.
        return handler.field_7761.get(0).method_7677();
    }

    private static class_1799[] arrowsAround(class_1799 center) {
        // Index 4 is the middle of the 3 by 3 grid; each of the other eight gets its own new
        // single-arrow stack.
        class_1799[] grid = new class_1799[9];
        for (int i = 0; i < 9; i++) {
            grid[i] = i == 4 ? center : new class_1799(class_1802.field_8107);
        }
        return grid;
    }

    private static class_1799 lingering(class_6880<net.minecraft.class_1842> potion) {
        // A one-item stack that carries the given potion in its potion contents component.
        class_1799 stack = new class_1799(class_1802.field_8150);
        stack.method_57379(class_9334.field_49651, new class_1844(potion));
        return stack;
    }

    private static class_6880<class_1887> enchantment(class_5321<class_1887> key) {
        // The entry comes from the overworld's dynamic registry, the one the stored enchantments
        // on a crafted book refer to.
        return TestGame.overworld().method_30349().method_30530(class_7924.field_41265).method_46747(key);
    }

    private static int storedLevel(class_1799 book, class_5321<class_1887> key) {
        class_9304 stored = book.method_57824(class_9334.field_49643);
        // A book with no stored enchantments component counts as level 0, as does one stored
        // without this enchantment.
        return stored == null ? 0 : stored.method_57536(enchantment(key));
    }

    @Test
    void corruptionAltarCraftsTippedArrowsWithThePotion() {
        class_3222 player = player("Altar");
        AltarScreenHandler handler = use(player, CORRUPTION_ALTAR, ModBlocks.CORRUPTION_ALTAR);
        assertSame(ModScreenHandlers.ALTAR, handler.method_17358());

        // Eight arrows around one lingering potion give 8 tipped arrows carrying that same potion.
        class_1799 result = craft(handler, arrowsAround(lingering(class_1847.field_8978)));
        assertSame(class_1802.field_8087, result.method_7909());
        assertEquals(8, result.method_7947());
        assertTrue(result.method_57824(class_9334.field_49651).method_57401(class_1847.field_8978));
    }

    @Test
    void booksCraftAtTheCraftingTableNotAtAltarsWhichCraftOnlyTheirOwnEvilsRecipes() {
        class_3222 player = player("Altar2");
        AltarScreenHandler crimson = use(player, CRIMSON_ALTAR, ModBlocks.CRIMSON_ALTAR);
        // The crimson altar makes tipped arrows from the same grid as the corruption one.
        assertSame(class_1802.field_8087, craft(crimson, arrowsAround(lingering(class_1847.field_8978))).method_7909());
        // A book next to a cursed flame charge makes nothing here, because the books are crafting
        // table recipes.
        assertTrue(craft(crimson, new class_1799(class_1802.field_8529), new class_1799(ModItems.CURSED_FLAME_CHARGE)).method_7960());
        // A screen of an evil that has no altar recipe (hallow) makes no tipped arrows.
        AltarScreenHandler hallow = new AltarScreenHandler(7, player.method_31548(), WorldEvil.HALLOW.ordinal(),
                class_3914.method_17392(TestGame.overworld(), CRIMSON_ALTAR));
        // The handler is built directly with the hallow ordinal as its evil, next to the crimson
        // altar; its empty result shows that the evil the handler holds, not the block beside it,
        // picks which recipes apply.
        assertTrue(craft(hallow, arrowsAround(lingering(class_1847.field_8978))).method_7960());

        // A crafting table opened the same way; craft() also works here because slot 0 is the
        // result and slots 1-9 the grid.
        class_1703 table = open(player, new class_2338(1012, 64, 60), class_2246.field_9980);
        // A shaped layout: cursed flame at top middle, book at middle left. The expected level is
        // read from the enchantment entry, not written out as a number.
        class_1799 aspect = craft(table, null, new class_1799(ModItems.CURSED_FLAME), null, new class_1799(class_1802.field_8529));
        assertEquals(enchantment(EnchantedBookRecipe.CURSED_ASPECT).comp_349().method_8183(), storedLevel(aspect, EnchantedBookRecipe.CURSED_ASPECT));
        // A third item in the grid, an arrow, spoils the book-and-charge recipe, so it matches
        // only those two.
        assertTrue(craft(table, new class_1799(class_1802.field_8529), new class_1799(ModItems.CURSED_FLAME_CHARGE),
                new class_1799(class_1802.field_8107)).method_7960());
        class_1799 book = craft(table, new class_1799(class_1802.field_8529), new class_1799(ModItems.CURSED_FLAME_CHARGE));
        assertEquals(1, storedLevel(book, EnchantedBookRecipe.CURSED_FLAMES));

        // Taking the book spends the grid; closing gives what is left in the grid back.
        table.method_7601(player, 0);
        // The taken result is in inventory slot 8, and an emptied grid slot 1 shows the
        // ingredients were spent.
        assertSame(class_1802.field_8598, player.method_31548().method_5438(8).method_7909());
        assertTrue(table.field_7761.get(1).method_7677().method_7960());
        // Three arrows are put into grid slot 5 after the craft, so closing has something to give
        // back.
        table.field_7761.get(5).method_7673(new class_1799(class_1802.field_8107, 3));
        table.method_7595(player);
        // The returned arrows arrive as one stack of 3 in inventory slot 0.
        assertEquals(3, player.method_31548().method_5438(0).method_7947());
    }

    @Test
    void theClientSeesTheAltarsScreenOfItsEvilAndClosingItGivesTheGridBack() throws ReflectiveOperationException {
        class_310 client = class_310.method_1551();
        // The connection's server player is used, so opening the screen reaches the real client.
        class_3222 player = TestGame.connection().serverPlayer();
        player.method_5808(1002.5, 64, 67.5, 0, 0);
        AltarScreenHandler server = use(player, new class_2338(1000, 64, 66), ModBlocks.CORRUPTION_ALTAR);
        // One tick lets the opening reach the client before its screen is checked.
        TestGame.tick(1);
        AltarScreen screen = assertInstanceOf(AltarScreen.class, client.field_1755);
        assertSame(client.field_1724.field_7512, screen.method_17577());
        // The evil is read by reflection from the client-side handler, so it shows what the client
        // was told.
        assertEquals(WorldEvil.CORRUPTION, evil(screen.method_17577()));

        // The count is taken first, so the check below holds whatever arrows the player already
        // carries.
        int arrows = count(player, class_1802.field_8107);
        server.field_7761.get(1).method_7673(new class_1799(class_1802.field_8107, 3));
        // Closed from the client; the next tick carries that to the server, which closes its
        // handler and returns slot 1's arrows.
        screen.method_25419();
        TestGame.tick(1);
        assertNull(player.field_7512);
        assertEquals(arrows + 3, count(player, class_1802.field_8107));

        use(player, new class_2338(1004, 64, 66), ModBlocks.CRIMSON_ALTAR);
        TestGame.tick(1);
        assertEquals(WorldEvil.CRIMSON, evil(assertInstanceOf(AltarScreen.class, client.field_1755).method_17577()));
        // The screen is closed again, so later tests start with no screen open on the client.
        client.field_1755.method_25419();
    }

    @Test
    void theClientsClicksFillTheGridTakeTheResultAndShiftClickItIntoTheInventory() {
        class_3222 player = TestGame.connection().serverPlayer();
        class_310 client = class_310.method_1551();
        player.method_5808(1002.5, 64, 73.5, 0, 0);
        // The 36 main inventory slots are cleared, so the items placed below sit at known
        // positions.
        for (int i = 0; i < 36; i++) {
            player.method_31548().method_5447(i, class_1799.field_8037);
        }
        // With 0 the result and 1-9 the grid, handler slots 10, 11 and 12 hold inventory slots 9,
        // 10 and 11 as set here.
        player.method_31548().method_5447(9, new class_1799(class_1802.field_8107, 16));
        player.method_31548().method_5447(10, lingering(class_1847.field_8978));
        player.method_31548().method_5447(11, lingering(class_1847.field_8978));
        AltarScreenHandler server = use(player, new class_2338(1000, 64, 72), ModBlocks.CORRUPTION_ALTAR);
        TestGame.tick(1);
        AltarScreen screen = assertInstanceOf(AltarScreen.class, client.field_1755);

        // The 16 arrows onto the cursor, two put down (right button) around the centre, a potion in the centre.
        click(screen, 10, 0);
        for (int i = 0; i < 16; i++) {
            // Sixteen right clicks cycle twice over the eight grid slots around the centre,
            // dropping one arrow each time, so every ring slot ends with 2 arrows.
            click(screen, new int[] {1, 2, 3, 4, 6, 7, 8, 9}[i % 8], 1);
        }
        click(screen, 11, 0);
        click(screen, 5, 0);
        TestGame.tick(1);
        assertEquals(8, screen.method_17577().field_7761.get(0).method_7677().method_7947(), "the client sees the result");

        // Taking the result spends one of each ingredient; it goes down in an empty slot; the second potion.
        click(screen, 0, 0);
        // The cursor holds the 8 tipped arrows; handler slot 13, which is the emptied inventory
        // slot 12, takes them.
        click(screen, 13, 0);
        // The second potion (inventory slot 11) is picked up and then placed in the centre, where
        // each ring slot still has 1 arrow.
        click(screen, 12, 0);
        click(screen, 5, 0);
        // With shift held, the click on the result moves it straight into the inventory, where it
        // joins the 8 in slot 12 for 16.
        client.shiftDown = true;
        click(screen, 0, 0);
        client.shiftDown = false;
        TestGame.tick(1);
        class_1799 crafted = player.method_31548().method_5438(12);
        assertSame(class_1802.field_8087, crafted.method_7909());
        assertEquals(16, crafted.method_7947());
        // The result and every grid slot are empty on the server: the second round used each ring
        // slot's last arrow and the second potion.
        for (int i = 0; i <= 9; i++) {
            assertTrue(server.field_7761.get(i).method_7677().method_7960(), "slot " + i);
        }
        assertTrue(server.method_34255().method_7960());
        screen.method_25419();
    }

    /** A click of the button on the middle of the handler's slot in the client's screen. */
    private static void click(AltarScreen screen, int slot, int button) {
        class_1735 target = screen.method_17577().field_7761.get(slot);
        // The screen is taken as a centred 176 by 166 panel; slot positions are relative to its
        // corner, and +8 moves from a slot's corner to its middle.
        screen.method_25402((screen.field_22789 - 176) / 2 + target.field_7873 + 8, (screen.field_22790 - 166) / 2 + target.field_7872 + 8, button);
    }

    private static WorldEvil evil(AltarScreenHandler handler) throws ReflectiveOperationException {
        // The private field is found by name at run time, so renaming it in AltarScreenHandler
        // breaks this only when the test runs.
        Field field = AltarScreenHandler.class.getDeclaredField("evil");
        field.setAccessible(true);
        return (WorldEvil) field.get(handler);
    }

    private static int count(class_3222 player, class_1792 item) {
        int count = 0;
        // Only the 36 main inventory slots are summed, and only stacks of the given item add their
        // counts.
        for (int i = 0; i < 36; i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            count += stack.method_31574(item) ? stack.method_7947() : 0;
        }
        return count;
    }

    @Test
    void theScreenClosesOnServerAndClientWhenThePlayerWalksAwayOrTheAltarIsGone() {
        class_3222 player = TestGame.connection().serverPlayer();
        class_310 client = class_310.method_1551();
        // The player stands about two and a half blocks from the altar placed below.
        player.method_5808(1008.5, 64, 62.5, 0, 0);
        class_2338 pos = new class_2338(1008, 64, 60);
        class_1703 handler = use(player, pos, ModBlocks.CORRUPTION_ALTAR);
        TestGame.tick(1);
        assertSame(handler, player.field_7512);
        assertInstanceOf(AltarScreen.class, client.field_1755);
        // The player is moved about 9 blocks from the altar; one tick later both the server's
        // handler and the client's screen are closed.
        player.method_5808(1008.5, 64, 69.5, 0, 0);
        TestGame.tick(1);
        assertNull(player.field_7512, "9 blocks away");
        assertNull(client.field_1755, "the client's screen");
        assertNull(client.field_1724.field_7512);
        player.method_5808(1008.5, 64, 62.5, 0, 0);
        use(player, pos, ModBlocks.CORRUPTION_ALTAR);
        // The altar is removed while its screen is open; the next tick closes the handler.
        TestGame.overworld().method_8652(pos, class_2246.field_10124.method_9564(), 3);
        TestGame.tick(1);
        assertNull(player.field_7512, "altar gone");
    }
}
