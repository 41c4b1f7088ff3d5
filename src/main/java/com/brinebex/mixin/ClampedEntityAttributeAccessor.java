package com.brinebex.mixin;

import net.minecraft.class_1329;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Allows the maximum value of a clamped entity attribute to be changed. */
@Mixin(class_1329.class)
public interface ClampedEntityAttributeAccessor {
	@Accessor("maxValue")
	@Mutable
	void brinebex$setMaxValue(double value);
}
