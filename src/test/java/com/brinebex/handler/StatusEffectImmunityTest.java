/*
 * Checks when a living entity refuses an effect, in two cases. In the first, a player who has just
 * eaten Astralacheese is offered effects at the last tick of the 600-tick window and at the first
 * tick after it. In the second, freshly created astral and ordinary mobs are offered Astral
 * Infection. The player test counts ticks exactly, from the tick the cheese is eaten to the tick
 * the refusal ends.
 */
package com.brinebex.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.TestPlayer;
import com.brinebex.item.AstralacheeseItem;
import com.brinebex.registry.ModEffects;
import com.brinebex.registry.ModEntities;
import com.brinebex.registry.ModItems;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

/**
 * Status-effect immunity through the living entity's canHaveStatusEffect (LivingEntityEffectMixin
 * → StatusEffectImmunityHandler): eating Astralacheese shuts out new effects for 600 ticks, and the
 * astral mobs never take Astral Infection.
 */
class StatusEffectImmunityTest {
    private static final int X = -3000;

    @Test
    void afterAstralacheeseNewEffectsAreRefusedUntilSixHundredTicksHavePassed() {
        TestPlayer player = TestPlayer.join("Cheese", X + 0.5, 64, 820.5);
        try {
            // Enough health to outlast the infection the cheese may bring.
            player.entity.method_5996(class_5134.field_23716).method_6192(1000);
            player.entity.method_6033(1000);
            // Right-click held: the cheese is eaten on the 32nd tick.
            class_1799 cheese = player.hold(new class_1799(ModItems.ASTRALACHEESE, 2));
            player.use();
            TestGame.tick(31);
            // After 31 ticks the stack is untouched; the single extra tick below is the one that
            // eats a cheese.
            assertEquals(2, cheese.method_7947());
            TestGame.tick(1);
            assertEquals(1, cheese.method_7947());
            // The cheese brings either UNKNOWN or Astral Infection; whichever is present must
            // still have its full AFFLICTION_TICKS.
            class_1293 affliction = player.entity.method_6059(ModEffects.UNKNOWN)
                    ? player.entity.method_6112(ModEffects.UNKNOWN) : player.entity.method_6112(ModEffects.ASTRAL_INFECTION);
            assertEquals(AstralacheeseItem.AFFLICTION_TICKS, affliction.method_5584());

            // Refused at once, and again 599 ticks on, the last tick of the window; neither
            // refused effect was stored.
            assertFalse(player.entity.method_6092(new class_1293(ModEffects.ICHOR, 100, 0)));
            TestGame.tick(599);
            assertFalse(player.entity.method_6092(new class_1293(class_1294.field_5899, 100, 0)));
            assertFalse(player.entity.method_6059(ModEffects.ICHOR) || player.entity.method_6059(class_1294.field_5899));
            // The 600th tick ends the immunity, so the same Ichor effect is now accepted and
            // present.
            TestGame.tick(1);
            assertTrue(player.entity.method_6092(new class_1293(ModEffects.ICHOR, 100, 0)));
            assertTrue(player.entity.method_6059(ModEffects.ICHOR));
        } finally {
            player.leave();
        }
    }

    @Test
    void astralMobsRefuseAstralInfectionOnlyAndOtherMobsTakeIt() {
        class_3218 world = TestGame.overworld();
        // Neither mob is added to the world; the checks run on the entities just as they were
        // created.
        class_1308 slime = ModEntities.ASTRAL_SLIME.method_5883(world, class_3730.field_16461);
        class_1308 zombie = class_1299.field_6051.method_5883(world, class_3730.field_16461);
        assertFalse(slime.method_6092(new class_1293(ModEffects.ASTRAL_INFECTION, 100, 0)));
        assertFalse(slime.method_6059(ModEffects.ASTRAL_INFECTION));
        // Only Astral Infection is refused: Ichor still lands on the astral slime.
        assertTrue(slime.method_6092(new class_1293(ModEffects.ICHOR, 100, 0)));
        assertTrue(zombie.method_6092(new class_1293(ModEffects.ASTRAL_INFECTION, 100, 0)));
    }
}
