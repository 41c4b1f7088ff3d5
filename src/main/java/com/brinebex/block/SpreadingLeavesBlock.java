/*
 * Leaves tied to one evil that run the stock leaf tick first and then, if the block is still
 * there, spread through SpreadingBlock.trySpread; random ticks are enabled for every state.
 */
package com.brinebex.block;

import com.mojang.serialization.MapCodec;
import com.brinebex.WorldEvil;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2397;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class SpreadingLeavesBlock extends class_2397 {
    /**
     * Uses the settings-only constructor, so decoded leaves are always corruption.
     */
    public static final MapCodec<SpreadingLeavesBlock> CODEC =
            class_2248.method_54094(SpreadingLeavesBlock::new);

    protected final WorldEvil evil;

    protected SpreadingLeavesBlock(class_4970.class_2251 settings) {
        this(settings, WorldEvil.CORRUPTION);
    }

    public SpreadingLeavesBlock(class_4970.class_2251 settings, WorldEvil evil) {
        super(settings);
        this.evil = evil;
    }

    @Override
    public MapCodec<? extends class_2397> method_53969() {
        return CODEC;
    }

    @Override
    protected boolean method_9542(class_2680 state) {
        return true;
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos,
            class_5819 random) {
        super.method_9514(state, world, pos, random); // leaf decay/distance check first
        // The stock tick can decay and remove the leaves; without this check a decayed block would
        // still spread.
        if (world.method_8320(pos).method_27852(this)) {
            SpreadingBlock.trySpread(world, pos, evil, random);
        }
    }
}
