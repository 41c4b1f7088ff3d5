package com.brinebex.handler;

import com.brinebex.registry.ModItems;

import java.util.Set;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_3486;

/**
 * Vision granted by the full Astral armor set: which entities count as
 * threats and which block states count as dangerous.
 */
public final class AstralVision {

    private AstralVision() {}

    /** Search range in blocks. */
    public static final int BLOCK_RANGE = 24;

    /**
     * Set.of is immutable and throws at class load if an entry is repeated.
     */
    private static final Set<class_2248> DANGEROUS = Set.of(
            class_2246.field_10375, class_2246.field_10380, class_2246.field_10589,
            class_2246.field_10348, class_2246.field_10092, class_2246.field_10029,
            class_2246.field_16999, class_2246.field_28048, class_2246.field_10164,
            class_2246.field_10036, class_2246.field_22089, class_2246.field_10606,
            class_2246.field_27879);

    /** Whether the player has the full Astral set equipped. */
    public static boolean isWearing(class_1657 player) {
        // Same four-slot exact-item rule that ArmorSetBonusHandler uses for the Astral set.
        return has(player, class_1304.field_6169, ModItems.ASTRAL_HELMET)
                && has(player, class_1304.field_6174, ModItems.ASTRAL_CHESTPLATE)
                && has(player, class_1304.field_6172, ModItems.ASTRAL_LEGGINGS)
                && has(player, class_1304.field_6166, ModItems.ASTRAL_BOOTS);
    }

    private static boolean has(class_1657 player, class_1304 slot, class_1792 item) {
        return player.method_6118(slot).method_31574(item);
    }

    /** A threat is a living hostile monster. */
    public static boolean isThreat(class_1297 entity) {
        // Both type checks must pass before method_5805 is called, so an entity that is not a
        // class_1309 is never a threat.
        return entity instanceof class_1569
                && entity instanceof class_1309 living && living.method_5805();
    }

    /** Whether a block state is listed, tagged or holds a fluid that counts as dangerous. */
    public static boolean isDangerous(class_2680 state) {
        // A state is dangerous if any one test holds: its block is listed, it carries either tag,
        // or it holds a non-empty fluid with the class_3486 tag.
        return DANGEROUS.contains(state.method_26204())
                || state.method_26164(class_3481.field_24076)
                || state.method_26164(class_3481.field_23799)
                || (!state.method_26227().method_15769()
                && state.method_26227().method_15767(class_3486.field_15518));
    }
}
