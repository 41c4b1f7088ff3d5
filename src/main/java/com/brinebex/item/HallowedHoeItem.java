/*
 * A hoe that replants what it mines. After the normal mining handling, the server checks that the
 * spot is empty and would accept the block's default state. It then takes one matching dropped
 * item from within 2 blocks and places that default state. If no matching drop is found, nothing
 * is replanted. A gray tooltip line is added.
 */
package com.brinebex.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_9886;

/** Hoe that replants a mined block, spending one matching dropped item nearby. */
public class HallowedHoeItem extends class_1794 {
	/** Search radius for a dropped item to replant from. */
	private static final double DROP_SEARCH_RADIUS = 2.0;

	public HallowedHoeItem(class_9886 material, float attackDamage, float attackSpeed, class_1792.class_1793 settings) {
		super(material, attackDamage, attackSpeed, settings);
	}

	@Override
	public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
		// Super runs first so normal mining handling (such as durability) is unchanged, and its
		// result is returned whether or not replanting happens.
		boolean result = super.method_7879(stack, world, state, pos, miner);
		if (world instanceof class_3218 serverWorld) {
			// The default state is used, so a fully grown crop comes back at its starting state.
			class_2680 seedling = state.method_26204().method_9564();
			// The placement checks come before the consume call, so a seed is spent only when
			// placing is allowed.
			if (serverWorld.method_8320(pos).method_26215() && seedling.method_26184(serverWorld, pos)
					&& consumeOneSeed(serverWorld, pos, state.method_26204())) {
				serverWorld.method_8652(pos, seedling, 2);
			}
		}
		return result;
	}

	/** Removes one dropped item of the mined block near the position; false if there is none to spend. */
	private static boolean consumeOneSeed(class_3218 world, class_2338 pos, class_2248 crop) {
		// The box is the block's cube grown 2 in every direction, 5×5×5 blocks.
		class_238 area = new class_238(pos).method_1014(DROP_SEARCH_RADIUS);
		// Removed entities are filtered out. At most one item is taken in total, from the first
		// matching drop found.
		for (class_1542 drop : world.method_8390(class_1542.class, area, entity -> !entity.method_31481())) {
			class_1799 dropped = drop.method_6983();
			// A drop matches when its item places exactly the mined block.
			if (dropped.method_7909() instanceof class_1747 blockItem && blockItem.method_7711() == crop) {
				dropped.method_7934(1);
				if (dropped.method_7960()) {
					// An emptied stack removes its entity; otherwise the shrunk stack is set back
					// on it.
					drop.method_31472();
				} else {
					drop.method_6979(dropped);
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
		super.method_7851(stack, context, tooltip, type);
		tooltip.add(class_2561.method_43471("item.brinebex.hallowed_hoe.tooltip").method_27692(class_124.field_1080));
	}
}
