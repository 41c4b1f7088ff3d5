/*
 * A charger that switches between two phases through steerInstead. While circleTimer is positive
 * it orbits the target and spits seeking astral orbs; after that it returns false so the base
 * swoop rams for RAM_TICKS. The timer, orbit angle and spit cooldown are saved, so a reloaded
 * spitter resumes its phase.
 */
package com.brinebex.entity.mob;

import com.brinebex.entity.ai.AstralInfection;
import com.brinebex.entity.projectile.AstralProjectileEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3532;

/**
 * Sightseer spitter — circles its target spitting astral orbs, then breaks off
 * to ram it. Its hits may apply Astral Infection.
 */
public class SightseerSpitterEntity extends ChargerEntity {

	public static final float MAX_HEALTH = 80, ATTACK_DAMAGE = 24;
	public static final int CIRCLE_TICKS = 90;           // ticks spent circling
	public static final int RAM_TICKS = 45;              // ticks spent ramming
	public static final double CIRCLE_RADIUS = 9;
	public static final double CIRCLE_SPEED = 0.055;
	public static final int SPIT_COOLDOWN = 45;

	/** >0 = circling the target; <=0 = ramming the target. */
	private int circleTimer = CIRCLE_TICKS;
	private double circleAngle;
	/**
	 * The first spit comes 22 circling ticks in, rather than after a full SPIT_COOLDOWN.
	 */
	private int spitCooldown = 22;

	public SightseerSpitterEntity(class_1299<? extends SightseerSpitterEntity> type, class_1937 world) {
		super(type, world);
		this.baseHealth = MAX_HEALTH;
		this.baseDamage = ATTACK_DAMAGE;
		this.bonusArmor = 3;
		this.field_6194 = 14;
	}

	public boolean isCircling() { return circleTimer > 0; }

	@Override
	protected boolean steerInstead(class_1309 target) {
		// Trace: starting from 90, the timer reaches 0 after 90 circling calls. The next 45 calls
		// count it from -1 to -45, and at -45 it resets to 90 with a fresh random angle.
		if (circleTimer > 0) {
			circleTimer--;
			orbit(target);
			if (this.method_37908() instanceof class_3218 server) maybeSpit(server, target);
			return true;
		}
		if (--circleTimer <= -RAM_TICKS) { // done ramming; back to circling
			circleTimer = CIRCLE_TICKS;
			circleAngle = this.field_5974.method_43058() * Math.PI * 2;
		}
		return false; // ramming — the base swoop
	}

	private void orbit(class_1309 target) {
		circleAngle += CIRCLE_SPEED;
		// The target point lies 9 blocks out at the current angle and 1.8 above the target. At
		// 0.055 rad per tick, one circling phase covers about 4.95 rad, most of a lap.
		class_243 wanted = target.method_19538().method_1031(Math.cos(circleAngle) * CIRCLE_RADIUS, 1.8,
			Math.sin(circleAngle) * CIRCLE_RADIUS);
		class_243 step = wanted.method_1020(this.method_19538()).method_1021(0.14);
		// Keeps 78% of the old velocity and adds 14% of the gap, so the spitter eases toward the
		// point.
		this.method_18799(this.method_18798().method_1021(0.78).method_1019(step));
		// face the target so the spit leaves forward
		class_243 face = target.method_19538().method_1020(this.method_19538());
		// Turns the atan2 of the offset into degrees and subtracts 90 to fit Minecraft's yaw
		// convention; the body yaw is copied so the body turns too.
		this.method_36456((float) (class_3532.method_15349(face.field_1350, face.field_1352) * (180f / (float) Math.PI)) - 90f);
		this.field_6283 = this.method_36454();
	}

	private void maybeSpit(class_3218 server, class_1309 target) {
		// The cooldown only counts down while circling on the server. Without line of sight it is
		// not reset, so a spit fires on the first tick the target is visible again.
		if (--spitCooldown > 0) return;
		if (!this.method_6057(target)) return;
		spitCooldown = SPIT_COOLDOWN;
		AstralProjectileEntity orb = new AstralProjectileEntity(server, this, AstralProjectileEntity.KIND_SEEKER_SPIT);
		// Aimed at the target's eyes from the orb's own position, at speed 0.85 with divergence 2.
		class_243 toward = target.method_33571().method_1020(orb.method_19538());
		orb.method_7485(toward.field_1352, toward.field_1351, toward.field_1350, 0.85f, 2f);
		orb.seek(target);
		server.method_8649(orb);
		this.method_5783(class_3417.field_14789, 1.0f, 1.5f);
	}

	@Override
	public boolean method_6121(class_3218 level, class_1297 target) {
		boolean hit = super.method_6121(level, target);
		if (hit) AstralInfection.tryApply(target, this, this.field_5974, 0.4f);
		return hit;
	}

	@Override
	protected String flyAnimationName() {
		return null;
	}

	@Override
	public void method_5652(class_2487 nbt) {
		super.method_5652(nbt);
		nbt.method_10569("CircleTimer", circleTimer);
		nbt.method_10549("CircleAngle", circleAngle);
		nbt.method_10569("SpitCooldown", spitCooldown);
	}

	@Override
	public void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
		circleTimer = nbt.method_10550("CircleTimer");
		circleAngle = nbt.method_10574("CircleAngle");
		spitCooldown = nbt.method_10550("SpitCooldown");
	}
}
