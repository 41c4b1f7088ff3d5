package com.brinebex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModEntities;
import com.brinebex.registry.ModItems;

import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** The start runs BrineBex.onInitialize: the mod's content is registered and its mixins work. */
class StartTest {

    @Test
    void startRegistersBlocksItemsAndEntities() {
        TestGame.server();
        assertSame(ModBlocks.EBONSTONE, class_7923.field_41175.method_63535(class_2960.method_60655("brinebex", "ebonstone")));
        assertSame(ModItems.CORRUPT_SEEDS, class_7923.field_41178.method_63535(class_2960.method_60655("brinebex", "corrupt_seeds")));
        assertEquals(class_2960.method_60655("brinebex", "floaty_gross"), class_7923.field_41177.method_10221(ModEntities.FLOATY_GROSS));
        // raiseHealthCeiling went through the accessor mixin: 1,000,000 health is no longer clamped.
        assertEquals(1_000_000.0, class_5134.field_23716.comp_349().method_6165(2_000_000.0));
        assertTrue(class_7923.field_41175.method_10235().size() > 300);
    }
}
