/*
 * A trapdoor tied to one evil: opening and closing are stock, every state is randomly ticked, and
 * each tick forwards the position and evil to SpreadingBlock.trySpread.
 */
package com.brinebex.block;

import com.mojang.serialization.MapCodec;
import com.brinebex.WorldEvil;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2533;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_8177;

public class SpreadingTrapdoorBlock extends class_2533 {
    /**
     * Decoding always yields a corruption trapdoor with set type field_42823.
     */
    public static final MapCodec<SpreadingTrapdoorBlock> CODEC = class_2248.method_54094(settings ->
        new SpreadingTrapdoorBlock(class_8177.field_42823, settings, WorldEvil.CORRUPTION));

    protected final WorldEvil evil;

    public SpreadingTrapdoorBlock(class_8177 setType, class_4970.class_2251 settings, WorldEvil evil) {
        super(setType, settings);
        this.evil = evil;
    }

    @Override
    public MapCodec<? extends class_2533> method_53969() { return CODEC; }

    @Override
    protected boolean method_9542(class_2680 state) {
        return true;
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Spreading runs whether the trapdoor is open or closed.
        SpreadingBlock.trySpread(world, pos, evil, random);
    }
}
