/*
 * Checks Astral Vision on the client. A player at x 12800 has lava three blocks east and a zombie
 * five blocks east. With all four Astral armour pieces on, the next frame holds one outline box
 * and draws the zombie outlined. Taking off only the helmet ends both on the next tick. The
 * finally block strips all armour, replaces the lava block and discards the zombie, so later tests
 * see neither.
 */
package com.brinebex.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.registry.ModItems;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1642;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;

import org.junit.jupiter.api.Test;

/**
 * Astral Vision: with the full Astral set on, AstralVisionRenderer outlines dangerous blocks near the
 * player and EntityOutlineMixin outlines hostile mobs; without it neither happens.
 */
class AstralVisionTest {

    @Test
    void theAstralSetOutlinesLavaAndHostileMobs() {
        class_3218 world = TestGame.overworld();
        class_3222 player = TestGame.connection().serverPlayer();
        player.method_5808(12800.5, 64.0, 0.5, 0.0F, 0.0F);
        class_2338 lava = new class_2338(12803, 63, 0);
        world.method_8652(lava, class_2246.field_10164.method_9564(), 3);
        class_1642 zombie = class_1299.field_6051.method_5883(world, class_3730.field_16461);
        zombie.method_5808(12805.5, 64.0, 0.5, 0.0F, 0.0F);
        world.method_8649(zombie);
        try {
            wear(player, ModItems.ASTRAL_HELMET, ModItems.ASTRAL_CHESTPLATE, ModItems.ASTRAL_LEGGINGS, ModItems.ASTRAL_BOOTS);
            // One tick lets the worn set take effect and a client frame be drawn.
            TestGame.tick(1);
            // One box of 12 edges, two vertices each.
            assertEquals(24, lines());
            assertTrue(outlined(zombie));

            // Removing just the helmet breaks the full set.
            player.method_5673(class_1304.field_6169, class_1799.field_8037);
            TestGame.tick(1);
            assertEquals(0, lines());
            assertFalse(outlined(zombie));
        } finally {
            // A null in every slot clears all four slots to the empty stack.
            wear(player, null, null, null, null);
            world.method_8652(lava, class_2246.field_10219.method_9564(), 3);
            zombie.method_31472();
        }
    }

    /**
     * Fills the four armour slots in a fixed order, and a null item leaves that slot as the empty
     * stack.
     */
    private static void wear(class_3222 player, class_1792 head, class_1792 chest, class_1792 legs, class_1792 feet) {
        player.method_5673(class_1304.field_6169, head == null ? class_1799.field_8037 : new class_1799(head));
        player.method_5673(class_1304.field_6174, chest == null ? class_1799.field_8037 : new class_1799(chest));
        player.method_5673(class_1304.field_6172, legs == null ? class_1799.field_8037 : new class_1799(legs));
        player.method_5673(class_1304.field_6166, feet == null ? class_1799.field_8037 : new class_1799(feet));
    }

    /**
     * Counts vertices, not boxes, that the last frame put in this render type's buffer: 24 means
     * one box of 12 edges.
     */
    private static int lines() {
        return class_310.method_1551().frameBuffers().vertices(class_1921.method_23594()).size();
    }

    /** Whether the last client frame drew the entity outlined. */
    private static boolean outlined(class_1297 entity) {
        return class_310.method_1551().frameBuffers().outlined().contains(entity);
    }
}
