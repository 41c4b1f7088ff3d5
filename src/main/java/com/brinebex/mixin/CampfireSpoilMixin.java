/*
 * Hooks the campfire's finished-cooking drop so each meal can be swapped for what
 * EvilCampfireBlock.spoil returns.
 */
package com.brinebex.mixin;

import com.brinebex.block.EvilCampfireBlock;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/** Passes each meal a campfire finishes cooking through {@link EvilCampfireBlock#spoil} before it is dropped. */
@Mixin(class_3924.class)
public abstract class CampfireSpoilMixin {
	/**
	 * Index 4 is the stack argument of the drop call, after the world and the three coordinates.
	 */
	@ModifyArg(method = "method_31666", at = @At(value = "INVOKE",
			target = "Lnet/minecraft/class_1264;method_5449(Lnet/minecraft/class_1937;DDDLnet/minecraft/class_1799;)V"), index = 4)
	private static class_1799 brinebex$spoil(class_1937 world, double x, double y, double z, class_1799 cooked) {
		// The drop's double coordinates are floored back into a block position for spoil.
		return EvilCampfireBlock.spoil(world, class_2338.method_49637(x, y, z), cooked);
	}
}
