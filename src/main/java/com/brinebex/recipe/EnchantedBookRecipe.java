/*
 * matches accepts the input when either reagent check passes. craft repeats the charge check to
 * choose which enchantment key to resolve through the registry lookup, so both methods judge the
 * same input the same way. The overridden method_8115 and method_8116 simply forward to matches
 * and craft.
 */
package com.brinebex.recipe;

import com.brinebex.registry.ModItems;
import com.brinebex.registry.ModRecipes;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_7924;
import net.minecraft.class_9694;

/** Crafts an enchanted book from a book and exactly one reagent:
 *
 *  <ul>
 *    <li>Cursed Flame Charge + Book → Cursed Flames.
 *    <li>Cursed Flame + Book → Cursed Aspect.
 *  </ul>
 *
 *  Items used come from {@link ModItems}; the enchantments are looked up
 *  by id and applied at their maximum level. */
public class EnchantedBookRecipe extends class_1852 {
	/**
	 * These are registry keys only; craft resolves them to entries through the lookup it is given.
	 */
	public static final class_5321<class_1887> CURSED_FLAMES =
		class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("brinebex", "cursed_flames"));
	public static final class_5321<class_1887> CURSED_ASPECT =
		class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("brinebex", "cursed_aspect"));

	public EnchantedBookRecipe(class_7710 category) {
		super(category);
	}

	/**
	 * Counts every non-empty stack, including unrelated ones. Book plus charge gives items 2 with
	 * both flags set, so true. Book plus two charges gives items 3, so false. Two books leave
	 * reagent false, so false.
	 */
	private boolean hasExactly(class_9694 input, boolean charge) {
		boolean book = false;
		boolean reagent = false;
		int items = 0;
		for (int i = 0; i < input.method_59983(); i++) {
			class_1799 stack = input.method_59984(i);
			if (stack.method_7960()) continue;
			items++;
			if (stack.method_31574(class_1802.field_8529)) {
				book = true;
			} else if (stack.method_31574(charge ? ModItems.CURSED_FLAME_CHARGE : ModItems.CURSED_FLAME)) {
				reagent = true;
			}
		}
		return book && reagent && items == 2;
	}

	public boolean matches(class_9694 input, class_1937 env) {
		return hasExactly(input, true) || hasExactly(input, false);
	}

	public class_1799 craft(class_9694 input, class_7225.class_7874 lookup) {
		// An input that passed matches but fails the charge check must hold the plain reagent, so
		// it falls through to CURSED_ASPECT.
		boolean charge = hasExactly(input, true);
		class_5321<class_1887> key = charge ? CURSED_FLAMES : CURSED_ASPECT;
		var ench = lookup.method_46762(class_7924.field_41265).method_46747(key);
		class_1799 book = new class_1799(class_1802.field_8598);
		// The level is read from the resolved entry itself rather than written as a constant, so
		// it follows whatever that enchantment defines.
		class_1890.method_57531(book, b -> b.method_57547(ench, ench.comp_349().method_8183()));
		return book;
	}

	@Override
	public class_1865<? extends class_1852> method_8119() {
		return ModRecipes.ENCHANTED_BOOK_SERIALIZER;
	}

	@Override
	public class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup) {
		return craft(input, lookup);
	}

	@Override
	public boolean method_8115(class_9694 input, class_1937 env) {
		return matches(input, env);
	}
}
