package com.brinebex.mixin;

import java.util.Set;

import net.minecraft.class_2248;
import net.minecraft.class_2591;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Exposes the set of blocks a block entity type is valid for, so it can be
 *  read and replaced after registration. */
@Mixin(class_2591.class)
public interface BlockEntityTypeAccessor {
	@Accessor("blocks")
	Set<class_2248> brinebex$getBlocks();

	@Accessor("blocks")
	@Mutable
	void brinebex$setBlocks(Set<class_2248> blocks);
}
