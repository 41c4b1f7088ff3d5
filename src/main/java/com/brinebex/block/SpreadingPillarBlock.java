/*
 * An axis-oriented block tied to one evil; the axis handling is inherited unchanged, every state
 * is randomly ticked, and each tick hands the position and evil to SpreadingBlock.trySpread.
 */
package com.brinebex.block;

import com.mojang.serialization.MapCodec;
import com.brinebex.WorldEvil;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2465;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/** An axis-oriented pillar block belonging to one evil. Keeps the stock pillar behaviour
 *  and adds spreading on random ticks (see {@code SpreadingBlock.trySpread}). */
public class SpreadingPillarBlock extends class_2465 {
    /**
     * Built on the protected settings-only constructor, so a decoded pillar is always corruption.
     */
    public static final MapCodec<SpreadingPillarBlock> CODEC =
            class_2248.method_54094(SpreadingPillarBlock::new);

    protected final WorldEvil evil;

    /**
     * Defaults the evil to corruption; the codec uses this path.
     */
    protected SpreadingPillarBlock(class_4970.class_2251 settings) {
        this(settings, WorldEvil.CORRUPTION);
    }

    public SpreadingPillarBlock(class_4970.class_2251 settings, WorldEvil evil) {
        super(settings);
        this.evil = evil;
    }

    @Override
    public MapCodec<? extends class_2465> method_53969() {
        return CODEC;
    }

    @Override
    protected boolean method_9542(class_2680 state) {
        return true;
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos,
            class_5819 random) {
        // Spread attempts do not depend on the axis.
        SpreadingBlock.trySpread(world, pos, evil, random);
    }
}
