/*
 * Registers six status effects under "brinebex" ids. Each registration is a static field
 * initializer, and these run in declaration order the first time the class is initialized. The
 * empty init method gives callers a way to trigger that initialization at a point they choose.
 */
package com.brinebex.registry;

import com.brinebex.effect.AstralInfectionEffect;
import com.brinebex.effect.BleedingEffect;
import com.brinebex.effect.ConfusionEffect;
import com.brinebex.effect.IchorEffect;
import com.brinebex.effect.TeleportationEffect;
import com.brinebex.effect.UnknownEffect;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public final class ModEffects {
	public static final class_6880<class_1291> BLEEDING =
			register("bleeding", new BleedingEffect());
	public static final class_6880<class_1291> ICHOR =
			register("ichor", new IchorEffect());
	public static final class_6880<class_1291> CONFUSION =
			register("confusion", new ConfusionEffect());
	public static final class_6880<class_1291> UNKNOWN =
			register("unknown", new UnknownEffect());
	public static final class_6880<class_1291> TELEPORTATION =
			register("teleportation", new TeleportationEffect());
	public static final class_6880<class_1291> ASTRAL_INFECTION =
			register("astral_infection", new AstralInfectionEffect());

	/**
	 * The name becomes the id "brinebex:<name>". The return value is the registry's entry for
	 * that effect, not the effect object itself.
	 */
	private static class_6880<class_1291> register(String name, class_1291 effect) {
		// The result of method_10230 is passed to method_47983 on the same registry, field_41174,
		// so the returned entry comes from the registry the effect was just added to.
		return class_7923.field_41174.method_47983(class_2378.method_10230(class_7923.field_41174,
				class_2960.method_60655("brinebex", name), effect));
	}

	/**
	 * The body is empty. Calling any static method still initializes the class, which runs the six
	 * register calls above if they have not run yet.
	 */
	public static void init() {
	}

	private ModEffects() {
	}
}
