/*
 * A pressure plate tied to one evil: press and release come from the stock plate, every state is
 * randomly ticked, and each tick forwards its position and evil to SpreadingBlock.trySpread.
 */
package com.brinebex.block;

import com.mojang.serialization.MapCodec;
import com.brinebex.WorldEvil;

import net.minecraft.class_2338;
import net.minecraft.class_2440;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_8177;

/**
 * A pressure plate belonging to one evil. Keeps the stock plate behaviour and adds
 * spreading on random ticks (see {@code SpreadingBlock.trySpread}).
 */
public class SpreadingPressurePlateBlock extends class_2440 {
    /**
     * Decoding always yields a corruption plate with set type field_42823.
     */
    public static final MapCodec<SpreadingPressurePlateBlock> CODEC = class_2440.method_54094(settings ->
        new SpreadingPressurePlateBlock(class_8177.field_42823, settings, WorldEvil.CORRUPTION));

    protected final WorldEvil evil;

    public SpreadingPressurePlateBlock(class_8177 setType, class_4970.class_2251 settings, WorldEvil evil) {
        super(setType, settings);
        this.evil = evil;
    }

    /**
     * The raw-type cast bridges the subclass codec to the superclass return type.
     */
    @Override
    public MapCodec<class_2440> method_53969() { return (MapCodec<class_2440>) (MapCodec) CODEC; }

    @Override
    protected boolean method_9542(class_2680 state) {
        return true;
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        SpreadingBlock.trySpread(world, pos, evil, random);
    }
}
