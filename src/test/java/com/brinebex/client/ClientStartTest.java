/*
 * Checks the client side once TestGame has a running server with a joined player. The first test
 * reads every public field of ModEntities by reflection and requires a registered renderer for
 * each entity type among them. The second spawns a gastropod near the player, ticks once and reads
 * its "shell" animation controller. The third compares each block's render layer with a fixed
 * layer and checks that the pearl leaves tint follows HallowFoliageColors by position.
 */
package com.brinebex.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.brinebex.TestGame;
import com.brinebex.entity.mob.GastropodEntity;
import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModEntities;

import java.lang.reflect.Field;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_322;
import net.minecraft.class_3730;
import net.minecraft.class_4696;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.animation.AnimationController;

/**
 * The client start: BrineBexClient.onInitializeClient runs and its player joins; every entity type
 * gets a renderer, which each frame draws the mobs near the player with, blocks their render layers and
 * pearl leaves their shimmering tint.
 */
class ClientStartTest {

    @Test
    void everyEntityTypeHasARenderer() throws IllegalAccessException {
        // Called only to bring the test game up; the returned server is not used here.
        TestGame.server();
        // Confirms the client start has run and a player is present before the renderer registry
        // is queried.
        assertNotNull(class_310.method_1551().field_1724);
        for (Field field : ModEntities.class.getFields()) {
            // field.get(null) reads a static value, so every public field of ModEntities must be
            // static for this to work; values that are not entity types fail the pattern match and
            // are skipped.
            if (field.get(null) instanceof class_1299<?> type) {
                // The field name is the failure message, so a missing renderer names its entity.
                assertNotNull(EntityRendererRegistry.get(type), field.getName());
            }
        }
    }

    @Test
    void eachFrameDrawsModMobsNearThePlayerWhoseControllersPickAnAnimation() {
        class_3218 world = TestGame.overworld();
        class_3222 player = TestGame.connection().serverPlayer();
        GastropodEntity mob = ModEntities.GASTROPOD.method_5883(world, class_3730.field_16461);
        // The mob is placed 3 blocks along x from the player at the player's height, close enough
        // to be drawn.
        mob.method_5808(player.method_23317() + 3.0, player.method_23318(), player.method_23321(), 0.0F, 0.0F);
        world.method_8649(mob);
        // The finally block runs even when an assertion fails, so the spawned gastropod does not
        // outlive this test.
        try {
            TestGame.tick(1);
            // Controllers are looked up through the mob's numeric id; if no "shell" controller
            // exists, get returns null and the next line throws.
            AnimationController<?> shell = mob.getAnimatableInstanceCache().getManagerForId(mob.method_5628())
                    .getAnimationControllers().get("shell");
            assertNotNull(shell.getCurrentRawAnimation());
        } finally {
            mob.method_31472();
        }
    }

    @Test
    void blocksGetTheirRenderLayersAndPearlLeavesShimmer() {
        TestGame.server();
        // assertSame compares identity, so each block's layer must be the very object the layer
        // getter returns.
        assertSame(class_1921.method_23581(), class_4696.method_23679(ModBlocks.VILE_MUSHROOM.method_9564()));
        assertSame(class_1921.method_23579(), class_4696.method_23679(ModBlocks.PEARLLEAVES.method_9564()));
        assertSame(class_1921.method_23583(), class_4696.method_23679(ModBlocks.PURPLE_ICE.method_9564()));
        assertSame(class_1921.method_23577(), class_4696.method_23679(ModBlocks.EBONSTONE.method_9564()));

        class_322 tint = ColorProviderRegistry.BLOCK.get(ModBlocks.PEARLLEAVES);
        class_2680 leaves = ModBlocks.PEARLLEAVES.method_9564();
        // An arbitrary position, compared below with the position one block higher to show the
        // tint varies with height.
        class_2338 pos = new class_2338(10, 64, 12);
        assertEquals(HallowFoliageColors.at(pos), tint.method_1693(leaves, null, pos, 0));
        assertNotEquals(HallowFoliageColors.at(pos), HallowFoliageColors.at(pos.method_10086(1)));
        // With no world and no position, the provider falls back to HallowFoliageColors.DEFAULT.
        assertEquals(HallowFoliageColors.DEFAULT, tint.method_1693(leaves, null, null, 0));
    }
}
