/*
 * An Eater of Souls with scaleMultiplier set to 1.6. After the inherited death handling, on the
 * server only, it spawns a size-2 Corrupt Slime at its own position and yaw.
 */
package com.brinebex.entity.mob;

import com.brinebex.registry.ModEntities;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

/**
 * Slimer — a scaled-up Eater of Souls that leaves a Corrupt Slime behind when
 * it dies.
 */
public class SlimerEntity extends EaterOfSoulsEntity {

	public SlimerEntity(class_1299<? extends SlimerEntity> type, class_1937 world) {
		super(type, world);
		this.scaleMultiplier = 1.6f;
	}

	@Override
	public void method_6078(class_1282 damageSource) {
		super.method_6078(damageSource);
		if (this.method_37908() instanceof class_3218 server) {
			CorruptSlimeEntity slime = new CorruptSlimeEntity(ModEntities.CORRUPT_SLIME, server);
			slime.setSlimeSize(2);
			// The slime takes the Slimer's coordinates and yaw with pitch reset to 0, and it is
			// sized before being added to the world.
			slime.method_5808(this.method_23317(), this.method_23318(), this.method_23321(), this.method_36454(), 0.0f);
			server.method_8649(slime);
		}
	}

	@Override
	protected String flyAnimationName() {
		return "animation.slimer.fly";
	}
}
