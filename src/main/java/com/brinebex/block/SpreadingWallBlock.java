/*
 * A wall block that takes random ticks and on each one passes its position and its stored world
 * evil to SpreadingBlock.trySpread.
 */
package com.brinebex.block;

import com.mojang.serialization.MapCodec;
import com.brinebex.WorldEvil;

import net.minecraft.class_2338;
import net.minecraft.class_2544;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * A wall that ticks randomly and spreads its world evil the same way
 * {@link SpreadingBlock} does.
 */
public class SpreadingWallBlock extends class_2544 {
    /**
     * The codec cannot carry the evil, so any wall it rebuilds is a CORRUPTION wall, whatever evil
     * it was constructed with.
     */
    public static final MapCodec<SpreadingWallBlock> CODEC = method_54094(settings -> new SpreadingWallBlock(settings,
            WorldEvil.CORRUPTION));

    protected final WorldEvil evil;

    public SpreadingWallBlock(class_4970.class_2251 settings, WorldEvil evil) {
        super(settings);

        this.evil = evil;
    }

    @Override
    public MapCodec<? extends class_2544> method_53969() {
        return CODEC;
    }

    @Override
    protected boolean method_9542(class_2680 state) {
        // Returning true for every state enables random ticks, which is the only route into the
        // spreading below.
        return true;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // The spreading itself lives in SpreadingBlock, so the walls and the ordinary spreading
        // blocks follow the same rules.
        SpreadingBlock.trySpread(world, pos, this.evil, random);
    }
}
