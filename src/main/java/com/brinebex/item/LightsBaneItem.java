/*
 * Each hit on the server spawns a rift entity where the target stands and plays a sound there. The
 * normal hit result from the parent sword still decides the return value.
 */
package com.brinebex.item;

import com.brinebex.entity.RiftEntity;
import com.brinebex.registry.ModEntities;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9886;

public class LightsBaneItem extends class_1829 {
	public LightsBaneItem(class_9886 material, float attackDamage, float attackSpeed, class_1792.class_1793 settings) {
		super(material, attackDamage, attackSpeed, settings);
	}

	@Override
	public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
		if (attacker.method_37908() instanceof class_3218 world) {
			RiftEntity rift = new RiftEntity(ModEntities.RIFT, world);
			// The rift takes the attacker's yaw so it faces the attack direction, with zero pitch.
			rift.method_5808(target.method_23317(), target.method_23318(), target.method_23321(), attacker.method_36454(), 0.0f);
			world.method_8649(rift);
			// Played from the target's block position, not the attacker's.
			world.method_8396(null, target.method_24515(), class_3417.field_19197, class_3419.field_15248, 0.7f, 1.6f);
		}
		return super.method_7873(stack, target, attacker);
	}
}
